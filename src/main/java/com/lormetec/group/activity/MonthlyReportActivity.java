/*
 * Shows a month-by-month income list and a grand total. onCreate binds the layout and attaches one
 * MonthIncomeAdapter. Every onResume calls getIncome, which posts an empty Data body to the
 * monthly_income endpoint. The callback parses the income_type array, rebuilds the adapter from
 * scratch, toggles the empty-state layout and sums each row's total into totalIncome for the
 * header text.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.view.View;

import com.lormetec.group.R;
import com.lormetec.group.adapter.MonthIncomeAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityMonthlyReportBinding;
import com.lormetec.group.model.MonthIncome;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyReportActivity extends BaseActivity {
    public ActivityMonthlyReportBinding binding;
    public MonthIncomeAdapter monthIncomeAdapter;
    /**
     * Running sum of the months' totals from the latest response; it is reset to zero before each
     * rebuild so repeated resumes don't accumulate.
     */
    public double totalIncome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMonthlyReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);

        /* Init Income */
        monthIncomeAdapter = new MonthIncomeAdapter(this);
        binding.recyclerViewWeekIncome.setAdapter(monthIncomeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here refreshes the list each time the screen returns to the foreground, not
        // only on first open.
        getIncome();
    }

    public final void getIncome(){

        Data data = new Data();

        new SoftProtocol(this, (response, which) -> {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getBoolean("status")) {

                    JSONArray jsonArray = json.getJSONArray("income_type");
                    // Clearing before adding keeps a second resume from duplicating rows already
                    // shown.
                    monthIncomeAdapter.clear();

                    if (jsonArray.length() == 0) {
                        binding.layoutNoIncome.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutNoIncome.setVisibility(View.GONE);
                    }
                    totalIncome = 0;
                    for (int loop = 0; loop < jsonArray.length(); loop++) {
                        JSONObject objectIncome = jsonArray.getJSONObject(loop);
                        monthIncomeAdapter.add(new MonthIncome(
                                objectIncome.getString("month"),
                                objectIncome.getDouble("club_income"),
                                objectIncome.getDouble("rank_incentive"),
                                objectIncome.getDouble("franchise_referral_incentive"),
                                objectIncome.getDouble("franchise_lifetime_bonus"),
                                objectIncome.getDouble("total")));

                        // Each month adds its total; for example, months of 1200.0 and 300.5 leave
                        // totalIncome at 1500.5.
                        totalIncome = totalIncome + objectIncome.getDouble("total");
                    }
                    monthIncomeAdapter.notifyDataSetChanged();

                    // %s prints the double through its toString, so 1500.5 shows as 1500.5 and
                    // 1500.0 as 1500.0, without fixed decimals, after the currency sign.
                    binding.textViewTotalIncome.setText(String.format(Locale.UK, "\u20b9%s", totalIncome));

                } else {
                    // A false status leaves the earlier list and total on screen and shows the
                    // server's message.
                    Utility.show(this, json.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait)).start("monthly_income");
    }
}
