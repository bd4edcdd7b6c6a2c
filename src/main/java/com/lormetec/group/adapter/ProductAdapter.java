/*
 * Shows a product catalogue in a RecyclerView and lets the user add products to the cart from each
 * row. Binding sets the image, prices and BV and PV badges, and picks the button state from the
 * product's flags and cart quantity, storing that state as a tag. Tapping the row opens
 * ProductDetailActivity. Tapping the button either calls Utility.addToCart, whose answer updates
 * the product and the list and passes the new cart count to the OnCartRefresh listener, or opens
 * CartActivity. The caller fills the list through add and clear.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetec.group.R;
import com.lormetec.group.activity.CartActivity;
import com.lormetec.group.activity.ProductDetailActivity;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.AdapterProductBinding;
import com.lormetec.group.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    public final Activity activity;

    /**
     * Backs the rows and is also edited by the add-to-cart callback, which changes quantities and
     * may remove items.
     */
    public final List<Product> products;

    /**
     * Receives the cart count after each accepted add so the host can show it.
     */
    public final OnCartRefresh onCartRefresh;

    public ProductAdapter(Activity activity, OnCartRefresh onCartRefresh) {
        this.activity = activity;
        this.products = new ArrayList<>();
        this.onCartRefresh = onCartRefresh;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterProductBinding
                .inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Product product = products.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo);
        // Glide gets the application context here, so these loads are not tied to the activity's
        // lifecycle.
        Glide.with(activity.getApplicationContext())
                .load(product.getURL(activity))
                .apply(options)
                .into(holder.binding.imageView);
        holder.binding.textViewName.setText(product.getName());
        // The dp price is always shown. With a discount, the mrp appears struck through beside it,
        // so an mrp of 500 and a dp of 450 show ₹450.00 and a crossed-out ₹500.00.
        holder.binding.textViewPriceAfterDiscount.setText(String.format(Locale.UK, "₹%.2f", product.getDp()));

        if (product.isDiscount()) {
            holder.binding.textViewPrice.setVisibility(View.VISIBLE);
            holder.binding.textViewPrice.setText(String.format(Locale.UK, "₹%.2f", product.getMrp()));
            // ORing the flag keeps the view's other paint flags.
            holder.binding.textViewPrice.setPaintFlags(holder.binding.textViewPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.binding.textViewPrice.setVisibility(View.GONE);
        }

        if (product.isBV()) {
            holder.binding.textViewBV.setVisibility(View.VISIBLE);
            holder.binding.textViewBV.setText(String.format(Locale.UK, "%.2f BV", product.getBv()));
            holder.binding.buttonAddToCart.setEnabled(true);
            // Tag 2 opens the cart, tag 1 adds the product to it
            if (product.getQuantity() > 0) {
                // A quantity of 1 or more switches the button to the go-to-cart label, secondary
                // tint and tag 2; 0 or less gives the add label with tag 1.
                holder.binding.buttonAddToCart.setText(R.string.go_to_cart);
                holder.binding.buttonAddToCart.setTag(2);
                holder.binding.buttonAddToCart.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorSecondry)));
            } else {
                holder.binding.buttonAddToCart.setText(R.string.add_to_cart);
                holder.binding.buttonAddToCart.setTag(1);
                holder.binding.buttonAddToCart.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary)));
            }
        } else {
            // Without BV the button is disabled, greyed and labelled as a PV product, so the
            // product cannot be added from this list.
            holder.binding.buttonAddToCart.setEnabled(false);
            holder.binding.buttonAddToCart.setText(R.string.pv_product);
            holder.binding.textViewBV.setVisibility(View.GONE);
            holder.binding.buttonAddToCart.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.gray)));
        }

        // isPV shows the badge, and isPVType picks PV or SMPV text, colour and background; both
        // branches set all three for recycled rows. %d needs an integral getPv value, so 25 shows
        // as 25 PV.
        if (product.isPV()) {
            holder.binding.textViewPV.setVisibility(View.VISIBLE);
            if (product.isPVType()) {
                holder.binding.textViewPV.setText(String.format(Locale.UK, "%d PV", product.getPv()));
                holder.binding.textViewPV.setTextColor(ContextCompat.getColor(activity, R.color.pv_text));
                holder.binding.textViewPV.setBackgroundResource(R.drawable.pv);
            } else {
                holder.binding.textViewPV.setText(String.format(Locale.UK, "%d SMPV", product.getPv()));
                holder.binding.textViewPV.setTextColor(ContextCompat.getColor(activity, R.color.smpv_text));
                holder.binding.textViewPV.setBackgroundResource(R.drawable.smpv);
            }
        } else {
            holder.binding.textViewPV.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void add(Product product) {
        products.add(product);
    }

    public void clear() {
        products.clear();
    }

    public interface OnCartRefresh {
        void onRefresh(int cart);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterProductBinding binding;

        public ViewHolder(AdapterProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // A row tap opens the product detail, passing the id under extra_2.
            binding.getRoot().setOnClickListener(view -> {

                Product product = products.get(getAdapterPosition());
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                intent.putExtra("extra_2", product.getId());
                activity.startActivity(intent);
            });

            binding.buttonAddToCart.setOnClickListener(view -> {

                // The callback finds the product's row again, as an earlier answer may have moved it.
                int position = getAdapterPosition();
                Product product = products.get(position);

                // The tag set at bind decides the action. equals(1) compares against a boxed
                // Integer, so only tag 1 adds to the cart.
                if (binding.buttonAddToCart.getTag().equals(1)) {
                    Utility.addToCart(activity, product.getId(), 1, (success, pm, cart) -> {
                        // A refused add leaves the row and the count as they are.
                        if (!success) return;
                        int at = products.indexOf(product);
                        // pm 1 means one more unit and pm 2 one fewer. Any other value drops the
                        // product from this list. The new cart count is reported after each change.
                        if (pm == 1) {
                            // The same Product object is changed in place, so notifyItemChanged
                            // rebinds the row and the button follows the new quantity; going from
                            // 0 to 1 turns Add to cart into Go to cart.
                            product.addQuantity();
                            notifyItemChanged(at);
                        } else if (pm == 2) {
                            product.removeQuantity();
                            notifyItemChanged(at);
                        } else {
                            // at was taken before removal, so notifyItemRemoved still gets the row
                            // the product held.
                            products.remove(product);
                            notifyItemRemoved(at);
                        }
                        onCartRefresh.onRefresh(cart);
                    });

                } else {
                    // The tag 2 path opens CartActivity with the product id under product_id.
                    Intent intent = new Intent(activity, CartActivity.class);
                    intent.putExtra("product_id", product.getId());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
