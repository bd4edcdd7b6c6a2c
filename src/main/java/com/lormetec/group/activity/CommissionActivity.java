/*
 * Lists commission entries page by page from the "commissions" endpoint, with a strip of income
 * types to filter by. The first page is requested on creation for type 0, which matches the "All"
 * entry each response puts first. Further pages are requested by the scroll listener as the user
 * nears the end of the list. The listener and getCommission share page, loading and request.
 * loading blocks overlapping loads and stays set after a short page, and request lets a response
 * be dropped once a newer request has started. Each response also refreshes the type strip and the
 * total amount.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.CommissionAdapter;
import com.lormetec.group.adapter.CommissionTypeAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityCommissionBinding;
import com.lormetec.group.model.Commission;
import com.lormetec.group.model.CommissionType;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommissionActivity extends BaseActivity {
    public ActivityCommissionBinding binding;
    public CommissionAdapter commissionAdapter;
    /**
     * Page last requested, starting at 1.
     */
    public int page;
    /**
     * True while a request is out, and also after the last page; only a full page of 20 rows
     * clears it.
     */
    public boolean loading;
    /**
     * Counter raised for every request; a callback applies its response only if its number is
     * still the latest.
     */
    public int request;
    public CommissionTypeAdapter commissionTypeAdapter;
    public double totalCommission = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCommissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.recyclerViewCommission.addItemDecoration(dividerItemDecoration);
        commissionAdapter = new CommissionAdapter(this);
        binding.recyclerViewCommission.setAdapter(commissionAdapter);
        commissionTypeAdapter = new CommissionTypeAdapter(this);
        binding.recyclerViewCommissionType.setAdapter(commissionTypeAdapter);

        // The scroll maths below needs the LinearLayoutManager set by the layout; without one the
        // activity stops here.
        final LinearLayoutManager layoutManager =
                (LinearLayoutManager) binding.recyclerViewCommission.getLayoutManager();
        if (layoutManager == null) {
            throw new AssertionError();
        }
        binding.recyclerViewCommission.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Loads more when the end is within 5 rows of the visible ones; for example 20
                // rows, first visible 7 and 8 visible gives 20 ≥ 20. The position check skips the
                // -1 returned when nothing is laid out.
                if (!loading && (visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount &&
                        firstVisibleItemPosition >= 0) {
                    // The next page keeps the income type selected in the type strip.
                    getCommission(false, commissionTypeAdapter.commissionTypes.get(commissionTypeAdapter.selectedItem).getId());
                }
            }
        });

        getCommission(true, 0);
    }

    public void getCommission(boolean resetPage, long id) {
        // A reset skips the loading check, so a change of filter can start a request mid-load; the
        // request counter then discards the older answer.
        if (resetPage) {
            page = 1;
        } else {
            if (loading) return;
            ++page;
        }

        loading = true;
        final int current = ++request;
        Data data = new Data();
        data.put("page", page);
        data.put("income_type_id", id);

        SoftProtocol protocol = new SoftProtocol(this, (response, key) -> {
            // An answer to a request that a later one has replaced is dropped.
            if (current != request) return;
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    // page is read from the field when the response arrives; the stale-response
                    // check above ensures it still belongs to this request.
                    if (page == 1) {
                        binding.recyclerViewCommission.smoothScrollToPosition(0);
                        commissionAdapter.clear();
                        totalCommission = 0;
                    }

                    // Without "income_type" the strip keeps its previous entries; with it, "All"
                    // with id 0 is put back at position 0, so that position always means no
                    // filter.
                    if (jsonObject.has("income_type")) {
                        JSONArray jsonArrayIncomeType = jsonObject.getJSONArray("income_type");

                        commissionTypeAdapter.clear();
                        commissionTypeAdapter.add(new CommissionType(0, "All"));
                        for (int i = 0; i < jsonArrayIncomeType.length(); ++i) {
                            JSONObject incomeType = jsonArrayIncomeType.getJSONObject(i);
                            commissionTypeAdapter.add(new CommissionType(
                                    incomeType.getLong("income_type_id"),
                                    incomeType.getString("name"))
                            );
                        }
                    }

                    commissionTypeAdapter.notifyDataSetChanged();

                    // A missing "total_amount" object throws JSONException, which ends handling
                    // here and shows only the exception message.
                    JSONObject amount = jsonObject.getJSONObject("total_amount");
                    double totalAmount = amount.getDouble("total_amount");
                    binding.textViewTotalIncome.setText(String.format(Locale.UK,"Total Amount ₹%.2f", totalAmount));

                    if (jsonObject.has("commission")) {
                        JSONArray jsonArrayCommission = jsonObject.getJSONArray("commission");
                        // The no-income notice shows only when the first page has no rows; an
                        // empty later page just ends paging.
                        if (jsonArrayCommission.length() == 0 & page == 1) {
                            binding.layoutNoIncome.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutNoIncome.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < jsonArrayCommission.length(); ++i) {
                            JSONObject jsonObject1 = jsonArrayCommission.getJSONObject(i);
                            commissionAdapter.add(new Commission(
                                    jsonObject1.getDouble("amount"),
                                    jsonObject1.getInt("paid"),
                                    jsonObject1.getString("remark"),
                                    jsonObject1.getLong("commission_id"))
                            );
                        }
                        commissionAdapter.notifyDataSetChanged();
                        // A page shorter than 20 rows is taken as the last one, so loading stays
                        // true and the listener asks for nothing more until a reset.
                        if (jsonArrayCommission.length() == 20) {
                            loading = false;
                        }
                    }
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), (page == 1) ? getString(R.string.please_wait) : null);
        protocol.start("commissions");
    }
}
