/*
 * Binds the complaint screen's views. inflate builds activity_complaint and passes its root to
 * bind. bind finds the toolbar include, the create button, an inner LinearLayout and two lists by
 * id, then returns them with the root. Lookups run in a fixed order, stop at the first missing
 * view and report it by resource name. ToolbarBinding.bind wraps the appbar view before the other
 * lookups run.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_complaint found by id.
 */
public final class ActivityComplaintBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerViewComplaintDetail;

  @NonNull
  public final RecyclerView recyclerViewComplaintType;

  /**
   * Stores the given views with no lookup or null check. Callers other than bind must pass views
   * found under the same activity_complaint root.
   */
  public ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull Button buttonCreate, @NonNull LinearLayout layoutEmpty,
      @NonNull RecyclerView recyclerViewComplaintDetail,
      @NonNull RecyclerView recyclerViewComplaintType) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonCreate = buttonCreate;
    this.layoutEmpty = layoutEmpty;
    this.recyclerViewComplaintDetail = recyclerViewComplaintDetail;
    this.recyclerViewComplaintType = recyclerViewComplaintType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, or addView throws. A parent given with false
   * only supplies the root's layout params.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // recyclerViewComplaintDetail and recyclerViewComplaintType share a type, so only their ids
      // keep them apart. The holder cannot tell if the layout swaps them.
      id = R.id.recyclerViewComplaintDetail;
      RecyclerView recyclerViewComplaintDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComplaintDetail == null) {
        break missingId;
      }

      id = R.id.recyclerViewComplaintType;
      RecyclerView recyclerViewComplaintType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComplaintType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityComplaintBinding((LinearLayout) rootView, binding_appbar, buttonCreate,
          layoutEmpty, recyclerViewComplaintDetail, recyclerViewComplaintType);
    }
    // Only a break reaches this line. For instance, with no layoutEmpty in the layout, that id's
    // name is reported after appbar and buttonCreate were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
