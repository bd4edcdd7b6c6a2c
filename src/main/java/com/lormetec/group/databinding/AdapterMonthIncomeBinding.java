/*
 * Holds the LinearLayout root and six text views of one monthly income item: month, income and
 * four more fields. inflate builds the tree from R.layout.adapter_month_income and calls bind.
 * bind checks each id in turn and returns a binding only when all six are found. When one is
 * missing, bind stops at it and throws NullPointerException carrying its resource name, so the
 * message names a single view even if several are absent.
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

public final class AdapterMonthIncomeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewClubIncome;

  @NonNull
  public final TextView textViewFranchiseLifetime;

  @NonNull
  public final TextView textViewFranchiseReferral;

  @NonNull
  public final TextView textViewIncome;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewRankIncentive;

  public AdapterMonthIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewClubIncome, @NonNull TextView textViewFranchiseLifetime,
      @NonNull TextView textViewFranchiseReferral, @NonNull TextView textViewIncome,
      @NonNull TextView textViewMonth, @NonNull TextView textViewRankIncentive) {
    this.rootView = rootView;
    this.textViewClubIncome = textViewClubIncome;
    this.textViewFranchiseLifetime = textViewFranchiseLifetime;
    this.textViewFranchiseReferral = textViewFranchiseReferral;
    this.textViewIncome = textViewIncome;
    this.textViewMonth = textViewMonth;
    this.textViewRankIncentive = textViewRankIncentive;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMonthIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the method return the item's own root; when attachToParent is
    // true, addView adds it to parent afterwards, so only the returned view differs from an
    // attached inflate.
    View root = inflater.inflate(R.layout.adapter_month_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMonthIncomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run alphabetically by id name; if textViewIncome and textViewMonth are both
      // missing, the fourth check breaks and only textViewIncome appears in the message.
      id = R.id.textViewClubIncome;
      TextView textViewClubIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewClubIncome == null) {
        break missingId;
      }

      id = R.id.textViewFranchiseLifetime;
      TextView textViewFranchiseLifetime = ViewBindings.findChildViewById(rootView, id);
      if (textViewFranchiseLifetime == null) {
        break missingId;
      }

      id = R.id.textViewFranchiseReferral;
      TextView textViewFranchiseReferral = ViewBindings.findChildViewById(rootView, id);
      if (textViewFranchiseReferral == null) {
        break missingId;
      }

      id = R.id.textViewIncome;
      TextView textViewIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncome == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewRankIncentive;
      TextView textViewRankIncentive = ViewBindings.findChildViewById(rootView, id);
      if (textViewRankIncentive == null) {
        break missingId;
      }

      return new AdapterMonthIncomeBinding((LinearLayout) rootView, textViewClubIncome,
          textViewFranchiseLifetime, textViewFranchiseReferral, textViewIncome, textViewMonth,
          textViewRankIncentive);
    }
    // Reached only through a break, with id still holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
