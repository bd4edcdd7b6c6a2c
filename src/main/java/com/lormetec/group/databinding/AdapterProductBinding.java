/*
 * Holds the CardView root, an add-to-cart button, an image view and five text views of one product
 * item. inflate builds the tree from R.layout.adapter_product, optionally attaches it, and calls
 * bind. bind looks the children up by id in a fixed order and returns a binding only when all
 * seven are present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class AdapterProductBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Taken as AppCompatButton; the generic lookup casts on assignment, so a child of another class
   * under this id throws ClassCastException instead of being reported missing.
   */
  @NonNull
  public final AppCompatButton buttonAddToCart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewBV;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPV;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceAfterDiscount;

  /**
   * Takes the references as given with no checks; bind is what confirms each one exists.
   */
  public AdapterProductBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton buttonAddToCart, @NonNull ImageView imageView,
      @NonNull TextView textViewBV, @NonNull TextView textViewName, @NonNull TextView textViewPV,
      @NonNull TextView textViewPrice, @NonNull TextView textViewPriceAfterDiscount) {
    this.rootView = rootView;
    this.buttonAddToCart = buttonAddToCart;
    this.imageView = imageView;
    this.textViewBV = textViewBV;
    this.textViewName = textViewName;
    this.textViewPV = textViewPV;
    this.textViewPrice = textViewPrice;
    this.textViewPriceAfterDiscount = textViewPriceAfterDiscount;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the CardView root itself rather than parent; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.adapter_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonAddToCart;
      AppCompatButton buttonAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCart == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewBV;
      TextView textViewBV = ViewBindings.findChildViewById(rootView, id);
      if (textViewBV == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // textViewPV is the fifth check; with it and textViewPriceAfterDiscount both absent, the
      // block breaks here and only textViewPV is named.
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

      id = R.id.textViewPriceAfterDiscount;
      TextView textViewPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceAfterDiscount == null) {
        break missingId;
      }

      // Runs only once all seven lookups are non-null; the CardView cast throws ClassCastException
      // for a root of another class.
      return new AdapterProductBinding((CardView) rootView, buttonAddToCart, imageView, textViewBV,
          textViewName, textViewPV, textViewPrice, textViewPriceAfterDiscount);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
