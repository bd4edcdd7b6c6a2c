/*
 * Binds one adapter_cart layout, whose root is a CardView, exposing a button, three image views
 * and eight text views as final fields. Unlike the activity bindings, only the three-argument
 * inflate exists, so every caller states the parent and whether to attach. inflate builds the tree
 * and defers to bind, which runs twelve id lookups in field order and throws a
 * NullPointerException naming the first id with no matching view. The object keeps only
 * references; reading or setting what the views show is left to the caller.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class AdapterCartBinding {
  /**
   * The CardView at the layout's root; getRoot returns this same reference.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewMinus;

  @NonNull
  public final ImageView imageViewPlus;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewGST;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceAfterDiscount;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTotalPrice;

  /**
   * Stores the given views as passed; no lookup happens here, so the fields hold whatever the
   * caller supplies, whereas bind passes views found under one root.
   */
  public AdapterCartBinding(@NonNull CardView rootView, @NonNull Button buttonDelete,
      @NonNull ImageView imageView, @NonNull ImageView imageViewMinus,
      @NonNull ImageView imageViewPlus, @NonNull TextView textViewDetail,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewGST,
      @NonNull TextView textViewName, @NonNull TextView textViewPrice,
      @NonNull TextView textViewPriceAfterDiscount, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewTotalPrice) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.imageView = imageView;
    this.imageViewMinus = imageViewMinus;
    this.imageViewPlus = imageViewPlus;
    this.textViewDetail = textViewDetail;
    this.textViewDiscount = textViewDiscount;
    this.textViewGST = textViewGST;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewPriceAfterDiscount = textViewPriceAfterDiscount;
    this.textViewQuantity = textViewQuantity;
    this.textViewTotalPrice = textViewTotalPrice;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent, if any, only shapes the root's
    // layout params, and addView below attaches on request.
    View root = inflater.inflate(R.layout.adapter_cart, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error always names the
      // earliest one in this sequence.
      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewMinus;
      ImageView imageViewMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinus == null) {
        break missingId;
      }

      id = R.id.imageViewPlus;
      ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlus == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      // With the seven earlier views found but textViewGST missing, id is left as R.id.textViewGST
      // at the break and that name appears in the thrown message.
      id = R.id.textViewGST;
      TextView textViewGST = ViewBindings.findChildViewById(rootView, id);
      if (textViewGST == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewPriceAfterDiscount;
      TextView textViewPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceAfterDiscount == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the layout's root must be a CardView for
      // the cast to pass.
      return new AdapterCartBinding((CardView) rootView, buttonDelete, imageView, imageViewMinus,
          imageViewPlus, textViewDetail, textViewDiscount, textViewGST, textViewName, textViewPrice,
          textViewPriceAfterDiscount, textViewQuantity, textViewTotalPrice);
    }
    // id holds the last lookup tried, which is the failing one, and getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
