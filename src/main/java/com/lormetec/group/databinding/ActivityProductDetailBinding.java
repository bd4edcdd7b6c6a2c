/*
 * Inflates or wraps the activity_product_detail layout and holds its toolbar, an add-to-cart
 * button, nine text views and a ViewPager2. inflate builds the tree detached, adds it to parent
 * only on request, and hands it to bind. bind resolves twelve ids in a fixed order below the root,
 * wrapping the appbar view in a ToolbarBinding before continuing. It either returns a binding with
 * every field set or throws for the first id it cannot find.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lormetec.group.R;

/**
 * Holds the views of activity_product_detail found by id.
 */
public final class ActivityProductDetailBinding {
  /**
   * Top of the tree; every other view here was found below it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested ToolbarBinding built from the view under id appbar.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button buttonAddToCart;

  /**
   * BV and PV are looked up as separate ids, textViewBV and textViewPV.
   */
  @NonNull
  public final TextView textViewBV;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewGST;

  @NonNull
  public final TextView textViewIndicator;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPV;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceAfterDiscount;

  /**
   * ViewPager2 from androidx; no adapter is set by this binding.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores thirteen references in declaration order with no lookups; only bind guarantees they
   * exist.
   */
  public ActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appbar, @NonNull Button buttonAddToCart, @NonNull TextView textViewBV,
      @NonNull TextView textViewDescription, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewGST, @NonNull TextView textViewIndicator,
      @NonNull TextView textViewName, @NonNull TextView textViewPV, @NonNull TextView textViewPrice,
      @NonNull TextView textViewPriceAfterDiscount, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonAddToCart = buttonAddToCart;
    this.textViewBV = textViewBV;
    this.textViewDescription = textViewDescription;
    this.textViewDiscount = textViewDiscount;
    this.textViewGST = textViewGST;
    this.textViewIndicator = textViewIndicator;
    this.textViewName = textViewName;
    this.textViewPV = textViewPV;
    this.textViewPrice = textViewPrice;
    this.textViewPriceAfterDiscount = textViewPriceAfterDiscount;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is left detached with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Only the first missing id is reported: if textViewGST and viewPager2 are both absent, the
    // message names textViewGST and viewPager2 is never looked up.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Built before the other lookups, so an error from ToolbarBinding.bind surfaces ahead of any
      // missing button or text view.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonAddToCart;
      Button buttonAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCart == null) {
        break missingId;
      }

      id = R.id.textViewBV;
      TextView textViewBV = ViewBindings.findChildViewById(rootView, id);
      if (textViewBV == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewGST;
      TextView textViewGST = ViewBindings.findChildViewById(rootView, id);
      if (textViewGST == null) {
        break missingId;
      }

      id = R.id.textViewIndicator;
      TextView textViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndicator == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPV;
      TextView textViewPV = ViewBindings.findChildViewById(rootView, id);
      if (textViewPV == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      // A separate id from textViewPrice; both must be present in the layout.
      id = R.id.textViewPriceAfterDiscount;
      TextView textViewPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceAfterDiscount == null) {
        break missingId;
      }

      // Last lookup; the view must be a ViewPager2, or the cast at this assignment throws
      // ClassCastException.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProductDetailBinding((LinearLayout) rootView, binding_appbar,
          buttonAddToCart, textViewBV, textViewDescription, textViewDiscount, textViewGST,
          textViewIndicator, textViewName, textViewPV, textViewPrice, textViewPriceAfterDiscount,
          viewPager2);
    }
    // id still holds the failed lookup's value; getResourceName gives its package:type/entry form,
    // e.g. one ending in id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
