/*
 * Turns one adapter_document row into typed references: inflate parses the row layout against the
 * given parent, bind finds the icon, the download icon and the label by id, and the constructor
 * holds them with the CardView root. There is no one-argument inflate, so each inflation names a
 * parent, which may be null, and an attach choice.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of one adapter_document row.
 */
public final class AdapterDocumentBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewDownload;

  @NonNull
  public final TextView textView;

  public AdapterDocumentBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewDownload, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewDownload = imageViewDownload;
    this.textView = textView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * For a RecyclerView, attachToParent must be false, since RecyclerView adds item views itself;
   * the parent still supplies the card's layout params.
   */
  @NonNull
  public static AdapterDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.adapter_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDocumentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Checks imageView, then imageViewDownload, then textView. A row layout lacking only textView
    // passes the first two checks and reports textView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewDownload;
      ImageView imageViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownload == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new AdapterDocumentBinding((CardView) rootView, imageView, imageViewDownload,
          textView);
    }
    // Reached only after a break, when id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
