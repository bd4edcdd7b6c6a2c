/*
 * Binds the cart screen's views. inflate builds activity_cart and gives its root to bind. bind
 * finds the toolbar include, the pay button, two inner LinearLayouts, the cart list, a spinner and
 * two total text views, then returns them with the root. Lookups follow a fixed order and stop at
 * the first absent view, whose resource name goes into the thrown exception. ToolbarBinding.bind
 * wraps the appbar view before any other lookup runs.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_cart found by id.
 */
public final class ActivityCartBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button buttonProcessToPay;

  @NonNull
  public final LinearLayout linearLayoutEmpty;

  @NonNull
  public final LinearLayout linearLayoutNoEmpty;

  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textViewGrandTotal;

  @NonNull
  public final TextView textViewTotalBV;

  /**
   * Keeps the given views as they are and does no lookup. Each argument must already belong to the
   * same inflated activity_cart tree.
   */
  public ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull Button buttonProcessToPay, @NonNull LinearLayout linearLayoutEmpty,
      @NonNull LinearLayout linearLayoutNoEmpty, @NonNull RecyclerView recyclerViewCart,
      @NonNull Spinner spinner, @NonNull TextView textViewGrandTotal,
      @NonNull TextView textViewTotalBV) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonProcessToPay = buttonProcessToPay;
    this.linearLayoutEmpty = linearLayoutEmpty;
    this.linearLayoutNoEmpty = linearLayoutNoEmpty;
    this.recyclerViewCart = recyclerViewCart;
    this.spinner = spinner;
    this.textViewGrandTotal = textViewGrandTotal;
    this.textViewTotalBV = textViewTotalBV;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at addView. With false, parent may be null.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first missing id. Fails with ClassCastException if
   * every id is found but the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonProcessToPay;
      Button buttonProcessToPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessToPay == null) {
        break missingId;
      }

      id = R.id.linearLayoutEmpty;
      LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmpty == null) {
        break missingId;
      }

      // linearLayoutEmpty and linearLayoutNoEmpty are distinct ids, and both are required whatever
      // their visibility, since findViewById also finds hidden views.
      id = R.id.linearLayoutNoEmpty;
      LinearLayout linearLayoutNoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerViewCart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textViewGrandTotal;
      TextView textViewGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewGrandTotal == null) {
        break missingId;
      }

      id = R.id.textViewTotalBV;
      TextView textViewTotalBV = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalBV == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCartBinding((LinearLayout) rootView, binding_appbar, buttonProcessToPay,
          linearLayoutEmpty, linearLayoutNoEmpty, recyclerViewCart, spinner, textViewGrandTotal,
          textViewTotalBV);
    }
    // id here is the last one assigned before the break. For example, a missing spinner is
    // reported after the appbar, the button, the two layouts and the list were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
