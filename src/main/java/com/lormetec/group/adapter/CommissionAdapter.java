/*
 * Lists commission entries as an amount and a remark, colouring the amount by status. add() and
 * clear() change the list without notifying, so the caller must notify afterwards.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.databinding.AdapterCommissionBinding;
import com.lormetec.group.model.Commission;

import java.util.ArrayList;
import java.util.Locale;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.ViewHolder> {

    public final Activity activity;
    public final ArrayList<Commission> commissions;

    public CommissionAdapter(Activity activity) {
        commissions = new ArrayList<>();
        this.activity = activity;
    }

    public void add(Commission commission) {
        commissions.add(commission);
    }

    public void clear() {
        commissions.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterCommissionBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Commission commission = commissions.get(position);

        // The amount always gets a leading plus sign: 25.5 shows as "+ ₹25.50". Locale.UK keeps
        // the decimal point a dot.
        holder.binding.textViewCommissionAmount.setText(String.format(Locale.UK, "+ ₹%.2f", commission.getAmount()));
        // Status 1 colours the amount green, and every other value, including 0, colours it red.
        // Both branches set the colour so a recycled row never keeps the previous one.
        if (commission.getStatus() == 1) {
            holder.binding.textViewCommissionAmount.setTextColor(ContextCompat.getColor(activity, R.color.green));
        } else {
            holder.binding.textViewCommissionAmount.setTextColor(ContextCompat.getColor(activity, R.color.red));
        }
        holder.binding.textViewRemark.setText(commission.getRemark());
    }

    @Override
    public int getItemCount() {
        return commissions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterCommissionBinding binding;

        public ViewHolder(AdapterCommissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
