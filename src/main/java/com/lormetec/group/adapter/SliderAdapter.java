/*
 * Feeds a ViewPager with one image page per Slider, loaded through Glide from the URL that
 * Utility.getGlideURL builds. Only clear notifies the pager, so callers that fill the list with
 * add must call notifyDataSetChanged themselves. The pager then calls instantiateItem and
 * destroyItem as pages come and go, and the returned root view serves as each page's key.
 */
package com.lormetec.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lormetec.group.R;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.AdapterSliderBinding;
import com.lormetec.group.model.Slider;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends PagerAdapter {

    public final List<Slider> sliders;
    public final Context context;

    public SliderAdapter(Context context) {
        this.context = context;
        sliders = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so comparing by identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflating against a throwaway FrameLayout with attach set to false resolves the layout
        // params without attaching the view; the real container receives it below.
        AdapterSliderBinding binding = AdapterSliderBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);

        Slider slider = sliders.get(position);

        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo);

        // Disk caching is off, so every page creation fetches the image again; the logo covers
        // both loading and failure.
        Glide.with(context)
                .load(Utility.getGlideURL(slider.getImg(), context))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(requestOptions)
                .into(binding.imageViewPager);

        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void clear() {
        sliders.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not notify the pager; call notifyDataSetChanged after a batch of adds.
     */
    public void add(Slider slider) {
        sliders.add(slider);
    }

}
