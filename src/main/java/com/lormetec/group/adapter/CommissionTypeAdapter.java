/*
 * Shows commission types as a selectable list that drives its host screen. selectedItem holds the
 * chosen position, and the bound text view is disabled on that row to mark it. A tap moves the
 * selection, rebinds the old and new rows, and asks the host to reload for the chosen type id. It
 * calls CommissionActivity.getCommission or TeamActivity.refresh, depending on which activity owns
 * the adapter.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.activity.CommissionActivity;
import com.lormetec.group.activity.TeamActivity;
import com.lormetec.group.databinding.AdapterCommissionTypeBinding;
import com.lormetec.group.model.CommissionType;

import java.util.ArrayList;
import java.util.List;

public class CommissionTypeAdapter extends RecyclerView.Adapter<CommissionTypeAdapter.ViewHolder> {

    /**
     * Position, not id, of the selected type, so 0 starts with the first row selected. add() and
     * clear() leave it unchanged, so after reloading it points at whatever item now sits at that
     * index.
     */
    public int selectedItem = 0;
    public final Activity activity;
    public final List<CommissionType> commissionTypes;

    public CommissionTypeAdapter(Activity activity) {
        this.activity = activity;
        commissionTypes = new ArrayList<>();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterCommissionTypeBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommissionType commissionType = commissionTypes.get(position);

        holder.binding.textView.setText(commissionType.getName());
        // Disabled text marks the selection. Every other row is explicitly re-enabled so recycled
        // holders lose the mark.
        holder.binding.textView.setEnabled(position != selectedItem);
    }

    @Override
    public int getItemCount() {
        return commissionTypes.size();
    }

    public void add(CommissionType commissionType) {
        commissionTypes.add(commissionType);
    }

    public void clear() {
        commissionTypes.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterCommissionTypeBinding binding;

        public ViewHolder(AdapterCommissionTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding
                    .getRoot()
                    .setOnClickListener(view -> {
                        // The old position is saved before it is overwritten, so only the old and
                        // new rows are rebound instead of the whole list.
                        int previousSelectedItemPosition = selectedItem;
                        selectedItem = getAdapterPosition();
                        CommissionType commissionType = commissionTypes.get(selectedItem);
                        notifyItemChanged(previousSelectedItemPosition);
                        notifyItemChanged(selectedItem);

                        // Any other host activity sees only the visual change; no reload is
                        // requested.
                        if (activity instanceof CommissionActivity) {
                            ((CommissionActivity) activity).getCommission(true, commissionType.getId());
                        } else if (activity instanceof TeamActivity) {
                            ((TeamActivity) activity).refresh(commissionType.getId());
                        }
                    });
        }
    }
}
