/*
 * Renders cart lines with image, price, discount, GST and quantity, and sends quantity changes
 * through Utility.addToCart. Rows are filled with add() and emptied with clear(); neither
 * notifies, so the caller must notify after loading. A plus, minus or delete tap picks an action
 * code. Only when the callback reports success does the adapter change the local Product, notify
 * the affected row and ask the host to recompute totals, so the shown list lags each request until
 * its answer arrives.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetec.group.R;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.AdapterCartBinding;
import com.lormetec.group.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    public final Activity activity;
    public final List<Product> products;

    public final CartRefreshListener cartRefreshListener;

    public CartAdapter(Activity activity, CartRefreshListener cartRefreshListener) {
        this.activity = activity;
        products = new ArrayList<>();
        this.cartRefreshListener = cartRefreshListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterCartBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = products.get(position);

        // The logo is both the placeholder and the error image, so a row shows the logo instead of
        // a blank or a previous product's picture while loading or after a failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo);

        // The application context ties the load to the app's lifetime rather than to the
        // activity's.
        Glide.with(activity.getApplicationContext())
                .load(product.getURL(activity))
                .apply(options)
                .into(holder.binding.imageView);
        holder.binding.textViewName.setText(product.getName());
        holder.binding.textViewPriceAfterDiscount.setText(String.format(Locale.UK, "₹%.2f", product.getDp()));

        // Savings are mrp minus dp, with mrp struck through. For example, mrp 500 and dp 450 give
        // "₹50.00 Discount" beside a struck "₹500.00".
        if (product.isDiscount()) {
            holder.binding.textViewDiscount.setVisibility(View.VISIBLE);
            holder.binding.textViewPrice.setVisibility(View.VISIBLE);
            holder.binding.textViewDiscount.setText(String.format(Locale.UK, "₹%.2f Discount", (product.getMrp() - product.getDp())));
            holder.binding.textViewPrice.setText(String.format(Locale.UK, "₹%.2f", product.getMrp()));
            // OR-ing keeps the view's other paint flags intact while adding the strike-through.
            holder.binding.textViewPrice.setPaintFlags(holder.binding.textViewPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.binding.textViewDiscount.setVisibility(View.GONE);
            holder.binding.textViewPrice.setVisibility(View.GONE);
        }

        // The GST line appears only for a positive rate. %% prints a literal percent sign, so 18
        // gives "GST 18.00% (included)".
        if (product.getGst() > 0) {
            holder.binding.textViewGST.setVisibility(View.VISIBLE);
            holder.binding.textViewGST.setText(String.format(Locale.UK, "GST %.2f%% (included)", product.getGst()));
        } else {
            holder.binding.textViewGST.setVisibility(View.GONE);
        }

        // At quantity 1 the minus button is greyed out and disabled, so the quantity can't be
        // lowered to 0 from here; the delete button removes the line.
        if (product.getQuantity() == 1) {
            holder.binding.imageViewMinus.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
            holder.binding.imageViewMinus.setEnabled(false);
        } else {
            holder.binding.imageViewMinus.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary));
            holder.binding.imageViewMinus.setEnabled(true);
        }

        holder.binding.textViewQuantity.setText(String.format(Locale.UK, "%d", product.getQuantity()));
        // The line total is dp times quantity: 450 × 3 gives "₹1350.00". Locale.UK keeps the
        // decimal separator a dot whatever the device locale.
        holder.binding.textViewTotalPrice.setText(String.format(Locale.UK, "₹%.2f", (product.getDp() * product.getQuantity())));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Does not notify; after adding, the caller must call notifyDataSetChanged or a similar
     * method.
     */
    public void add(Product product) {
        products.add(product);
    }

    public void clear() {
        products.clear();
    }

    /**
     * Like List.get, this throws IndexOutOfBoundsException for a position outside 0 to size-1.
     */
    public Product getProduct(int position) {
        return products.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final AdapterCartBinding binding;

        public ViewHolder(AdapterCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.imageViewMinus.setOnClickListener(this);
            this.binding.imageViewPlus.setOnClickListener(this);
            this.binding.buttonDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The callback notifies the row where the product stands when the answer arrives, as
            // an earlier answer may have removed a row above it.
            int position = getAdapterPosition();
            Product product = products.get(position);

            // 1 = increase, 2 = decrease, 3 = remove from cart
            int pm = 3;

            // Any other clicked view, which is the delete button, keeps the default 3.
            if (v.getId() == R.id.imageViewPlus) {
                pm = 1;
            } else if (v.getId() == R.id.imageViewMinus) {
                pm = 2;
            }

            Utility.addToCart(activity, product.getId(), pm, (success, action, cart) -> {
                // A refused change leaves the line as it is.
                if (!success) return;
                int at = products.indexOf(product);
                // The branch follows the action the callback returns, not pm, so the displayed
                // change matches what the callback reports.
                if (action == 1) {
                    product.addQuantity();
                    notifyItemChanged(at);
                } else if (action == 2) {
                    product.removeQuantity();
                    notifyItemChanged(at);
                } else {
                    products.remove(product);
                    notifyItemRemoved(at);
                }
                // Called after every change, including removal, so the host can recompute cart
                // totals.
                cartRefreshListener.onRefreshCart();
            });
        }
    }

    public interface CartRefreshListener {
        void onRefreshCart();
    }
}
