/*
 * Lists weekly income rows, each with a date and four rupee amounts taken from a WeekIncome:
 * matching bonus, total, level income and BDI. Callers fill the list with add or empty it with
 * clear and must then notify the adapter, since neither method does.
 */
package com.lormetec.group.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.databinding.AdapterWeekIncomeBinding;
import com.lormetec.group.model.WeekIncome;

import java.util.ArrayList;
import java.util.Locale;

public class WeekIncomeAdapter extends RecyclerView.Adapter<WeekIncomeAdapter.ViewHolder> {

    public final Activity activity;
    /**
     * Public, so code outside can also change the list without any notification.
     */
    public final ArrayList<WeekIncome> weekIncomes;

    public WeekIncomeAdapter(Activity activity) {
        weekIncomes = new ArrayList<>();
        this.activity = activity;
    }

    public void add(WeekIncome weekIncome) {
        weekIncomes.add(weekIncome);
    }

    public void clear() {
        weekIncomes.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterWeekIncomeBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WeekIncome weekIncome = weekIncomes.get(position);

        // Each amount gets two decimals under Locale.UK behind a rupee sign, with no grouping:
        // 1234.5 shows as "₹1234.50".
        holder.binding.textViewMatchingBonus.setText(String.format(Locale.UK, "₹%.2f", weekIncome.getMatching()));
        holder.binding.textViewDate.setText(weekIncome.getDate());
        holder.binding.textViewIncome.setText(String.format(Locale.UK, "₹%.2f", weekIncome.getTotal()));
        holder.binding.textViewLevelIncome.setText(String.format(Locale.UK, "₹%.2f", weekIncome.getLevel()));
        holder.binding.textVIewBDI.setText(String.format(Locale.UK, "₹%.2f", weekIncome.getBDI()));
    }

    @Override
    public int getItemCount() {
        return weekIncomes.size();
    }

    /**
     * Static and without listeners; the holder only keeps the binding for rebinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterWeekIncomeBinding binding;

        public ViewHolder(AdapterWeekIncomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
