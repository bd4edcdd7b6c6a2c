/*
 * Holds references to the five text views of the adapter_week_income layout under a LinearLayout
 * root. inflate inflates without attaching, adds the root to the parent only on request, and hands
 * it to bind. bind searches for each child by id in a fixed order. It returns a binding only when
 * every view is present, and otherwise throws NullPointerException naming the first missing
 * resource.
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

public final class AdapterWeekIncomeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textVIewBDI;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewIncome;

  @NonNull
  public final TextView textViewLevelIncome;

  @NonNull
  public final TextView textViewMatchingBonus;

  public AdapterWeekIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView textVIewBDI,
      @NonNull TextView textViewDate, @NonNull TextView textViewIncome,
      @NonNull TextView textViewLevelIncome, @NonNull TextView textViewMatchingBonus) {
    this.rootView = rootView;
    this.textVIewBDI = textVIewBDI;
    this.textViewDate = textViewDate;
    this.textViewIncome = textViewIncome;
    this.textViewLevelIncome = textViewLevelIncome;
    this.textViewMatchingBonus = textViewMatchingBonus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeekIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_week_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeekIncomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it identifies the view that was not
    // found. For example, a layout lacking textViewIncome passes the textVIewBDI and textViewDate
    // checks, then stops with id equal to R.id.textViewIncome.
    missingId: {
      id = R.id.textVIewBDI;
      TextView textVIewBDI = ViewBindings.findChildViewById(rootView, id);
      if (textVIewBDI == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewIncome;
      TextView textViewIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncome == null) {
        break missingId;
      }

      id = R.id.textViewLevelIncome;
      TextView textViewLevelIncome = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevelIncome == null) {
        break missingId;
      }

      id = R.id.textViewMatchingBonus;
      TextView textViewMatchingBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewMatchingBonus == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type throws
      // ClassCastException even though all five children were found.
      return new AdapterWeekIncomeBinding((LinearLayout) rootView, textVIewBDI, textViewDate,
          textViewIncome, textViewLevelIncome, textViewMatchingBonus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
