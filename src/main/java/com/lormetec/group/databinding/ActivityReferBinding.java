/*
 * Wraps the activity_refer layout, either by inflating it or by taking a root that is already
 * inflated, and pairs it with its two buttons, found by id. Both inflate methods end in bind,
 * which throws NullPointerException naming the first missing id. When both buttons are missing,
 * only buttonReferA is named, because it is looked up first.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_refer found by id.
 */
public final class ActivityReferBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonReferA;

  @NonNull
  public final Button buttonReferB;

  /**
   * Takes views that are already found and checks nothing, so any caller other than bind must pass
   * the buttons of this layout.
   */
  public ActivityReferBinding(@NonNull LinearLayout rootView, @NonNull Button buttonReferA,
      @NonNull Button buttonReferB) {
    this.rootView = rootView;
    this.buttonReferA = buttonReferA;
    this.buttonReferB = buttonReferB;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes give no layout params until the root is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonReferA;
      Button buttonReferA = ViewBindings.findChildViewById(rootView, id);
      if (buttonReferA == null) {
        break missingId;
      }

      id = R.id.buttonReferB;
      Button buttonReferB = ViewBindings.findChildViewById(rootView, id);
      if (buttonReferB == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityReferBinding((LinearLayout) rootView, buttonReferA, buttonReferB);
    }
    // getResourceName turns the id into its full name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
