/*
 * Inflates or wraps the activity_monthly_report layout and holds its toolbar, an empty-state
 * layout, a week list and a total text view. Both inflate paths feed the detached root to bind.
 * bind finds each view by id below that root, turning the appbar view into a nested ToolbarBinding
 * first. It returns a binding only when all four are present; otherwise it throws with the
 * resource name of the first absent id.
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

/**
 * Holds the views of activity_monthly_report found by id.
 */
public final class ActivityMonthlyReportBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  /**
   * A LinearLayout under id layoutNoIncome; bind only requires that it exists, and showing or
   * hiding it is not done in this class.
   */
  @NonNull
  public final LinearLayout layoutNoIncome;

  @NonNull
  public final RecyclerView recyclerViewWeekIncome;

  @NonNull
  public final TextView textViewTotalIncome;

  /**
   * Assigns fields directly with no null checks; the NonNull annotations are not enforced here.
   */
  public ActivityMonthlyReportBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding appbar, @NonNull LinearLayout layoutNoIncome,
      @NonNull RecyclerView recyclerViewWeekIncome, @NonNull TextView textViewTotalIncome) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutNoIncome = layoutNoIncome;
    this.recyclerViewWeekIncome = recyclerViewWeekIncome;
    this.textViewTotalIncome = textViewTotalIncome;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_monthly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyReportBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the later ids are checked, so a failure inside
      // ToolbarBinding.bind comes out ahead of any missing layoutNoIncome.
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

      id = R.id.textViewTotalIncome;
      TextView textViewTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalIncome == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMonthlyReportBinding((LinearLayout) rootView, binding_appbar,
          layoutNoIncome, recyclerViewWeekIncome, textViewTotalIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
