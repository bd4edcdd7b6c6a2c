/*
 * Binds the activity_franchise layout: an appbar wrapped as a ToolbarBinding, a RecyclerView and a
 * LinearLayout for the empty state, all under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind returns an instance only when all three children are found, and
 * otherwise throws, naming the missing id.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class ActivityFranchiseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  /**
   * Only the view is found here; its adapter and layout manager are not set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A separate LinearLayout child; its visibility is not changed here.
   */
  @NonNull
  public final LinearLayout viewEmpty;

  public ActivityFranchiseBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false for attachToRoot so that the returned view is the layout's own root;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_franchise, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFranchiseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error with the last looked-up id.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Reached only after appbar was found, so ToolbarBinding.bind always gets a real view.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivityFranchiseBinding((LinearLayout) rootView, binding_appbar, recyclerView,
          viewEmpty);
    }
    // For example, if viewEmpty were absent from the layout, the message would end with
    // com.lormetec.group:id/viewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
