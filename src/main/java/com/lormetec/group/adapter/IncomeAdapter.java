/*
 * Lists income entries in a RecyclerView, showing each entry's name and its rupee amount tinted
 * with the entry's own colour code. Rows alternate their alignment, and calculateTotalAmount sums
 * the same list so a caller can show a total beside it.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.databinding.AdapterIncomeBinding;
import com.lormetec.group.model.Income;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.ViewHolder> {

    public final Activity activity;

    public final List<Income> incomes;

    public IncomeAdapter(Activity activity) {
        this.activity = activity;
        this.incomes = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterIncomeBinding.
                inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Income income = incomes.get(position);
        holder.binding.textViewType.setText(income.getName());
        // Locale.UK fixes the decimal point, so 1234.5 shows as ₹1234.50 whatever the device
        // locale.
        holder.binding.textViewAmount.setText(String.format(Locale.UK, "₹%.2f", income.getAmount()));
        // Color.parseColor takes strings such as #FF0000 and throws IllegalArgumentException for a
        // code it cannot parse.
        holder.binding.textViewAmount.setTextColor(Color.parseColor(income.getColorCode()));

        // Even positions (0, 2, 4) align to the start and odd ones to the end; both branches set
        // gravity because recycled rows keep their last value.
        if (position % 2 == 0) {
            holder.binding.getRoot().setGravity(Gravity.START);
        } else {
            holder.binding.getRoot().setGravity(Gravity.END);
        }
    }

    @Override
    public int getItemCount() {
        return incomes.size();
    }

    public void add(Income income) {
        incomes.add(income);
    }

    public void clear() {
        incomes.clear();
    }

    /**
     * Sums amounts in list order; an empty list gives 0.0.
     */
    public double calculateTotalAmount() {
        double amount = 0;
        for (Income income : incomes) {
            amount += income.getAmount();
        }
        return amount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdapterIncomeBinding binding;

        public ViewHolder(AdapterIncomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
