/*
 * Shows the signed-in user's profile and income summary. The role name comes from the login stored
 * locally through SqLite; everything else comes from the "profile" call, which getProfile sends
 * with no body on each resume. The reply fills the name, contact details, photo, address and PV
 * code. Its "income_type" list feeds two IncomeAdapter lists and two pie charts: one for each
 * type's total and one for its current amount, with one colour per type shared by both.
 * dateOfBirth and address are kept from the reply so the edit button can pass them to
 * EditProfileActivity.
 */
package com.lormetec.group.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lormetec.group.R;
import com.lormetec.group.adapter.IncomeAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Login;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.SqLite;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityProfileBinding;
import com.lormetec.group.model.Income;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {
    /**
     * One row per income type with its all-time total.
     */
    public IncomeAdapter incomeAdapter;
    /**
     * One row per income type with its current amount.
     */
    public IncomeAdapter currentIncomeAdapter;
    public ActivityProfileBinding binding;
    /**
     * Null until a reply arrives, or when the reply's dob is JSON null.
     */
    public String dateOfBirth;
    public String address;
    /**
     * Sum of every type's total, reset at the start of each reply.
     */
    public double totalAmount;
    /**
     * Sum of every type's current amount, reset at the start of each reply.
     */
    public double currentIncome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        final Login login = SqLite.newInstance(this).getLogin();
        binding.textViewRoll.setText(login.getRoleName());
        if (incomeAdapter != null) {
            final double i = incomeAdapter.calculateTotalAmount();
            binding.textViewTotalIncome.setText(String.format("₹%s", i));
        }
        incomeAdapter = new IncomeAdapter(this);
        binding.recyclerViewIncome.setAdapter(incomeAdapter);

        currentIncomeAdapter = new IncomeAdapter(this);
        binding.recyclerViewCurrentIncome.setAdapter(currentIncomeAdapter);

        // Passes whatever dateOfBirth and address hold now, which are null if no reply has arrived
        // yet.
        binding.buttonEditProfile.setOnClickListener(view -> {
            final Intent intent = new Intent(this, EditProfileActivity.class);
            intent.putExtra("general_key", dateOfBirth);
            intent.putExtra("general_key2", address);
            startActivity(intent);
        });
        binding.buttonReferral.setOnClickListener(view -> open(ReferActivity.class));
        binding.buttonKycDetail.setOnClickListener(view -> open(KycActivity.class));
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so changes made on other screens show on return.
        getProfile();
        super.onResume();
    }

    public final void getProfile() {
        new SoftProtocol(this, (response, key) -> {
            try {
                final JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    final String pv_code = jsonObject.getString("pv_code");

                    // An empty PV code hides its label instead of showing a blank line.
                    if (pv_code.isEmpty()){
                        binding.textViewPVCode.setVisibility(View.GONE);
                    }else {
                        binding.textViewPVCode.setVisibility(View.VISIBLE);
                        binding.textViewPVCode.setText(pv_code);
                    }
                    binding.textViewName.setText(jsonObject.getString("name"));
                    binding.textViewNumber.setText(jsonObject.getString("number"));
                    binding.textViewEmail.setText(jsonObject.getString("email"));
                    // The isNull check stores a Java null rather than reading the JSON null as a
                    // string.
                    dateOfBirth = jsonObject.isNull("dob") ? null: jsonObject.getString("dob");
                    address = jsonObject.getString("address");
                    binding.textViewAddress.setText(address);
                    // An empty photo skips the load and leaves the image view as it was. Otherwise
                    // the logo is shown while loading and on error.
                    if (!jsonObject.getString("photo").isEmpty()) {
                        final RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.logo)
                                .error(R.drawable.logo);
                        Glide.with(this)
                                .load(Utility.getGlideURL(jsonObject.getString("photo"), this))
                                .apply(options)
                                .into(binding.imageViewUser);
                    }
                    // Both lists are cleared before refilling, so repeated resumes do not
                    // duplicate rows.
                    incomeAdapter.clear();
                    currentIncomeAdapter.clear();
                    final JSONArray jsonArrayIncome = jsonObject.getJSONArray("income_type");

                    List<PieEntry> pieEntries1 = new ArrayList<>();
                    List<PieEntry> pieEntries2 = new ArrayList<>();

                    List<Integer> colors = new ArrayList<>();
                    int i = 0;
                    totalAmount = 0;
                    currentIncome = 0;
                    // Each income type adds a row to both lists, adds to both sums, and adds one
                    // unlabelled slice to each chart. For example, totals 300 and 200 with current
                    // amounts 50 and 0 give totalAmount 500 and currentIncome 50.
                    while (i < jsonArrayIncome.length()){
                        final JSONObject jsonObject1 = jsonArrayIncome.getJSONObject(i);
                        incomeAdapter.add(new Income(
                                jsonObject1.getLong("income_type_id"),
                                jsonObject1.getString("name"),
                                jsonObject1.getDouble("total"),
                                jsonObject1.getString("code")));

                        currentIncomeAdapter.add(new Income(
                                jsonObject1.getLong("income_type_id"),
                                jsonObject1.getString("name"),
                                jsonObject1.getDouble("current"),
                                jsonObject1.getString("code")));
                        totalAmount  = totalAmount + jsonObject1.getDouble("total");
                        currentIncome = currentIncome + jsonObject1.getDouble("current");

                        pieEntries1.add(new PieEntry((float) jsonObject1.getDouble("total"), ""));
                        pieEntries2.add(new PieEntry((float) jsonObject1.getDouble("current"), ""));

                        // "code" must be a string Color.parseColor accepts, such as "#RRGGBB".
                        // Otherwise it throws IllegalArgumentException, which the JSONException
                        // handler below does not catch.
                        colors.add(Color.parseColor(jsonObject1.getString("code")));
                        i++;
                    }
                    // A chart is shown only when its sum is above 0, so an all-zero breakdown is
                    // never drawn.
                    if (totalAmount > 0){
                        binding.layoutPieChart.setVisibility(View.VISIBLE);
                    }else {
                        binding.layoutPieChart.setVisibility(View.GONE);
                    }
                    if (currentIncome > 0){
                        binding.layoutPieChart2.setVisibility(View.VISIBLE);
                    }else {
                        binding.layoutPieChart2.setVisibility(View.GONE);
                    }
                    // Each sum fills two views, formatted to two decimals with Locale.UK.
                    binding.textViewTotal.setText(String.format(Locale.UK, "₹%.2f", totalAmount));
                    binding.textViewTotalIncome.setText(String.format(Locale.UK, "₹%.2f", totalAmount));
                    binding.textViewCurrentIncome.setText(String.format(Locale.UK, "₹%.2f", currentIncome));
                    binding.textViewTotalCurrentIncome.setText(String.format(Locale.UK, "₹%.2f", currentIncome));

                    incomeAdapter.notifyDataSetChanged();
                    currentIncomeAdapter.notifyDataSetChanged();

                    binding.textViewDirectUser.setText(String.valueOf(jsonObject.getInt("direct_user")));

                    // Both charts use the same colour list, and colour i matches slice i in each.
                    showPieChartIncome(pieEntries1, colors);
                    showPieChartCurrentIncome(pieEntries2, colors);

                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, null, getString(R.string.please_wait)).start("profile");
    }


    /**
     * Draws the all-time chart. Slice i takes colour i, values are still drawn but the formatter
     * turns each into an empty string, so no numbers appear. Entry labels, the legend, the
     * description and touch are all off, and invalidate redraws the chart with the new data.
     */
    public final void showPieChartIncome(List pieEntryList, List colorsList) {
        String type = "type";
        PieDataSet dataSet = new PieDataSet(pieEntryList, type);
        dataSet.setValueTextSize(10f);
        dataSet.setColors(colorsList);
        dataSet.setValueTextColor(Color.BLACK);
        PieData entry = new PieData(dataSet);
        entry.setDrawValues(true);

        entry.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        binding.pieChart.setData(entry);
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setDescription(null);
        binding.pieChart.setSelected(false);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setTouchEnabled(false);
        binding.pieChart.setDragDecelerationEnabled(false);

        binding.pieChart.invalidate();
    }


    /**
     * Same setup as showPieChartIncome, applied to the second chart for current amounts.
     */
    public final void showPieChartCurrentIncome(List pieEntryList, List colorsList) {
        String type = "type";
        PieDataSet dataSet = new PieDataSet(pieEntryList, type);
        dataSet.setValueTextSize(10f);
        dataSet.setColors(colorsList);
        dataSet.setValueTextColor(Color.BLACK);
        PieData entry = new PieData(dataSet);
        entry.setDrawValues(true);

        entry.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        binding.pieChart2.setData(entry);
        binding.pieChart2.setDrawEntryLabels(false);
        binding.pieChart2.setDescription(null);
        binding.pieChart2.setSelected(false);
        binding.pieChart2.getLegend().setEnabled(false);
        binding.pieChart2.setTouchEnabled(false);
        binding.pieChart2.setDragDecelerationEnabled(false);
        binding.pieChart2.invalidate();
    }

}
