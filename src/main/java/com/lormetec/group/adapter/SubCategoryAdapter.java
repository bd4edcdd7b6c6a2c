/*
 * Shows sub-categories as image-and-name cells in a RecyclerView and keeps one cell selected. A
 * tap stores the new position in selectedItem and rebinds the old and new cells, so only the
 * selected cell shows the primary color and the thick border. When the host is a ProductActivity,
 * the tap also passes the sub-category id to updateCategory. add and clear do not notify, so
 * callers must refresh the adapter after changing the list.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetec.group.R;
import com.lormetec.group.activity.ProductActivity;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.AdapterSubCategoryBinding;
import com.lormetec.group.model.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {

    public final Activity activity;

    public final List<SubCategory> subCategories;
    /**
     * Index into subCategories of the highlighted cell, or -1 before any tap.
     */
    public int selectedItem = -1;

    public SubCategoryAdapter(Activity activity) {
        this.activity = activity;
        this.subCategories = new ArrayList<>();
    }

    @NonNull
    @Override
    public SubCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSubCategoryBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapter.ViewHolder holder, int position) {
        SubCategory subCategory = subCategories.get(position);

        // The logo serves as both the placeholder and the error image.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo);

        Glide.with(activity)
                .load(Utility.getGlideURL(subCategory.getImage(), activity))
                .apply(requestOptions)
                .into(holder.binding.imageView);

        holder.binding.textView.setText(subCategory.getName());

        int color;

        // Both branches set the color and the border width, because a recycled holder keeps the
        // styling of the cell it showed before.
        if (position == selectedItem) {
            color = ContextCompat.getColor(holder.binding.imageView.getContext(), R.color.colorPrimary);
            holder.binding.imageView.setBorderWidth(5);
        } else {
            color = Color.BLACK;
            holder.binding.imageView.setBorderWidth(1);
        }

        holder.binding.imageView.setBorderColor(color);
        holder.binding.textView.setTextColor(color);

    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public void add(SubCategory subCategory) {
        this.subCategories.add(subCategory);
    }

    public void clear() {
        subCategories.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final AdapterSubCategoryBinding binding;

        public ViewHolder(AdapterSubCategoryBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            this.binding.getRoot().setOnClickListener(v -> {

                // The old selection is kept so both cells are rebound: moving from 2 to 5 redraws
                // cells 2 and 5, and the other cells keep their colors.
                int current = selectedItem;

                selectedItem = getAdapterPosition();

                SubCategory subCategory = subCategories.get(selectedItem);

                notifyItemChanged(current);
                notifyItemChanged(selectedItem);

                if (activity instanceof ProductActivity) {
                    ((ProductActivity) activity).updateCategory(subCategory.getId());
                }
            });

        }
    }

}
