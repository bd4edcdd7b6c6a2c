/*
 * Binds the crop screen's views. inflate builds activity_crop and passes its root to bind. bind
 * finds two buttons, a FrameLayout, an ImageView, an inner LinearLayout, a toolbar and the plain
 * viewCrop view, then returns them with the root. Unlike the other bindings here, there is no
 * appbar include to wrap; the Toolbar is looked up directly as an androidx appcompat Toolbar.
 * Lookups stop at the first missing id, which is reported by resource name.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_crop found by id. viewCrop sits in a RelativeLayout, whose margins
 * place the crop frame.
 */
public final class ActivityCropBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutIntro;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewCrop;

  /**
   * Stores the views as given. viewCrop is typed View, so any widget with that id satisfies it.
   */
  public ActivityCropBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDone,
      @NonNull Button buttonOK, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutIntro, @NonNull Toolbar toolbar, @NonNull View viewCrop) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonOK = buttonOK;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayoutIntro = linearLayoutIntro;
    this.toolbar = toolbar;
    this.viewCrop = viewCrop;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. A non-null parent without attaching
   * only supplies layout params for the root.
   */
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayoutIntro;
      LinearLayout linearLayoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIntro == null) {
        break missingId;
      }

      // The view with this id must be an androidx.appcompat Toolbar. The generic lookup result is
      // cast to Toolbar on assignment, so a platform android.widget.Toolbar fails here with
      // ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // viewCrop only has to exist, since its type is checked no further than View.
      id = R.id.viewCrop;
      View viewCrop = ViewBindings.findChildViewById(rootView, id);
      if (viewCrop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCropBinding((LinearLayout) rootView, buttonDone, buttonOK, frameLayout,
          imageView, linearLayoutIntro, toolbar, viewCrop);
    }
    // id holds the failing lookup. For example, a layout without imageView reports it after
    // buttonDone, buttonOK and frameLayout were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
