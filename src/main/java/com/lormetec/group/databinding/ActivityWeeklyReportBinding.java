/*
 * Exposes the activity_weekly_report layout through final fields: a LinearLayout root, a nested
 * toolbar binding, a LinearLayout, a recycler view and two text views. Both inflate methods create
 * the view tree from the layout and pass it to bind. bind finds each child by id in field order,
 * wraps the appbar view in its own ToolbarBinding first, and throws a NullPointerException naming
 * the first id that has no matching view, so no binding is ever returned with a field unset.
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

public final class ActivityWeeklyReportBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding made from the appbar view rather than that view.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final LinearLayout layoutNoIncome;

  @NonNull
  public final RecyclerView recyclerViewWeekIncome;

  @NonNull
  public final TextView textViewNoIncome;

  @NonNull
  public final TextView textViewTotalIncome;

  public ActivityWeeklyReportBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appbar, @NonNull LinearLayout layoutNoIncome,
      @NonNull RecyclerView recyclerViewWeekIncome, @NonNull TextView textViewNoIncome,
      @NonNull TextView textViewTotalIncome) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutNoIncome = layoutNoIncome;
    this.recyclerViewWeekIncome = recyclerViewWeekIncome;
    this.textViewNoIncome = textViewNoIncome;
    this.textViewTotalIncome = textViewTotalIncome;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the view; the parent only shapes the root's
    // layout params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_weekly_report, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyReportBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found, before the four remaining
      // lookups.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.layoutNoIncome;
      LinearLayout layoutNoIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoIncome == null) {
        break missingId;
      }

      id = R.id.recyclerViewWeekIncome;
      RecyclerView recyclerViewWeekIncome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWeekIncome == null) {
        break missingId;
      }

      id = R.id.textViewNoIncome;
      TextView textViewNoIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoIncome == null) {
        break missingId;
      }

      id = R.id.textViewTotalIncome;
      TextView textViewTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalIncome == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the layout's root must be a LinearLayout for
      // the cast.
      return new ActivityWeeklyReportBinding((LinearLayout) rootView, binding_appbar,
          layoutNoIncome, recyclerViewWeekIncome, textViewNoIncome, textViewTotalIncome);
    }
    // id is the lookup that failed: if layoutNoIncome and the list exist but textViewNoIncome does
    // not, it equals R.id.textViewNoIncome, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
