/*
 * Shows one product, found by the id in the "extra_2" intent extra, with an image pager, price,
 * discount, GST, BV and PV labels, and one button whose action depends on its tag. onResume
 * fetches "product-detail" through SoftProtocol. The reply fills the labels, sets the button's tag
 * and text, and builds the ImagePagerAdapter, which reports taps back through onClickImage. The
 * button tag is state shared between the reply and the click listener: 1 calls Utility.addToCart
 * and then switches to 2, 2 opens CartActivity, and any other tag only shows a message. The cart
 * field feeds the toolbar badge drawn in onCreateOptionsMenu.
 */
package com.lormetec.group.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.lormetec.group.R;
import com.lormetec.group.adapter.ImagePagerAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityProductDetailBinding;
import com.lormetec.group.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailActivity extends BaseActivity implements ImagePagerAdapter.OnImageClick {
    public ActivityProductDetailBinding binding;
    /**
     * Set only when a reply arrives, and read by showDots and onClickImage.
     */
    public ImagePagerAdapter imagePagerAdapter;
    /**
     * 0 when the extra is absent.
     */
    public long productId;
    public int cart = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar, true);
        // Tag 1 and its text hold until the reply sets the tag from the product data. Tags must be
        // set as int values, because the listener compares them with equals(1) and equals(2) on
        // boxed Integers, and a Long or String tag would fall through to the message.
        binding.buttonAddToCart.setTag(1);
        binding.buttonAddToCart.setText(getString(R.string.add_to_cart1));
        productId = getIntent().getLongExtra("extra_2", 0);
        // The dots are redrawn on every scroll step, so the filled dot follows the current page.
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                showDots();
            }
        });
        // Tag: 1 = add to cart, 2 = go to cart, 3 = PV-only product
        binding.buttonAddToCart.setOnClickListener(view -> {
            if (binding.buttonAddToCart.getTag().equals(1)) {
                // Only a successful call stores the new cart count, rebuilds the badge and
                // switches the button to go-to-cart. On failure the tag stays 1, so another tap
                // tries again.
                Utility.addToCart(this, productId, 1, (success, pm, cart) -> {
                    if (!success) return;
                    this.cart = cart;
                    invalidateMenu();
                    binding.buttonAddToCart.setTag(2);
                    binding.buttonAddToCart.setText(getString(R.string.go_to_cart));
                });
            }
            else if (binding.buttonAddToCart.getTag().equals(2)) {
                final Intent intent = new Intent(this, CartActivity.class);
                // Unlike the toolbar cart action, this path passes the product id to CartActivity.
                intent.putExtra("product_id", productId);
                startActivity(intent);
            } else {
                // Reached for tag 3, which the reply sets for a product that is not BV, and for
                // any other tag.
                Utility.show(this, "This is only PV Product.");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume resets the button from the server's quantity, for example
        // after the cart was changed in CartActivity.
        getProductData();
    }

    /**
     * A tapped product image opens at full size; a tap on it closes it.
     */
    @Override
    public void onClickImage(int position) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ImageView imageView = new ImageView(this);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        // The image at the tapped position is loaded through Utility.getGlideURL, with the logo
        // shown until it arrives.
        Glide.with(this)
                .load(Utility.getGlideURL(imagePagerAdapter.images.get(position), this))
                .placeholder(R.drawable.logo)
                .into(imageView);
        dialog.show();
    }

    /**
     * Builds one HTML entity per pager item inside a font tag: the first entity for the current
     * item and the second for the rest. For example, 3 images with item 1 current give plain,
     * current, plain. Utility.html then turns the markup into styled text.
     */
    private void showDots() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<font>");
        for (int i = 0; i < imagePagerAdapter.getItemCount(); i++) {
            if (i == binding.viewPager2.getCurrentItem()) {
                stringBuilder.append(" &#9673; ");
            } else {
                stringBuilder.append(" &#9675; ");
            }
        }
        stringBuilder.append("</font>");
        binding.textViewIndicator.setText(Utility.html(stringBuilder.toString().trim()));
    }

    /**
     * Posts v=1 and the product id; the reply handler fills the whole screen or shows the server's
     * message.
     */
    public void getProductData() {
        final Data data = new Data();
        data.put("v", 1);
        data.put("product_id", productId);
        new SoftProtocol(this, (response, key) -> {
            try {
                final JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("status")) {
                    cart = jsonObject.getInt("cart");
                    invalidateMenu();
                    final JSONObject jsonObject1 = jsonObject.getJSONObject("product");
                    final Product product = new Product(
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
                            jsonObject1.getInt("quantity"));
                    binding.textViewName.setText(product.getName());
                    // Locale.UK keeps a '.' decimal point whatever the device locale; for example,
                    // a dp of 499.5 shows "₹499.50".
                    final String price = String.format(Locale.UK,"₹%.2f", product.getDp());
                    binding.textViewPriceAfterDiscount.setText(price);
                    // Example: mrp 600 and dp 499.5 show "₹100.50 Discount" and a struck-through
                    // "₹600.00". Without a discount, both views are hidden.
                    if (product.isDiscount()) {
                        binding.textViewDiscount.setVisibility(View.VISIBLE);
                        binding.textViewPrice.setVisibility(View.VISIBLE);
                        binding.textViewDiscount.setText(String.format(Locale.UK,"₹%.2f Discount", (product.getMrp() - product.getDp())));
                        binding.textViewPrice.setText(String.format(Locale.UK,"₹%.2f", product.getMrp()));
                        // OR adds the strike-through flag and keeps the paint flags already set.
                        binding.textViewPrice.setPaintFlags(binding.textViewPrice.getPaintFlags() |
                                Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        binding.textViewDiscount.setVisibility(View.GONE);
                        binding.textViewPrice.setVisibility(View.GONE);
                    }
                    if (product.getGst() > 0.0) {
                        binding.textViewGST.setVisibility(View.VISIBLE);
                        // "%%" prints a literal percent sign; for example, a GST of 18 shows "GST
                        // 18.00% (already include in price)".
                        binding.textViewGST.setText(String.format(Locale.UK, "GST %.2f%% (already include in price)", product.getGst()));
                    } else {
                        binding.textViewGST.setVisibility(View.GONE);
                    }
                    // The description is read from the raw JSON because it is not passed to
                    // Product, and it is shown as HTML.
                    binding.textViewDescription.setText(Utility.html(jsonObject1.getString("description")));
                    // This sets the button for the click listener: a BV product with a quantity
                    // above 0 gets tag 2 (go to cart), one with 0 gets tag 1 (add), and a product
                    // that is not BV gets tag 3, so a tap only shows the message.
                    if (product.isBV()) {
                        binding.textViewBV.setVisibility(View.VISIBLE);
                        binding.textViewBV.setText(String.format(Locale.UK,"%.2f BV", product.getBv()));
                        if (product.getQuantity() > 0) {
                            binding.buttonAddToCart.setText(R.string.go_to_cart);
                            binding.buttonAddToCart.setTag(2);
                        } else {
                            binding.buttonAddToCart.setText(R.string.add_to_cart);
                            binding.buttonAddToCart.setTag(1);
                        }
                    } else {
                        binding.textViewBV.setVisibility(View.GONE);
                        binding.buttonAddToCart.setText(R.string.pv_product);
                        binding.buttonAddToCart.setTag(3);
                    }
                    if (product.isPV()) {
                        binding.textViewPV.setVisibility(View.VISIBLE);
                        // isPVType chooses between the PV and SMPV text, colour and background;
                        // for example, a PV of 25 shows "25 PV" or "25 SMPV".
                        if (product.isPVType()) {
                            binding.textViewPV.setText(String.format(Locale.UK, "%d PV", product.getPv()));
                            binding.textViewPV.setTextColor(ContextCompat.getColor(this, R.color.pv_text));
                            binding.textViewPV.setBackgroundResource(R.drawable.pv);
                        } else {
                            binding.textViewPV.setText(String.format(Locale.UK, "%d SMPV", product.getPv()));
                            binding.textViewPV.setTextColor(ContextCompat.getColor(this, R.color.smpv_text));
                            binding.textViewPV.setBackgroundResource(R.drawable.smpv);
                        }
                    } else {
                        binding.textViewPV.setVisibility(View.GONE);
                    }
                    // The product's main image comes first, then each entry of "images", so list
                    // indexes match the pager positions that onClickImage receives.
                    final JSONArray jsonArrayImages = jsonObject.getJSONArray("images");
                    final List<String> images = new ArrayList<>();
                    images.add(jsonObject1.getString("image"));
                    for (int i = 0; i < jsonArrayImages.length(); i++) {
                        final JSONObject jsonObject2 = jsonArrayImages.getJSONObject(i);
                        images.add(jsonObject2.getString("image"));
                    }
                    // Each reply builds a new adapter, which replaces the previous image list.
                    imagePagerAdapter = new ImagePagerAdapter(this, images);
                    binding.viewPager2.setAdapter(imagePagerAdapter);
                } else {
                    Utility.show(this, jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this, e.getMessage());
            }
        }, 1, data.toString(), getString(R.string.please_wait)).start("product-detail");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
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
        actionViewCart.setOnClickListener(view -> {
            final Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
        });
        final TextView textViewBadge = actionViewCart.findViewById(R.id.textViewBadge);
        // Values above 99 are shown as 99.
        textViewBadge.setText(String.valueOf(Math.min(cart, 99)));
        return true;
    }
}
