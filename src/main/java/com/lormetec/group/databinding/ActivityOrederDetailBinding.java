/*
 * Inflates or wraps the activity_oreder_detail layout and holds its toolbar, a detail list and
 * five text views. inflate creates the tree without attaching it, adds it to parent only on
 * request, then passes it to bind. bind checks seven ids one at a time under the root, wrapping
 * the appbar view in a ToolbarBinding on the way. It either builds the binding with every
 * reference set or throws for the first id it misses.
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
 * Holds the views of activity_oreder_detail found by id.
 */
public final class ActivityOrederDetailBinding {
  /**
   * Layout root, cast by bind to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wrapper over the included toolbar, produced by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final RecyclerView recyclerViewOrderDetail;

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

  /**
   * Takes the eight references in declaration order and stores them unchanged; it does no lookups,
   * so only bind ensures none is missing.
   */
  public ActivityOrederDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull RecyclerView recyclerViewOrderDetail, @NonNull TextView textViewBusinessVolume,
      @NonNull TextView textViewDate, @NonNull TextView textViewMobile,
      @NonNull TextView textViewName, @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerViewOrderDetail = recyclerViewOrderDetail;
    this.textViewBusinessVolume = textViewBusinessVolume;
    this.textViewDate = textViewDate;
    this.textViewMobile = textViewMobile;
    this.textViewName = textViewName;
    this.textViewTotal = textViewTotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrederDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached and has no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrederDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_oreder_detail, parent, false);
    // parent is marked Nullable but must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrederDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Seven lookups in field order; the first null stops the rest, e.g. a layout lacking
    // textViewDate and textViewName reports only textViewDate.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.recyclerViewOrderDetail;
      RecyclerView recyclerViewOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderDetail == null) {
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOrederDetailBinding((LinearLayout) rootView, binding_appbar,
          recyclerViewOrderDetail, textViewBusinessVolume, textViewDate, textViewMobile,
          textViewName, textViewTotal);
    }
    // getResourceName resolves id to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
