/*
 * Exposes the activity_team_list layout through typed fields: a LinearLayout root, a nested
 * toolbar binding, one image and one recycler view. Both inflate methods build the view tree and
 * hand it to bind, which finds each child by id, starting with the appbar, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class ActivityTeamListBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding made from the view found under the appbar id, not the raw view.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final ImageView imageTeamNotFound;

  @NonNull
  public final RecyclerView recyclerViewTeamList;

  public ActivityTeamListBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull ImageView imageTeamNotFound, @NonNull RecyclerView recyclerViewTeamList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imageTeamNotFound = imageTeamNotFound;
    this.recyclerViewTeamList = recyclerViewTeamList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent only supplies layout params, and addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.activity_team_list, parent, false);
    // A true attachToParent needs a non-null parent for addView to be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before the image and list
      // lookups.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.imageTeamNotFound;
      ImageView imageTeamNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imageTeamNotFound == null) {
        break missingId;
      }

      id = R.id.recyclerViewTeamList;
      RecyclerView recyclerViewTeamList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeamList == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the layout's root must be a LinearLayout for
      // the cast.
      return new ActivityTeamListBinding((LinearLayout) rootView, binding_appbar, imageTeamNotFound,
          recyclerViewTeamList);
    }
    // id holds the failing lookup, for example R.id.recyclerViewTeamList when only the list is
    // absent, and getResourceName turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
