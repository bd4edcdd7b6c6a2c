/*
 * Shows a paged list of products for one category, a row of sub-categories that narrows it, and a
 * cart badge in the toolbar. onResume and updateCategory start a fresh load from page 1, and the
 * scroll listener asks for the next page when the user nears the end of the list. Each load posts
 * the category, sub-category and page to the "products" call through SoftProtocol. The reply
 * replaces or extends the product list, refills the sub-category row and sets the cart count,
 * which rebuilds the menu badge. The fields page, loading and request are shared between the
 * scroll listener and the reply callback: loading holds back further pages, and request lets only
 * the newest reply apply.
 */
package com.lormetec.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.ProductAdapter;
import com.lormetec.group.adapter.SubCategoryAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityProductBinding;
import com.lormetec.group.model.Product;
import com.lormetec.group.model.SubCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends BaseActivity {
    public ActivityProductBinding binding;
    public SubCategoryAdapter subCategoryAdapter;
    public ProductAdapter productAdapter;
    /**
     * Read from the "extra_1" intent extra, 0 when it is absent, and sent unchanged with every
     * request.
     */
    public long categoryId;
    /**
     * Stays 0 until updateCategory sets it, and is sent with every request.
     */
    public long subCategoryId;
    /**
     * 1-based page number of the latest request, which the reply callback reads to decide between
     * replacing and appending.
     */
    public int page;
    /**
     * True while a request is in flight, and it stays true after a short, failed or unparsable
     * reply, so scrolling asks for no more pages until a full page of 20 arrives.
     */
    public boolean loading;
    /**
     * Counter raised once per request, so a reply can tell whether a newer request was sent after
     * its own.
     */
    public int request;
    /**
     * Cart count from the latest reply or adapter callback, drawn as the badge in
     * onCreateOptionsMenu.
     */
    public int cart = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        categoryId = getIntent().getLongExtra("extra_1", 0);

        // When the adapter reports a new cart count, it is stored and invalidateMenu rebuilds the
        // menu so the badge shows it.
        productAdapter = new ProductAdapter(this, cartCount -> {
            cart = cartCount;
            invalidateMenu();
        });
        binding.recyclerViewProduct.setAdapter(productAdapter);

        subCategoryAdapter = new SubCategoryAdapter(this);
        binding.recyclerViewCategory.setAdapter(subCategoryAdapter);

        // The scroll check needs findFirstVisibleItemPosition, which only LinearLayoutManager
        // offers here, so the list must already have one.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerViewProduct.getLayoutManager();
        if (layoutManager == null) {
            throw new AssertionError();
        }
        // Load the next page when the list is scrolled close to its end
        binding.recyclerViewProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int visibleItemCount = layoutManager.getChildCount();
                final int totalItemCount = layoutManager.getItemCount();
                final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (!loading) {
                    // Example: with 20 items loaded, 6 visible from position 9, 6 + 9 + 5 = 20 >=
                    // 20, so page 2 is requested. The >= 0 test skips the -1 returned when nothing
                    // is shown.
                    if ((visibleItemCount + firstVisibleItemPosition + 5) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        getProductsData(false);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, so the list and badge pick up changes
        // made on other screens.
        getProductsData(true);
    }

    /**
     * With first true, page resets to 1 even while a load is running, and the request counter
     * makes the older reply be ignored. With first false, nothing happens while loading, otherwise
     * the next page is requested.
     */
    public void getProductsData(boolean first) {
        if (first) {
            page = 1;
        } else if (loading) {
            return;
        } else {
            ++page;
        }
        loading = true;
        // Captured by the callback below and compared with the field when the reply arrives.
        final int current = ++request;
        final Data data = new Data();
        data.put("v", 1);
        data.put("category_id", categoryId);
        data.put("page", page);
        data.put("sub_category_id", subCategoryId);
        final SoftProtocol protocol = new SoftProtocol(this, (response, key) -> {
            // An answer to a request that a later one has replaced is dropped.
            if (current != request) return;
            try {
                final JSONObject jsonObject = new JSONObject(response);
                Log.e("response", response);
                if (jsonObject.getBoolean("status")) {
                    // page is read when the reply arrives, but any later request would have failed
                    // the check above, so it still holds this request's page number.
                    if (page == 1) {
                       // Page 1 replaces the list: scroll to the top and drop the old rows before
                       // adding the new ones.
                       binding.recyclerViewProduct.smoothScrollToPosition(0);
                        productAdapter.clear();
                    }
                    cart = jsonObject.getInt("cart");
                    invalidateMenu();
                    final JSONArray jsonArrayProducts = jsonObject.getJSONArray("product");
                    for (int i = 0; i < jsonArrayProducts.length(); i++) {
                        final JSONObject jsonObject1 = jsonArrayProducts.getJSONObject(i);
                        productAdapter.add(new Product(
                                jsonObject1.getLong("product_id"),
                                jsonObject1.getString("name"),
                                jsonObject1.getString("image"),
                                jsonObject1.getDouble("mrp"),
                                jsonObject1.getDouble("dp"),
                                jsonObject1.getDouble("gst"),
                                jsonObject1.getInt("type"),
                                jsonObject1.getDouble("business_volume"),
                                jsonObject1.getInt("point_value"),
                                jsonObject1.getInt("role_id"),
                                jsonObject1.getInt("quantity")));

                    }
                    productAdapter.notifyDataSetChanged();
                    // sub_category is optional, and when it is absent the current row of
                    // sub-categories is left as it is.
                    if (jsonObject.has("sub_category")) {
                        final JSONArray jsonArrayCategory = jsonObject.getJSONArray("sub_category");
                        subCategoryAdapter.clear();
                        for (int i = 0; i < jsonArrayCategory.length(); i++) {
                            final JSONObject jsonObject2 = jsonArrayCategory.getJSONObject(i);
                            subCategoryAdapter.add(new SubCategory(
                                    jsonObject2.getLong("sub_category_id"),
                                    jsonObject2.getString("name"),
                                    jsonObject2.getString("image")));
                        }
                        subCategoryAdapter.notifyDataSetChanged();
                    }
                    // Only a full page means more products may follow
                    if (jsonArrayProducts.length() == 20)
                        loading = false;
                } else {
                    // On a status of false the message is shown and loading stays true.
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), page == 1 ? getString(R.string.please_wait) : null);
        protocol.start("products");
    }

    /**
     * Only the sub-category filter changes; categoryId is kept, and the list restarts from page 1.
     */
    public void updateCategory(long subCategoryId) {
        this.subCategoryId = subCategoryId;
        getProductsData(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        final MenuItem itemCart = menu.findItem(R.id.itemCart);
        itemCart.setVisible(true);
        final View actionViewCart = itemCart.getActionView();
        if (actionViewCart == null) {
            throw new AssertionError();
        }
        actionViewCart.setOnClickListener(v -> {
            final Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
        });
        final TextView textViewBadge = actionViewCart.findViewById(R.id.textViewBadge);
        // Values above 99 are shown as 99; for example, a cart of 150 shows "99".
        textViewBadge.setText(String.valueOf(Math.min(cart, 99)));
        return true;
    }
}
