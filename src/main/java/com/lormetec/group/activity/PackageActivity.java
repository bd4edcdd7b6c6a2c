/*
 * Lists package products page by page and keeps a cart-count badge in the toolbar. The cart count
 * changes from two sides: the adapter's callback, and the cart field of each packages response.
 * Both store it in cart and call invalidateMenu, so onCreateOptionsMenu redraws the badge. Paging
 * uses the page and loading fields with the same five-row threshold in the scroll listener.
 */
package com.lormetec.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.ProductAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityPackageBinding;
import com.lormetec.group.model.Product;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageActivity extends BaseActivity {
    public ActivityPackageBinding binding;
    public ProductAdapter productAdapter;
    public boolean loading;
    public int page;
    /**
     * Latest known number of cart items, shown on the badge capped at 99.
     */
    public int cart = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPackageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);

        /* Init Product */
        productAdapter = new ProductAdapter(this, iCart -> {
            // The adapter reports a new cart total here; rebuilding the menu is what refreshes the
            // badge text.
            cart = iCart;
            invalidateMenu();
        });
        binding.recyclerViewProduct.setAdapter(productAdapter);

        RecyclerView.LayoutManager recyclerViewProductLayoutManager = binding.recyclerViewProduct.getLayoutManager();
        if (recyclerViewProductLayoutManager == null)
            throw new AssertionError();
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewProductLayoutManager;
        binding.recyclerViewProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                if (!loading) {
                    // Example: 6 rows visible from position 9 with 20 loaded gives 6+9+5=20 >= 20,
                    // so the next page is loaded.
                    if ((visibleItemCount + pastVisibleItems + 5) >= totalItemCount) {
                        if (pastVisibleItems >= 0) {
                            getProductsData(false);
                        }
                    }
                }
            }
        });

        /* Get Product */
        getProductsData(true);
    }

    /**
     * With first set to true, the page restarts at 1 without checking loading; other calls return
     * early while a page is pending.
     */
    public void getProductsData(boolean first) {
        if (first) {
            page = 1;
        } else {
            if (loading) {
                return;
            }
            page++;
        }
        // Set before sending, so scrolling during the request cannot start another page.
        loading = true;

        Data data = new Data();
        data.put("v", 1);
        data.put("page", page);
        // The please-wait text goes only with page 1, and later pages load without it.
        SoftProtocol protocol = new SoftProtocol(this, (response, which) -> {
            try {
                JSONObject json = new JSONObject(response);
                Log.e("response", response);
                if (json.getBoolean("status")) {

                    if (page == 1) {
                        binding.recyclerViewProduct.smoothScrollToPosition(0);
                        productAdapter.clear();
                    }

                    // Every page's response carries the current cart count, which overwrites
                    // whatever the adapter last reported.
                    cart = json.getInt("cart");
                    invalidateMenu();

                    /* Products */
                    JSONArray jsonArrayProducts = json.getJSONArray("product");
                    for (int l = 0; l < jsonArrayProducts.length(); l++) {
                        JSONObject jsonObject = jsonArrayProducts.getJSONObject(l);
                        productAdapter.add(new Product(
                                jsonObject.getLong("product_id"),
                                jsonObject.getString("name"),
                                jsonObject.getString("image"),
                                jsonObject.getDouble("mrp"),
                                jsonObject.getDouble("dp"),
                                jsonObject.getDouble("gst"),
                                jsonObject.getInt("type"),
                                jsonObject.getDouble("business_volume"),
                                jsonObject.getInt("point_value"),
                                jsonObject.getInt("role_id"),
                                jsonObject.getInt("quantity")));
                    }
                    productAdapter.notifyDataSetChanged();
                    // A page of fewer than 20 products is treated as the last and leaves loading
                    // true; a false status or a parse error also leaves it true.
                    if (jsonArrayProducts.length() == 20) {
                        loading = false;
                    }
                } else {
                    Utility.show(this, json.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), page == 1 ? getString(R.string.please_wait) : null);

        protocol.start("packages");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu and makes only the cart item visible on this screen.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem itemCart = menu.findItem(R.id.itemCart);
        itemCart.setVisible(true);

        // The cart item must declare an action view that contains textViewBadge; without one,
        // building the menu throws an AssertionError.
        View actionViewCart = itemCart.getActionView();
        if (actionViewCart == null) {
            throw new AssertionError();
        }

        // Clicks land on the custom action view itself, so opening the cart is wired here.
        actionViewCart.setOnClickListener(view -> {
            Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
        });

        TextView textViewBadge = actionViewCart.findViewById(R.id.textViewBadge);
        // The badge text is capped: a cart of 150 shows 99, and a cart of 7 shows 7.
        textViewBadge.setText(String.valueOf(Math.min(cart, 99)));
        return true;
    }
}
