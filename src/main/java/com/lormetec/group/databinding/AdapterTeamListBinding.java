/*
 * Holds references to the seven text views of the adapter_team_list layout under a LinearLayout
 * root. inflate always inflates without attaching, optionally adds the root to the parent itself,
 * and then delegates to bind. bind checks the children one by one in declaration order and builds
 * the binding only when all seven exist. Otherwise it throws NullPointerException with the
 * resource name of the first id it could not find.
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

public final class AdapterTeamListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewBinarySponsor;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDid;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPart;

  @NonNull
  public final TextView textViewRole;

  @NonNull
  public final TextView textViewSponsor;

  public AdapterTeamListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewBinarySponsor, @NonNull TextView textViewDate,
      @NonNull TextView textViewDid, @NonNull TextView textViewName, @NonNull TextView textViewPart,
      @NonNull TextView textViewRole, @NonNull TextView textViewSponsor) {
    this.rootView = rootView;
    this.textViewBinarySponsor = textViewBinarySponsor;
    this.textViewDate = textViewDate;
    this.textViewDid = textViewDid;
    this.textViewName = textViewName;
    this.textViewPart = textViewPart;
    this.textViewRole = textViewRole;
    this.textViewSponsor = textViewSponsor;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent. bind needs
    // that root, and the attach step is handled separately just below.
    View root = inflater.inflate(R.layout.adapter_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTeamListBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so a break always leaves the failing id behind.
    // For example, if only textViewRole is absent, the first five lookups succeed, id becomes
    // R.id.textViewRole, and getResourceName turns it into the name used in the exception message.
    missingId: {
      id = R.id.textViewBinarySponsor;
      TextView textViewBinarySponsor = ViewBindings.findChildViewById(rootView, id);
      if (textViewBinarySponsor == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDid;
      TextView textViewDid = ViewBindings.findChildViewById(rootView, id);
      if (textViewDid == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPart;
      TextView textViewPart = ViewBindings.findChildViewById(rootView, id);
      if (textViewPart == null) {
        break missingId;
      }

      id = R.id.textViewRole;
      TextView textViewRole = ViewBindings.findChildViewById(rootView, id);
      if (textViewRole == null) {
        break missingId;
      }

      id = R.id.textViewSponsor;
      TextView textViewSponsor = ViewBindings.findChildViewById(rootView, id);
      if (textViewSponsor == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new AdapterTeamListBinding((LinearLayout) rootView, textViewBinarySponsor, textViewDate,
          textViewDid, textViewName, textViewPart, textViewRole, textViewSponsor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
