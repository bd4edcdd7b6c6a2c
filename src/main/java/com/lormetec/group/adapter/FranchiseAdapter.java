/*
 * Lists franchises in a RecyclerView, one row per Franchise, copying its name, owner, address,
 * date and code into text views and turning its status into a label. The public list is filled
 * through add and clear, and the caller signals each change to the adapter. Rows have no click
 * handling.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.databinding.AdapterFranchiseBinding;
import com.lormetec.group.model.Franchise;

import java.util.ArrayList;
import java.util.List;

public class FranchiseAdapter extends RecyclerView.Adapter<FranchiseAdapter.MyViewHolder> {

    public final List<Franchise> franchises = new ArrayList<>();
    public final Activity activity;

    public FranchiseAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(
                AdapterFranchiseBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Franchise franchise = franchises.get(position);

        // Every field is set on every bind, so a recycled row never keeps the previous franchise's
        // text.
        holder.binding.textViewFranchiseName.setText(franchise.getName());
        holder.binding.textViewOwnerName.setText(franchise.getOwner());
        holder.binding.textViewAddress.setText(franchise.getAddress());
        holder.binding.textViewDate.setText(franchise.getDate());
        holder.binding.textViewFranchiseCode.setText(franchise.getCode());

        // Only status 1 counts as verified and enables the status view; 0 or any other value shows
        // pending with the view disabled. Both branches set text and enabled state, which recycled
        // rows need.
        if (franchise.getStatus() == 1) {
            holder.binding.textViewStatus.setEnabled(true);
            holder.binding.textViewStatus.setText(activity.getString(R.string.verified));
        } else {
            holder.binding.textViewStatus.setEnabled(false);
            holder.binding.textViewStatus.setText(activity.getString(R.string.pending));
        }
    }

    @Override
    public int getItemCount() {
        return franchises.size();
    }

    public void add(Franchise franchise) {
        franchises.add(franchise);
    }

    public void clear() {
        franchises.clear();
    }

    /**
     * Static, as it keeps only the binding and reads no adapter state.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final AdapterFranchiseBinding binding;

        public MyViewHolder(AdapterFranchiseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
