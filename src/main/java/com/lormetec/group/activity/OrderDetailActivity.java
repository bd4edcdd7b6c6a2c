/*
 * Shows one order's header fields and its line items with endless scrolling. The order id comes
 * from the intent's general_key extra. onCreate fetches page 1 at once, and a scroll listener
 * fetches later pages when the visible rows come within five of the end. Each response rewrites
 * the name, date, mobile, business volume and total header from order_detail and appends the
 * orders array as OrderDetail rows, while the page and loading fields gate paging.
 */
package com.lormetec.group.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.OrderDetailAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityOrederDetailBinding;
import com.lormetec.group.model.OrderDetail;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    public ActivityOrederDetailBinding binding;
    public OrderDetailAdapter orderDetailAdapter;
    /**
     * Set once from the intent and passed by the scroll listener on every later page request.
     */
    public long orderId;
    public boolean loading;
    public int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrederDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);

        // Falls back to 0 when the intent has no general_key extra, and that 0 is then sent as
        // orders_id.
        orderId = getIntent().getLongExtra("general_key", 0);
        getOrderDetail(true, orderId);
        orderDetailAdapter = new OrderDetailAdapter(this);
        binding.recyclerViewOrderDetail.setAdapter(orderDetailAdapter);

        RecyclerView.LayoutManager recyclerViewOrderLayoutManager = binding.recyclerViewOrderDetail.getLayoutManager();
        if (recyclerViewOrderLayoutManager == null)
            throw new AssertionError();
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewOrderLayoutManager;
        binding.recyclerViewOrderDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!loading) {
                    // Example: 8 rows visible from position 12 with 25 loaded gives 8+12+5=25 >=
                    // 25, so the next page is fetched.
                    if ((visibleItemCount + pastVisibleItems + 5) >= totalItemCount) {
                        if (pastVisibleItems >= 0) {
                            getOrderDetail(false, orderId);
                        }
                    }
                }
            }
        });
    }

    /**
     * The id is taken as an argument and sent as orders_id alongside the page; with first set to
     * true, the page resets to 1 without checking loading.
     */
    public void getOrderDetail(boolean first, long orderId) {
        if (first) {
            page = 1;
        } else {
            if (loading) {
                return;
            }
            page++;
        }
        // Set before the request goes out, so scroll events during it cannot start another page.
        loading = true;

        Data data = new Data();
        data.put("orders_id", orderId);
        data.put("page", page);
        new SoftProtocol(this, (response, which) -> {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getBoolean("status")) {
                    // Only page 1 clears the rows and scrolls to the top; later pages append to
                    // them.
                    if (page == 1) {
                        binding.recyclerViewOrderDetail.smoothScrollToPosition(0);
                        orderDetailAdapter.clear();
                    }

                    // The header object comes back with every page, so the header views are
                    // rewritten on each append as well.
                    JSONObject jsonObject = json.getJSONObject("order_detail");
                    // %.2f with Locale.UK always prints two decimals with a dot; for example,
                    // 1234.5 becomes 1234.50.
                    binding.textViewBusinessVolume.setText(String.format(Locale.UK, "%.2f", jsonObject.getDouble("business_volume")));
                    binding.textViewName.setText(jsonObject.getString("name"));
                    binding.textViewDate.setText(jsonObject.getString("date"));
                    binding.textViewMobile.setText(jsonObject.getString("mobile"));
                    binding.textViewTotal.setText(String.format(Locale.UK, "%.2f", jsonObject.getDouble("total")));


                    JSONArray jsonArrayOrder = json.getJSONArray("orders");
                    for (int o = 0; o < jsonArrayOrder.length(); o++) {
                        JSONObject jsonOrder = jsonArrayOrder.getJSONObject(o);
                        orderDetailAdapter.add(new OrderDetail(
                                jsonOrder.getLong("orders_detail_id"),
                                jsonOrder.getString("name"),
                                jsonOrder.getDouble("gst"),
                                jsonOrder.getDouble("business_volume"),
                                jsonOrder.getDouble("dp"),
                                jsonOrder.getString("image"),
                                jsonOrder.getInt("quantity")
                        ));
                    }

                    orderDetailAdapter.notifyDataSetChanged();
                    // Fewer than 20 items marks the last page and leaves loading true, so no more
                    // pages are requested; the please-wait text is sent only for page 1.
                    if (jsonArrayOrder.length() == 20) {
                        loading = false;
                    }
                } else {
                    Utility.show(this, json.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), page == 1 ? getString(R.string.please_wait) : null).start("order-detail");
    }
}
