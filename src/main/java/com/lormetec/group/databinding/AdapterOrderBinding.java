/*
 * Holds the CardView root, a detail button and five text views of one order item. inflate builds
 * the tree from R.layout.adapter_order and hands it to bind. bind looks up buttonDetail first and
 * then the text views, returning a binding when all six are found. A missing view ends the lookups
 * and raises NullPointerException with that view's resource name.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class AdapterOrderBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Looked up as AppCompatButton; findChildViewById is generic, so a view of another class under
   * this id fails with ClassCastException at the assignment in bind rather than being reported
   * missing.
   */
  @NonNull
  public final AppCompatButton buttonDetail;

  @NonNull
  public final TextView textViewBusinessVolume;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMobile;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTotal;

  public AdapterOrderBinding(@NonNull CardView rootView, @NonNull AppCompatButton buttonDetail,
      @NonNull TextView textViewBusinessVolume, @NonNull TextView textViewDate,
      @NonNull TextView textViewMobile, @NonNull TextView textViewName,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.textViewBusinessVolume = textViewBusinessVolume;
    this.textViewDate = textViewDate;
    this.textViewMobile = textViewMobile;
    this.textViewName = textViewName;
    this.textViewTotal = textViewTotal;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item's own root, which bind casts to CardView; addView
    // attaches it when requested.
    View root = inflater.inflate(R.layout.adapter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view just missed; a layout
      // lacking buttonDetail is reported for that id even if text views are also absent.
      id = R.id.buttonDetail;
      AppCompatButton buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.textViewBusinessVolume;
      TextView textViewBusinessVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewBusinessVolume == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewMobile;
      TextView textViewMobile = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobile == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      return new AdapterOrderBinding((CardView) rootView, buttonDetail, textViewBusinessVolume,
          textViewDate, textViewMobile, textViewName, textViewTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
