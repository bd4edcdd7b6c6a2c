/*
 * Inflates or wraps the activity_product layout and exposes its toolbar and two lists, one under
 * recyclerViewCategory and one under recyclerViewProduct. Both inflate overloads finish in bind,
 * which resolves the appbar into a ToolbarBinding and then finds the two lists. It returns a
 * binding only when all three are found and otherwise throws with the first missing resource name.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_product found by id.
 */
public final class ActivityProductBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  /**
   * Two RecyclerView fields with distinct ids; bind looks them up separately, so the layout needs
   * both.
   */
  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  /**
   * Plain assignment of the four references; no lookup or validation happens here.
   */
  public ActivityProductBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RecyclerView recyclerViewProduct) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewProduct = recyclerViewProduct;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view leaves the root already attached to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      // Checked after recyclerViewCategory, so that one is reported first if both are missing.
      id = R.id.recyclerViewProduct;
      RecyclerView recyclerViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProduct == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProductBinding((LinearLayout) rootView, binding_appbar,
          recyclerViewCategory, recyclerViewProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception; callers get either a complete binding or this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
