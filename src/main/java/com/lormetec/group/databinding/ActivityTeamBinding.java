/*
 * Exposes the activity_team layout through final fields: a LinearLayout root, a nested toolbar
 * binding, an empty-state LinearLayout, two recycler views and five text views. Both inflate
 * methods build the tree and pass it to bind, which resolves each child by id in field order and
 * throws a NullPointerException naming the first id it cannot find. The toolbar is not kept as a
 * raw view; bind wraps the view found under the appbar id in a ToolbarBinding, so callers reach
 * the toolbar's children through that nested object.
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

public final class ActivityTeamBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the appbar view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final LinearLayout linearLayoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final TextView textViewBVA;

  @NonNull
  public final TextView textViewBVB;

  @NonNull
  public final TextView textViewTeamA;

  @NonNull
  public final TextView textViewTeamB;

  @NonNull
  public final TextView textViewTitle;

  public ActivityTeamBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull LinearLayout linearLayoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewType, @NonNull TextView textViewBVA,
      @NonNull TextView textViewBVB, @NonNull TextView textViewTeamA, @NonNull TextView textViewTeamB,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.linearLayoutEmpty = linearLayoutEmpty;
    this.recyclerView = recyclerView;
    this.recyclerViewType = recyclerViewType;
    this.textViewBVA = textViewBVA;
    this.textViewBVB = textViewBVB;
    this.textViewTeamA = textViewTeamA;
    this.textViewTeamB = textViewTeamB;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the parent, if any, only supplies layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      // The appbar is fetched as a plain View because only the binding made from it is stored.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so it exists before any
      // later id is checked.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.linearLayoutEmpty;
      LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewType;
      RecyclerView recyclerViewType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = R.id.textViewBVA;
      TextView textViewBVA = ViewBindings.findChildViewById(rootView, id);
      if (textViewBVA == null) {
        break missingId;
      }

      id = R.id.textViewBVB;
      TextView textViewBVB = ViewBindings.findChildViewById(rootView, id);
      if (textViewBVB == null) {
        break missingId;
      }

      id = R.id.textViewTeamA;
      TextView textViewTeamA = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamA == null) {
        break missingId;
      }

      id = R.id.textViewTeamB;
      TextView textViewTeamB = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamB == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded here; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityTeamBinding((LinearLayout) rootView, binding_appbar, linearLayoutEmpty,
          recyclerView, recyclerViewType, textViewBVA, textViewBVB, textViewTeamA, textViewTeamB,
          textViewTitle);
    }
    // If recyclerViewType is the first view missing, id equals R.id.recyclerViewType when the
    // break fires, so the message names that id and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
