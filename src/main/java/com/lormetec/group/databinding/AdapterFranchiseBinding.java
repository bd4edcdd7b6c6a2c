/*
 * Holds the CardView root and six text views of one franchise item. inflate builds the tree from
 * R.layout.adapter_franchise without attaching it, optionally adds it to the parent, then calls
 * bind. bind checks the six ids in a fixed order. It either returns a binding holding a non-null
 * view for each field or throws a NullPointerException naming the first missing one.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class AdapterFranchiseBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewFranchiseCode;

  @NonNull
  public final TextView textViewFranchiseName;

  @NonNull
  public final TextView textViewOwnerName;

  @NonNull
  public final TextView textViewStatus;

  /**
   * Stores the references as given with no checks; bind is the path that verifies each view
   * exists.
   */
  public AdapterFranchiseBinding(@NonNull CardView rootView, @NonNull TextView textViewAddress,
      @NonNull TextView textViewDate, @NonNull TextView textViewFranchiseCode,
      @NonNull TextView textViewFranchiseName, @NonNull TextView textViewOwnerName,
      @NonNull TextView textViewStatus) {
    this.rootView = rootView;
    this.textViewAddress = textViewAddress;
    this.textViewDate = textViewDate;
    this.textViewFranchiseCode = textViewFranchiseCode;
    this.textViewFranchiseName = textViewFranchiseName;
    this.textViewOwnerName = textViewOwnerName;
    this.textViewStatus = textViewStatus;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_franchise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFranchiseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run address, date, franchise code, franchise name, owner name, status; if
      // textViewFranchiseCode and textViewOwnerName are both missing, the third check breaks and
      // only textViewFranchiseCode is named.
      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewFranchiseCode;
      TextView textViewFranchiseCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewFranchiseCode == null) {
        break missingId;
      }

      id = R.id.textViewFranchiseName;
      TextView textViewFranchiseName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFranchiseName == null) {
        break missingId;
      }

      id = R.id.textViewOwnerName;
      TextView textViewOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwnerName == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      return new AdapterFranchiseBinding((CardView) rootView, textViewAddress, textViewDate,
          textViewFranchiseCode, textViewFranchiseName, textViewOwnerName, textViewStatus);
    }
    // Reachable only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
