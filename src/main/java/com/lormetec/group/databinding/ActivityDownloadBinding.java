/*
 * Inflates or wraps the activity_download layout and holds typed references to its toolbar, two
 * buttons and list. Both inflate overloads end in bind. bind looks up each required view below the
 * given root and wraps the appbar view in a ToolbarBinding. It then either returns a fully
 * populated binding or throws for the first view it cannot find. The fields are final and set
 * once, then read directly by callers.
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
 * Holds the views of activity_download found by id.
 */
public final class ActivityDownloadBinding {
  /**
   * Top view of the tree; bind casts the view it receives, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the view under id appbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button buttonIDCard;

  @NonNull
  public final Button buttonWelcome;

  @NonNull
  public final RecyclerView recyclerViewDocument;

  public ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull Button buttonIDCard, @NonNull Button buttonWelcome,
      @NonNull RecyclerView recyclerViewDocument) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonIDCard = buttonIDCard;
    this.buttonWelcome = buttonWelcome;
    this.recyclerViewDocument = recyclerViewDocument;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no LayoutParams from a parent and is not attached, so the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonIDCard;
      Button buttonIDCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonIDCard == null) {
        break missingId;
      }

      id = R.id.buttonWelcome;
      Button buttonWelcome = ViewBindings.findChildViewById(rootView, id);
      if (buttonWelcome == null) {
        break missingId;
      }

      id = R.id.recyclerViewDocument;
      RecyclerView recyclerViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDocument == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDownloadBinding((LinearLayout) rootView, binding_appbar, buttonIDCard,
          buttonWelcome, recyclerViewDocument);
    }
    // id still holds the one that failed; the message carries its full resource name, e.g. one
    // ending in id/buttonWelcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
