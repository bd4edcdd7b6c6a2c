/*
 * Shows complaint types as selectable items for two screens. On ComplaintActivity a tap reloads
 * complaints for the type, and on AddComplaintActivity it records the type id as the category.
 * selectedItem holds the chosen position, and onBindViewHolder styles that row white, bold and
 * disabled, while the others are primary-coloured, normal weight and enabled. A tap moves the
 * selection and rebinds only the old and new rows.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.activity.AddComplaintActivity;
import com.lormetec.group.activity.ComplaintActivity;
import com.lormetec.group.databinding.AdapterComplaintTypeBinding;
import com.lormetec.group.model.ComplaintType;

import java.util.ArrayList;
import java.util.List;

public class ComplaintTypeAdapter extends RecyclerView.Adapter<ComplaintTypeAdapter.ViewHolder> {

    public int selectedItem = 0;
    public final Activity activity;
    public final List<ComplaintType> complaintTypes;

    public ComplaintTypeAdapter(Activity activity) {
        this.activity = activity;
        complaintTypes = new ArrayList<>();
    }

    /**
     * Sets the position without notifying and without calling the host activity. Call it before
     * rows are bound, or follow it with a notify call.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterComplaintTypeBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ComplaintType complaintType = complaintTypes.get(position);

        holder.binding.textView.setText(complaintType.getName());

        // Colour, weight and enabled state are set in both branches, since a recycled holder may
        // carry the selected styling from another position.
        if (position == selectedItem) {
            holder.binding.textView.setEnabled(false);
            holder.binding.textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
            holder.binding.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.binding.textView.setEnabled(true);
            holder.binding.textView.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            holder.binding.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public int getItemCount() {
        return complaintTypes.size();
    }

    public void add(ComplaintType complaintType) {
        complaintTypes.add(complaintType);
    }

    public void clear() {
        complaintTypes.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterComplaintTypeBinding binding;

        public ViewHolder(AdapterComplaintTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding
                    .getRoot()
                    .setOnClickListener(v -> {
                        int previousSelectedItemPosition = selectedItem;
                        // The position is read at tap time, so it reflects any moves since the row
                        // was bound.
                        selectedItem = getAdapterPosition();
                        ComplaintType complaintType = complaintTypes.get(selectedItem);

                        // Capturing the old position before overwriting it lets both rows rebind,
                        // and notifying just these two avoids rebinding the whole list.
                        notifyItemChanged(previousSelectedItemPosition);
                        notifyItemChanged(selectedItem);

                        // Host activities other than these two get only the visual change from a
                        // tap.
                        if (activity instanceof ComplaintActivity) {
                            ((ComplaintActivity) activity).getComplaints(true, complaintType.getId());
                        }

                        if (activity instanceof AddComplaintActivity) {
                            ((AddComplaintActivity) activity).setCategoryId(complaintType.getId());
                        }
                    });
        }
    }
}
