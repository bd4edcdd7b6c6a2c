/*
 * Lists the items of one order, each row showing a product's name, quantity, price, GST rate,
 * business volume, line total and image. Numbers are formatted with Locale.UK. Glide loads the
 * image from a URL that Utility.getGlideURL builds from the item's image path, showing the logo
 * while loading or on failure. Rows are read-only, and the caller fills the list and notifies the
 * adapter.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetec.group.R;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.AdapterOrderDetailBinding;
import com.lormetec.group.model.OrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {

    public final Activity activity;

    public final List<OrderDetail> orderDetails = new ArrayList<>();

    public OrderDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    public void add(OrderDetail orderDetail) {
        orderDetails.add(orderDetail);
    }

    public void clear() {
        orderDetails.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterOrderDetailBinding
                .inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        OrderDetail orderDetail = orderDetails.get(position);
        holder.binding.textViewBusinessVolume.setText(String.format(Locale.UK, "%.2f", orderDetail.getBv()));
        // %% prints a literal percent sign, so a GST of 18 shows as 18.00%.
        holder.binding.textViewGst.setText(String.format(Locale.UK, "%.2f%%", orderDetail.getGst()));
        // getDp supplies the unit price shown; the total comes from getTotal and is not computed
        // here from price and quantity.
        holder.binding.textViewPrice.setText(String.format(Locale.UK, "₹%.2f", orderDetail.getDp()));
        holder.binding.textViewTotal.setText(String.format(Locale.UK, "₹%.2f", orderDetail.getTotal()));
        holder.binding.textViewName.setText(orderDetail.getName());
        // String.valueOf avoids setText(int), which would treat the quantity as a string resource
        // id.
        holder.binding.textViewQuantity.setText(String.valueOf(orderDetail.getQuantity()));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo);
        // Glide is tied to the activity's lifecycle, and a new into on the same view replaces any
        // earlier request for it.
        Glide.with(activity)
                .load(Utility.getGlideURL(orderDetail.getImg(), activity))
                .apply(options)
                .into(holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        return orderDetails.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterOrderDetailBinding binding;

        public ViewHolder(AdapterOrderDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
