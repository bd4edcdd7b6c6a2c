/*
 * Lists the user's orders with endless scrolling. onResume reloads page 1, and the scroll listener
 * asks for the next page once the visible rows come within five of the end. getOrder keeps the
 * shared page, loading and request fields in step. loading blocks further scroll requests while
 * one is in flight, and request numbers each call so only the newest answer is applied.
 */
package com.lormetec.group.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.OrderAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityOrderBinding;
import com.lormetec.group.model.Order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {
    public ActivityOrderBinding binding;
    public OrderAdapter orderAdapter;
    /**
     * True while a page is in flight or after the last page; only a full page of 20 orders sets it
     * back to false.
     */
    public boolean loading;
    /**
     * Count of requests sent; each callback compares its own number against this value.
     */
    public int request;
    public int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);

        orderAdapter = new OrderAdapter(this);
        binding.recyclerViewOrder.setAdapter(orderAdapter);
        // No layout manager is set in code, so it must come from the inflated layout, and the cast
        // below needs it to be a LinearLayoutManager.
        RecyclerView.LayoutManager recyclerViewOrderLayoutManager = binding.recyclerViewOrder.getLayoutManager();
        if (recyclerViewOrderLayoutManager == null)
            throw new AssertionError();
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewOrderLayoutManager;
        binding.recyclerViewOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!loading) {
                    // Example: 10 rows visible from position 25 with 40 loaded gives 10+25+5=40 >=
                    // 40, so the next page is requested.
                    if ((visibleItemCount + pastVisibleItems + 5) >= totalItemCount) {
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out; on an
                        // empty list that case would otherwise pass the check above.
                        if (pastVisibleItems >= 0) {
                            getOrder(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Each return to the screen resets to page 1 and replaces the whole list.
        getOrder(true);
        super.onResume();
    }

    /**
     * With first set to true, the page restarts at 1 even while a request is pending, and the
     * newer request number causes the pending answer to be dropped.
     */
    public void getOrder(boolean first) {
        if (first) {
            page = 1;
        } else {
            if (loading) {
                return;
            }
            page++;
        }
        loading = true;
        // The pre-increment stores the new number both in the field and in the local that the
        // callback captures.
        final int current = ++request;

        Data data = new Data();
        data.put("page", page);
        new SoftProtocol(this, (response, which) -> {
            // An answer to a request that a later one has replaced is dropped.
            if (current != request) return;
            try {
                JSONObject json = new JSONObject(response);
                if (json.getBoolean("status")) {
                    // Page 1 replaces the list and scrolls to the top; later pages append to it.
                    if (page == 1) {
                        binding.recyclerViewOrder.smoothScrollToPosition(0);
                        orderAdapter.clear();
                    }

                    JSONArray jsonArrayOrder = json.getJSONArray("orders");
                    for (int o = 0; o < jsonArrayOrder.length(); o++) {
                        JSONObject jsonOrder = jsonArrayOrder.getJSONObject(o);
                        orderAdapter.add(new Order(
                                jsonOrder.getLong("orders_id"),
                                jsonOrder.getString("name"),
                                jsonOrder.getString("mobile"),
                                jsonOrder.getString("date"),
                                jsonOrder.getDouble("business_volume"),
                                jsonOrder.getDouble("total")
                        ));
                    }
                    orderAdapter.notifyDataSetChanged();
                    // A page with fewer than 20 orders is taken as the last and leaves loading
                    // true, so scrolling stops asking; a false status or a parse error also leaves
                    // it true.
                    if (jsonArrayOrder.length() == 20) {
                        loading = false;
                    }
                } else {
                    Utility.show(this, json.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), page == 1 ? getString(R.string.please_wait) : null).start("orders");
    }
}
