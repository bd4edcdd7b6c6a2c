/*
 * Lists orders, one row per Order, with business volume, rupee total, name, mobile number and
 * date. Each row's detail button opens OrderDetailActivity for that order. Orders are added and
 * cleared through the public methods, and the caller notifies the adapter.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.activity.OrderDetailActivity;
import com.lormetec.group.databinding.AdapterOrderBinding;
import com.lormetec.group.model.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    public final Activity activity;
    public final List<Order> orders;

    public OrderAdapter(Activity activity) {
        this.activity = activity;
        orders = new ArrayList<>();
    }

    public void add(Order order) {
        orders.add(order);
    }

    public void clear() {
        orders.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterOrderBinding
                .inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Order order = orders.get(position);
        // Business volume is a plain number with two decimals and no currency sign, while the
        // total carries ₹; Locale.UK keeps the dot as decimal separator.
        holder.binding.textViewBusinessVolume.setText(String.format(Locale.UK, "%.2f", order.getBv()));
        holder.binding.textViewTotal.setText(String.format(Locale.UK, "₹%.2f", order.getTotal()));
        holder.binding.textViewName.setText(order.getName());
        holder.binding.textViewMobile.setText(order.getNumber());
        holder.binding.textViewDate.setText(order.getDate());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterOrderBinding binding;

        public ViewHolder(AdapterOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is set once per holder and looks up the order at click time through
            // getAdapterPosition, so a recycled row opens the order it shows now.
            binding.buttonDetail.setOnClickListener(view -> {
                Order order = orders.get(getAdapterPosition());
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                // The order id travels under the key general_key, which OrderDetailActivity has to
                // read under the same name.
                intent.putExtra("general_key", order.getId());
                activity.startActivity(intent);
            });
        }
    }
}
