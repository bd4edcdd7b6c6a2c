/*
 * Shows category tiles with an image and a name; tapping a tile opens ProductActivity for that
 * category. add() and clear() change the list without notifying, so the caller must call a notify
 * method after changing it.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetec.group.R;
import com.lormetec.group.activity.ProductActivity;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.AdapterCategoryBinding;
import com.lormetec.group.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    public final List<Category> categories;
    public final Activity activity;

    public CategoryAdapter(Activity activity) {
        categories = new ArrayList<>();
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(AdapterCategoryBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category category = categories.get(position);

        // The logo serves as both placeholder and error image, so a slow or failed load still
        // shows a picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo);

        // Binding Glide to the activity stops pending loads when the activity is destroyed.
        Glide.with(activity)
                .load(Utility.getGlideURL(category.getImg(), activity))
                .apply(options)
                .into(holder.binding.imageViewCategory);
        holder.binding.textViewCategoryName.setText(category.getName());

        // A new listener is set on each bind, so it captures the category now at this position. It
        // replaces the listener left from an earlier bind of a recycled holder.
        holder.binding
                .getRoot()
                .setOnClickListener(view -> {
                    Intent intent = new Intent(activity, ProductActivity.class);
                    // The category id travels under the key "extra_1", and the receiving screen
                    // has to read it with the same key.
                    intent.putExtra("extra_1", category.getId());
                    activity.startActivity(intent);
                });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void add(Category category) {
        categories.add(category);
    }

    public void clear() {
        categories.clear();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final AdapterCategoryBinding binding;

        public MyViewHolder(AdapterCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
