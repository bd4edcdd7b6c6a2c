/*
 * Lists weekly income rows from the "weekly_income" call and shows their summed total. The request
 * runs in onResume, so it repeats each time the screen returns to the foreground. Each reply
 * clears the adapter and resets totalIncome before refilling both.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lormetec.group.R;
import com.lormetec.group.adapter.WeekIncomeAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityWeeklyReportBinding;
import com.lormetec.group.model.WeekIncome;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyReportActivity extends BaseActivity {
    public ActivityWeeklyReportBinding binding;
    public WeekIncomeAdapter weekIncomeAdapter;
    /**
     * Sum of the "total" field over the rows of the latest reply, reset to 0 at the start of each
     * reply.
     */
    public double totalIncome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeeklyReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        weekIncomeAdapter = new WeekIncomeAdapter(this);
        binding.recyclerViewWeekIncome.setAdapter(weekIncomeAdapter);
    }

    @Override
    public void onResume() {
        getIncome();
        super.onResume();
    }

    private void getIncome() {
        Data data = new Data();
        new SoftProtocol(this, (response, key) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Log.e("response", response);
                if (jsonObject.getBoolean("status")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("income_type");
                    weekIncomeAdapter.clear();
                    // An empty array shows the no-income layout and leaves the total at 0.
                    if (jsonArray.length() == 0) {
                        binding.layoutNoIncome.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutNoIncome.setVisibility(View.GONE);
                    }
                    totalIncome = 0;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Each row must carry date, level, bdi, matching and total. A missing key
                        // aborts the loop and shows the error, keeping the rows added so far and
                        // leaving the total text unchanged.
                        weekIncomeAdapter.add(new WeekIncome(jsonObject1.getString("date"), jsonObject1.getDouble("level"), jsonObject1.getDouble("bdi"), jsonObject1.getDouble("matching"), jsonObject1.getDouble("total")));
                        totalIncome = totalIncome + jsonObject1.getDouble("total");
                    }
                    weekIncomeAdapter.notifyDataSetChanged();
                    // %s formats the double with Double.toString, so rows of 100.0 and 250.5 show
                    // 350.5 after the currency symbol. A whole sum such as 1000 shows as 1000.0.
                    binding.textViewTotalIncome.setText(String.format(Locale.UK, "\u20b9%s", totalIncome));
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait)).start("weekly_income");
    }
}
