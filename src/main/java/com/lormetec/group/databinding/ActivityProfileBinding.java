/*
 * Inflates or wraps the activity_profile layout and holds its toolbar, three buttons, the user
 * image, two pie charts, two LinearLayouts named for them, two income lists and eleven text views.
 * Both inflate paths give the detached root to bind. bind resolves twenty-two ids one after
 * another below that root, wrapping the appbar view in a ToolbarBinding first. A complete binding
 * comes back only when every id is present; the first absent one stops the lookups and its
 * resource name goes into the thrown exception.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.lormetec.group.R;

/**
 * Holds the views of activity_profile found by id.
 */
public final class ActivityProfileBinding {
  /**
   * Top of the tree; all other fields are views found below it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the view under id appbar.
   */
  @NonNull
  public final ToolbarBinding appbar;

  /**
   * Three Buttons looked up under buttonEditProfile, buttonKycDetail and buttonReferral; no click
   * listeners are set in this class.
   */
  @NonNull
  public final Button buttonEditProfile;

  @NonNull
  public final Button buttonKycDetail;

  @NonNull
  public final Button buttonReferral;

  /**
   * ImageView under id imageViewUser; bind only checks that it exists.
   */
  @NonNull
  public final ImageView imageViewUser;

  /**
   * layoutPieChart and layoutPieChart2 are LinearLayouts with their own ids, separate from the
   * PieChart views pieChart and pieChart2.
   */
  @NonNull
  public final LinearLayout layoutPieChart;

  @NonNull
  public final LinearLayout layoutPieChart2;

  /**
   * PieChart from the MPAndroidChart library; this binding only finds it and sets no data.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final PieChart pieChart2;

  /**
   * Two RecyclerView fields under different ids; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerViewCurrentIncome;

  @NonNull
  public final RecyclerView recyclerViewIncome;

  /**
   * First of eleven TextViews resolved by id in alphabetical field order after the two lists.
   */
  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewCurrentIncome;

  @NonNull
  public final TextView textViewDirectUser;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewPVCode;

  @NonNull
  public final TextView textViewRoll;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewTotalCurrentIncome;

  @NonNull
  public final TextView textViewTotalIncome;

  /**
   * Takes twenty-three references in declaration order and stores them unchanged; because it does
   * no lookups, a caller building one directly gets none of bind's checks.
   */
  public ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull Button buttonEditProfile, @NonNull Button buttonKycDetail,
      @NonNull Button buttonReferral, @NonNull ImageView imageViewUser,
      @NonNull LinearLayout layoutPieChart, @NonNull LinearLayout layoutPieChart2,
      @NonNull PieChart pieChart, @NonNull PieChart pieChart2,
      @NonNull RecyclerView recyclerViewCurrentIncome, @NonNull RecyclerView recyclerViewIncome,
      @NonNull TextView textViewAddress, @NonNull TextView textViewCurrentIncome,
      @NonNull TextView textViewDirectUser, @NonNull TextView textViewEmail,
      @NonNull TextView textViewName, @NonNull TextView textViewNumber,
      @NonNull TextView textViewPVCode, @NonNull TextView textViewRoll,
      @NonNull TextView textViewTotal, @NonNull TextView textViewTotalCurrentIncome,
      @NonNull TextView textViewTotalIncome) {
    // Assignments mirror the parameter list one to one; reordering parameters would silently swap
    // views of the same type.
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonEditProfile = buttonEditProfile;
    this.buttonKycDetail = buttonKycDetail;
    this.buttonReferral = buttonReferral;
    this.imageViewUser = imageViewUser;
    this.layoutPieChart = layoutPieChart;
    this.layoutPieChart2 = layoutPieChart2;
    this.pieChart = pieChart;
    this.pieChart2 = pieChart2;
    this.recyclerViewCurrentIncome = recyclerViewCurrentIncome;
    this.recyclerViewIncome = recyclerViewIncome;
    this.textViewAddress = textViewAddress;
    this.textViewCurrentIncome = textViewCurrentIncome;
    this.textViewDirectUser = textViewDirectUser;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.textViewNumber = textViewNumber;
    this.textViewPVCode = textViewPVCode;
    this.textViewRoll = textViewRoll;
    this.textViewTotal = textViewTotal;
    this.textViewTotalCurrentIncome = textViewTotalCurrentIncome;
    this.textViewTotalIncome = textViewTotalIncome;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view given to bind, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root stays detached and gets no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // attachToParent true requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing view leaves the root already in parent when the
    // exception escapes.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Twenty-two lookups in field order; the first null ends the block, so later ids are not
    // checked. With pieChart and textViewEmail both missing, only pieChart is reported.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Done before the remaining lookups, so an error raised inside ToolbarBinding.bind comes out
      // before any missing button is reported.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonEditProfile;
      Button buttonEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditProfile == null) {
        break missingId;
      }

      id = R.id.buttonKycDetail;
      Button buttonKycDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonKycDetail == null) {
        break missingId;
      }

      id = R.id.buttonReferral;
      Button buttonReferral = ViewBindings.findChildViewById(rootView, id);
      if (buttonReferral == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.layoutPieChart;
      LinearLayout layoutPieChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutPieChart == null) {
        break missingId;
      }

      id = R.id.layoutPieChart2;
      LinearLayout layoutPieChart2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPieChart2 == null) {
        break missingId;
      }

      // A view under this id must be a PieChart or a subclass; any other type fails at this
      // assignment with ClassCastException.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pieChart2;
      PieChart pieChart2 = ViewBindings.findChildViewById(rootView, id);
      if (pieChart2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewCurrentIncome;
      RecyclerView recyclerViewCurrentIncome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCurrentIncome == null) {
        break missingId;
      }

      id = R.id.recyclerViewIncome;
      RecyclerView recyclerViewIncome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIncome == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewCurrentIncome;
      TextView textViewCurrentIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentIncome == null) {
        break missingId;
      }

      id = R.id.textViewDirectUser;
      TextView textViewDirectUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectUser == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewPVCode;
      TextView textViewPVCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPVCode == null) {
        break missingId;
      }

      id = R.id.textViewRoll;
      TextView textViewRoll = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoll == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // textViewTotalCurrentIncome and textViewTotalIncome are distinct ids, checked in that
      // order.
      id = R.id.textViewTotalCurrentIncome;
      TextView textViewTotalCurrentIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCurrentIncome == null) {
        break missingId;
      }

      id = R.id.textViewTotalIncome;
      TextView textViewTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalIncome == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, binding_appbar, buttonEditProfile,
          buttonKycDetail, buttonReferral, imageViewUser, layoutPieChart, layoutPieChart2, pieChart,
          pieChart2, recyclerViewCurrentIncome, recyclerViewIncome, textViewAddress,
          textViewCurrentIncome, textViewDirectUser, textViewEmail, textViewName, textViewNumber,
          textViewPVCode, textViewRoll, textViewTotal, textViewTotalCurrentIncome,
          textViewTotalIncome);
    }
    // id holds the value from the failing lookup; getResourceName renders it as
    // package:type/entry, e.g. one ending in id/textViewRoll.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so no partial binding reaches callers and none of the found views is
    // kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
