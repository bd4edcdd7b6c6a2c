/*
 * Holds typed references to the five text views of one complaint item and to its LinearLayout
 * root. inflate builds the tree from R.layout.adapter_complaint and passes it to bind. bind looks
 * up each child by id and either returns a new binding or throws, naming the first id it could not
 * find. bind can also be called on a view inflated elsewhere, and getRoot returns the top view to
 * attach or show.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class AdapterComplaintBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewComplaintDetail;

  @NonNull
  public final TextView textViewComplaintHeading;

  @NonNull
  public final TextView textViewComplaintStatus;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewStatusLine;

  public AdapterComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewComplaintDetail, @NonNull TextView textViewComplaintHeading,
      @NonNull TextView textViewComplaintStatus, @NonNull TextView textViewDate,
      @NonNull TextView textViewStatusLine) {
    this.rootView = rootView;
    this.textViewComplaintDetail = textViewComplaintDetail;
    this.textViewComplaintHeading = textViewComplaintHeading;
    this.textViewComplaintStatus = textViewComplaintStatus;
    this.textViewDate = textViewDate;
    this.textViewStatusLine = textViewStatusLine;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while the parent
    // still supplies layout params; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.adapter_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterComplaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view just missed; with
      // textViewDate and textViewStatusLine both absent, the checks stop at textViewDate and only
      // it is reported.
      id = R.id.textViewComplaintDetail;
      TextView textViewComplaintDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewComplaintDetail == null) {
        break missingId;
      }

      id = R.id.textViewComplaintHeading;
      TextView textViewComplaintHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewComplaintHeading == null) {
        break missingId;
      }

      id = R.id.textViewComplaintStatus;
      TextView textViewComplaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewComplaintStatus == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewStatusLine;
      TextView textViewStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusLine == null) {
        break missingId;
      }

      return new AdapterComplaintBinding((LinearLayout) rootView, textViewComplaintDetail,
          textViewComplaintHeading, textViewComplaintStatus, textViewDate, textViewStatusLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
