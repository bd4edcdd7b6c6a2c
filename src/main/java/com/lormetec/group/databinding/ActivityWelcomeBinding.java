/*
 * Turns the activity_welcome layout into typed references: inflate parses it detached, bind finds
 * the splash image and the version text by id, and the constructor keeps them together with the
 * RelativeLayout root. A binding exists only if both views were found, so its fields can be used
 * without null checks.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_welcome found by id.
 */
public final class ActivityWelcomeBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewSplashImage;

  @NonNull
  public final TextView textViewVersion;

  public ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewSplashImage, @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.imageViewSplashImage = imageViewSplashImage;
    this.textViewVersion = textViewVersion;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imageViewSplashImage is checked before textViewVersion, so when both are absent the error
   * names imageViewSplashImage.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageViewSplashImage;
      // A view with this id but of a type other than ImageView fails here with a
      // ClassCastException, not at later use.
      ImageView imageViewSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplashImage == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, imageViewSplashImage,
          textViewVersion);
    }
    // id still holds the value whose lookup failed, because each check assigns id just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
