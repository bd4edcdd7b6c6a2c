/*
 * Binds the amount and type text views of one income item to its LinearLayout root. inflate builds
 * the tree from R.layout.adapter_income and passes it to bind. bind finds both children by id,
 * checking textViewAmount first, and throws NullPointerException with the resource name of the
 * first missing id.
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

public final class AdapterIncomeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewType;

  public AdapterIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewAmount,
      @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.textViewType = textViewType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the inflated root, which bind needs, rather than the
    // parent; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.adapter_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIncomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewType;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once both lookups succeed; a root of another class
      // throws ClassCastException here.
      return new AdapterIncomeBinding((LinearLayout) rootView, textViewAmount, textViewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
