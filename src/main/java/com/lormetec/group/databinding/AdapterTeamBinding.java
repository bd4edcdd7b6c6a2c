/*
 * Holds direct references to the views of the adapter_team layout: a LinearLayout root with a
 * checkbox, a nested RecyclerView and four text views. Callers can use inflate, which inflates the
 * layout and binds it in one step. Callers that already hold an inflated root can pass it to bind
 * instead. bind looks up each child by id in a fixed order and returns a binding only if every
 * lookup succeeds. The first missing id ends the lookup with a NullPointerException that names
 * that resource.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class AdapterTeamBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDetail;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNo;

  @NonNull
  public final TextView textViewSNo;

  public AdapterTeamBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewDetail,
      @NonNull TextView textViewName, @NonNull TextView textViewNo, @NonNull TextView textViewSNo) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.recyclerView = recyclerView;
    this.textViewDetail = textViewDetail;
    this.textViewName = textViewName;
    this.textViewNo = textViewNo;
    this.textViewSNo = textViewSNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. This makes inflate return the
    // layout's own root rather than the parent, so bind receives the LinearLayout it casts. The
    // root is added to the parent only when the caller asks for it.
    View root = inflater.inflate(R.layout.adapter_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeamBinding bind(@NonNull View rootView) {
    int id;
    // The id of each view is stored in id before that view is searched for. When a break leaves
    // the labelled block, id therefore still holds the absent view's id. For example, if
    // textViewName is missing, the checks for the first three views have already passed and id
    // equals R.id.textViewName.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDetail;
      TextView textViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetail == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNo;
      TextView textViewNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNo == null) {
        break missingId;
      }

      id = R.id.textViewSNo;
      TextView textViewSNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSNo == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new AdapterTeamBinding((LinearLayout) rootView, checkbox, recyclerView, textViewDetail,
          textViewName, textViewNo, textViewSNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
