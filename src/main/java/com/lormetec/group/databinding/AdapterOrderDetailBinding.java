/*
 * Holds the CardView root, an image view and six text views of one order detail item. inflate
 * builds the tree from R.layout.adapter_order_detail and passes it to bind. bind checks seven ids
 * in order and returns a binding holding all of them. At the first id with no matching child, bind
 * leaves its labeled block and throws NullPointerException carrying that id's resource name.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class AdapterOrderDetailBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Checked first in bind, so a layout without imageView is reported for it regardless of the text
   * views.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewBusinessVolume;

  @NonNull
  public final TextView textViewGst;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Stores the given references without checks; only bind verifies that each view exists.
   */
  public AdapterOrderDetailBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewBusinessVolume, @NonNull TextView textViewGst,
      @NonNull TextView textViewName, @NonNull TextView textViewPrice,
      @NonNull TextView textViewQuantity, @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewBusinessVolume = textViewBusinessVolume;
    this.textViewGst = textViewGst;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
    this.textViewTotal = textViewTotal;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the CardView root that bind casts; addView then
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewBusinessVolume;
      TextView textViewBusinessVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusinessVolume == null) {
        break missingId;
      }

      // textViewGst is the third check; if it and textViewTotal are both missing, the block breaks
      // here and only textViewGst is named.
      id = R.id.textViewGst;
      TextView textViewGst = ViewBindings.findChildViewById(rootView, id);
      if (textViewGst == null) {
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

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the CardView cast throws
      // ClassCastException if the root is some other class.
      return new AdapterOrderDetailBinding((CardView) rootView, imageView, textViewBusinessVolume,
          textViewGst, textViewName, textViewPrice, textViewQuantity, textViewTotal);
    }
    // getResourceName maps the stored id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
