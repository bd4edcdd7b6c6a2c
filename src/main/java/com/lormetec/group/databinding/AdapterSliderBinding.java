/*
 * Wraps an item layout whose root is itself an ImageView, so there are no children to look up.
 * inflate builds it from R.layout.adapter_slider. bind exposes the same view as both rootView and
 * imageViewPager.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lormetec.group.R;

public final class AdapterSliderBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageViewPager;

  public AdapterSliderBinding(@NonNull ImageView rootView, @NonNull ImageView imageViewPager) {
    this.rootView = rootView;
    this.imageViewPager = imageViewPager;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSliderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this one object; the cast throws ClassCastException if the root is not
    // an ImageView.
    ImageView imageViewPager = (ImageView) rootView;

    return new AdapterSliderBinding((ImageView) rootView, imageViewPager);
  }
}
