/*
 * Lists complaints with heading, detail, date and a coloured status badge. add() and clear()
 * change the list without notifying, so the caller triggers the refresh. onBindViewHolder maps the
 * numeric status to a label and one colour, which fills both the status text background and the
 * status line view.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.databinding.AdapterComplaintBinding;
import com.lormetec.group.model.Complaint;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ViewHolder> {

    public final Activity activity;
    public final List<Complaint> complaints;

    public ComplaintAdapter(Activity activity) {
        this.activity = activity;
        complaints = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterComplaintBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Complaint complaint = complaints.get(position);

        holder.binding.textViewComplaintDetail.setText(complaint.getDetail());
        holder.binding.textViewComplaintHeading.setText(complaint.getHeading());
        // The date is shown as the string the model returns, with no formatting here.
        holder.binding.textViewDate.setText(complaint.getDate());

        // Status 1 shows pending in yellow and 2 shows read in dark blue; any other value,
        // including 0, shows resolved in green. Every branch sets the text and both backgrounds,
        // so recycled rows carry nothing over.
        if (complaint.getStatus() == 1) {
            holder.binding.textViewComplaintStatus.setText(activity.getString(R.string.pending));
            holder.binding.textViewStatusLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.yellow));
            holder.binding.textViewComplaintStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.yellow));
        } else if (complaint.getStatus() == 2) {
            holder.binding.textViewComplaintStatus.setText(activity.getString(R.string.read));
            holder.binding.textViewStatusLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.blue_dark));
            holder.binding.textViewComplaintStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.blue_dark));
        } else {
            holder.binding.textViewComplaintStatus.setText(activity.getString(R.string.resolved));
            holder.binding.textViewStatusLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
            holder.binding.textViewComplaintStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.green));
        }
    }

    @Override
    public int getItemCount() {
        return complaints.size();
    }

    public void add(Complaint complaint) {
        complaints.add(complaint);
    }

    public void clear() {
        complaints.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterComplaintBinding binding;

        public ViewHolder(AdapterComplaintBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
