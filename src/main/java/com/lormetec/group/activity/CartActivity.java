/*
 * Loads the cart and a list of franchises from the "carts" endpoint every time the screen resumes,
 * then fills the product list and a franchise spinner and shows the totals. Picking a franchise
 * enables the pay button, which posts the chosen franchise id to "book-order" and passes the
 * server's answer to StatusActivity. The spinner listener, updateButton and the pay handler share
 * spinnerItem. It is reset to null whenever the franchise list is rebuilt, so the button stays
 * disabled until a franchise with a non-empty key is picked again. onRefreshCart recomputes the
 * totals and the empty state from the adapter's current rows.
 */
package com.lormetec.group.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lormetec.group.R;
import com.lormetec.group.adapter.CartAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.SpinnerAdapter;
import com.lormetec.group.core.SpinnerItem;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityCartBinding;
import com.lormetec.group.model.Product;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartActivity extends BaseActivity implements CartAdapter.CartRefreshListener {
    public ActivityCartBinding binding;
    public CartAdapter cartAdapter;
    public SpinnerAdapter spinnerAdapter;
    /**
     * Franchise picked in the spinner, or null before any pick and after each rebuild of the list;
     * the placeholder entry has an empty key and counts as no pick.
     */
    public SpinnerItem spinnerItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);

        // The activity is passed twice, once as the CartRefreshListener, so the adapter can ask
        // for the totals to be recomputed.
        cartAdapter = new CartAdapter(this, this);
        binding.recyclerViewCart.setAdapter(cartAdapter);

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerItem = (SpinnerItem) parent.getItemAtPosition(position);
                updateButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Starts empty; getCartData fills it after a successful load that contains "carts".
        spinnerAdapter = new SpinnerAdapter(this, new ArrayList<>(), Color.BLACK);
        binding.spinner.setAdapter(spinnerAdapter);

        binding.buttonProcessToPay.setOnClickListener(view -> {
            // Repeats the updateButton check, so a click cannot book an order without a real
            // franchise id.
            if (spinnerItem != null && !spinnerItem.getKeyString().isEmpty()) {
                Data data = new Data();
                data.put("fid", spinnerItem.getKeyString());

                SoftProtocol protocol = new SoftProtocol(this, (response, key) -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("status")) {
                            Intent intent = new Intent(this, StatusActivity.class);
                            intent.putExtra("title", jsonObject.optString("title"));
                            intent.putExtra("message", jsonObject.optString("message"));
                            intent.putExtra("type", jsonObject.optBoolean("payment_status"));
                            startActivity(intent);
                            // Finishing drops the cart from the back stack, so Back from the
                            // status screen does not return to the cart that was just ordered.
                            finish();
                        } else {
                            Utility.show(this, jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        Utility.show(this, e.getMessage());
                    }
                }, 1, data.toString(), getString(R.string.please_wait));
                protocol.start("book-order");
            }
        });
    }

    /**
     * Enabled only for a picked entry with a non-empty key; the "-- SELECT --" placeholder has key
     * "" and keeps the button disabled.
     */
    public final void updateButton() {
        binding.buttonProcessToPay.setEnabled(spinnerItem != null && !spinnerItem.getKeyString().isEmpty());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume performs the first load after onCreate and refreshes the cart
        // after the user returns from another screen.
        getCartData();
    }

    public final void getCartData() {
        SoftProtocol protocol = new SoftProtocol(this, (response, key) -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    // Rows are cleared only when status is true, so a failed reload leaves the old
                    // rows in place.
                    cartAdapter.clear();
                    if (jsonObject.has("carts")) {
                        JSONArray jsonArrayCart = jsonObject.getJSONArray("carts");

                        for (int i = 0; i < jsonArrayCart.length(); i++) {
                            JSONObject jsonObject1 = jsonArrayCart.getJSONObject(i);
                            // Each cart row becomes a Product carrying the server's quantity; the
                            // constant arguments are the same for every row.
                            cartAdapter.add(new Product(jsonObject1.getLong("product_id"),
                                    jsonObject1.getString("name"),
                                    jsonObject1.getString("image"),
                                    jsonObject1.getDouble("mrp"),
                                    jsonObject1.getDouble("dp"),
                                    jsonObject1.getDouble("gst"),
                                    1,
                                    jsonObject1.getDouble("business_volume"),
                                    0,
                                    1,
                                    jsonObject1.getInt("quantity")));
                        }

                        // The franchise list is rebuilt only when the response has "carts";
                        // spinnerItem is cleared first so a choice from the old list cannot keep
                        // the button enabled.
                        spinnerAdapter.clear();
                        spinnerItem = null;
                        JSONArray jsonArray = jsonObject.getJSONArray("franchise");
                        // Placeholder at position 0, so no real franchise is preselected.
                        spinnerAdapter.add(new SpinnerItem("", "-- SELECT --"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            spinnerAdapter.add(new SpinnerItem(jsonObject1.getString("id"), jsonObject1.getString("name")));
                        }
                        updateButton();
                    }
                    cartAdapter.notifyDataSetChanged();
                    // Totals and the empty state are refreshed after the adapter is notified, even
                    // when no rows came back.
                    onRefreshCart();
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, null, getString(R.string.please_wait));
        protocol.start("carts");
    }

    @Override
    public void onRefreshCart() {
        // With no rows the summary is hidden and the empty layout shown; the title is rewritten
        // only in the non-empty branch.
        if (cartAdapter.getItemCount() == 0) {
            binding.linearLayoutNoEmpty.setVisibility(View.GONE);
            binding.linearLayoutEmpty.setVisibility(View.VISIBLE);
            Utility.show(this, "Cart is empty");
        } else {
            binding.linearLayoutNoEmpty.setVisibility(View.VISIBLE);
            binding.linearLayoutEmpty.setVisibility(View.GONE);

            double totalPayment = 0.0, bv = 0.0;
            for (int i = 0; i < cartAdapter.getItemCount(); i++) {
                Product product = cartAdapter.getProduct(i);

                // Totals use dp times quantity, not mrp; for example dp 250 × 2 plus dp 100 × 1
                // gives 600, shown as "₹600.00".
                totalPayment += (product.getDp()*product.getQuantity());
                bv += product.getBv()*product.getQuantity();
            }

            // Locale.UK keeps a dot as the decimal separator whatever the device locale is.
            binding.textViewTotalBV.setText(String.format(Locale.UK, "%.2f", bv));
            binding.textViewGrandTotal.setText(String.format(Locale.UK, "₹%.2f", totalPayment));
            setTitle(String.format(Locale.UK,"%s (%d Items)", getString(R.string.cart), cartAdapter.getItemCount()));
        }
    }
}
