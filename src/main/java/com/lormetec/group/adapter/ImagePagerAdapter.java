/*
 * Feeds a ViewPager2 with one ImageFragment per image string, passing the string and its index to
 * ImageFragment.newInstance. The list is stored as given, not copied, so the page count follows
 * later changes to the caller's list.
 */
package com.lormetec.group.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lormetec.group.fragment.ImageFragment;

import java.util.List;

public class ImagePagerAdapter extends FragmentStateAdapter {

    public final List<String> images;

    public ImagePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<String> images) {
        super(fragmentActivity);
        this.images = images;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return ImageFragment.newInstance(images.get(position), position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnImageClick {
        void onClickImage(int position);
    }
}
