/*
 * Lists monthly income summaries, one row per MonthIncome. Each row shows the month and five rupee
 * amounts: the total and the club, franchise bonus, rank and franchise parts. The caller fills the
 * list through add and clear and then tells the adapter to refresh.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.databinding.AdapterMonthIncomeBinding;
import com.lormetec.group.model.MonthIncome;

import java.util.ArrayList;
import java.util.Locale;

public class MonthIncomeAdapter extends RecyclerView.Adapter<MonthIncomeAdapter.ViewHolder> {

    public final Activity activity;
    public final ArrayList<MonthIncome> monthIncomes;

    public MonthIncomeAdapter(Activity activity) {
        this.activity = activity;
        monthIncomes = new ArrayList<>();
    }

    public void add(MonthIncome monthIncome) {
        monthIncomes.add(monthIncome);
    }

    public void clear() {
        monthIncomes.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterMonthIncomeBinding
                .inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        MonthIncome monthIncome = monthIncomes.get(position);

        // %s turns whatever getMonth returns into text, with no locale, and a null month shows as
        // "null".
        holder.binding.textViewMonth.setText(String.format("%s", monthIncome.getMonth()));
        // Each amount uses Locale.UK and two decimals, so 2500 shows as ₹2500.00 with a dot
        // separator on any device.
        holder.binding.textViewIncome.setText(String.format(Locale.UK, "₹%.2f", monthIncome.getTotal()));
        holder.binding.textViewClubIncome.setText(String.format(Locale.UK, "₹%.2f", monthIncome.getClub()));
        // The franchise bonus goes into the view named for franchise lifetime, and getFranchise
        // feeds the referral view.
        holder.binding.textViewFranchiseLifetime.setText(String.format(Locale.UK, "₹%.2f", monthIncome.getFranchiseBonus()));
        holder.binding.textViewRankIncentive.setText(String.format(Locale.UK, "₹%.2f", monthIncome.getRank()));
        holder.binding.textViewFranchiseReferral.setText(String.format(Locale.UK, "₹%.2f", monthIncome.getFranchise()));
    }

    @Override
    public int getItemCount() {
        return monthIncomes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterMonthIncomeBinding binding;

        public ViewHolder(AdapterMonthIncomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
