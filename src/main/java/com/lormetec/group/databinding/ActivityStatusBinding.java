/*
 * Wraps the activity_status layout so callers reach its root FrameLayout, one button, one image
 * and two text views through typed final fields instead of repeated id lookups. Either inflate
 * method builds the view tree from the layout and hands it to bind, and bind can also wrap a tree
 * that was inflated elsewhere. bind resolves the children by id in a fixed order and throws on the
 * first one that is absent, so a returned object always has every field set.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class ActivityStatusBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button buttonGotoOrderDetail;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  public ActivityStatusBinding(@NonNull FrameLayout rootView, @NonNull Button buttonGotoOrderDetail,
      @NonNull ImageView imageViewTop, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonGotoOrderDetail = buttonGotoOrderDetail;
    this.imageViewTop = imageViewTop;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and its layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it never attaches the view itself; the parent only shapes the
    // root's layout params, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_status, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonGotoOrderDetail;
      Button buttonGotoOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotoOrderDetail == null) {
        break missingId;
      }

      id = R.id.imageViewTop;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new ActivityStatusBinding((FrameLayout) rootView, buttonGotoOrderDetail, imageViewTop,
          textViewMessage, textViewTitle);
    }
    // id still holds the lookup that failed: if the button was found but the image was not, it
    // equals R.id.imageViewTop, and getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
