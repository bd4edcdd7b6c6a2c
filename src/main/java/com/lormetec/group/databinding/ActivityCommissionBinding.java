/*
 * Binds the commission screen's views. inflate builds activity_commission and hands its root to
 * bind. bind finds the toolbar include, an inner LinearLayout, two lists and a total text view by
 * id, then returns them with the root. Lookups go in a fixed order, stop at the first id not found
 * and report it by resource name. ToolbarBinding.bind wraps the appbar view before the other
 * lookups.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_commission found by id.
 */
public final class ActivityCommissionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final LinearLayout layoutNoIncome;

  @NonNull
  public final RecyclerView recyclerViewCommission;

  @NonNull
  public final RecyclerView recyclerViewCommissionType;

  @NonNull
  public final TextView textViewTotalIncome;

  /**
   * Stores the six views without checks. bind is the caller that has already found each one under
   * rootView.
   */
  public ActivityCommissionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull LinearLayout layoutNoIncome, @NonNull RecyclerView recyclerViewCommission,
      @NonNull RecyclerView recyclerViewCommissionType, @NonNull TextView textViewTotalIncome) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutNoIncome = layoutNoIncome;
    this.recyclerViewCommission = recyclerViewCommission;
    this.recyclerViewCommissionType = recyclerViewCommissionType;
    this.textViewTotalIncome = textViewTotalIncome;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. Passing a parent
   * without attaching still gives the root layout params built from that parent.
   */
  @NonNull
  public static ActivityCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.layoutNoIncome;
      LinearLayout layoutNoIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoIncome == null) {
        break missingId;
      }

      // Two separate RecyclerViews are required. If their ids were swapped in the layout, each
      // list would be bound to the other's field with no error here.
      id = R.id.recyclerViewCommission;
      RecyclerView recyclerViewCommission = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCommission == null) {
        break missingId;
      }

      id = R.id.recyclerViewCommissionType;
      RecyclerView recyclerViewCommissionType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCommissionType == null) {
        break missingId;
      }

      id = R.id.textViewTotalIncome;
      TextView textViewTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalIncome == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCommissionBinding((LinearLayout) rootView, binding_appbar, layoutNoIncome,
          recyclerViewCommission, recyclerViewCommissionType, textViewTotalIncome);
    }
    // Only a break reaches this line, so id names the failing lookup. A layout without
    // textViewTotalIncome reports it after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
