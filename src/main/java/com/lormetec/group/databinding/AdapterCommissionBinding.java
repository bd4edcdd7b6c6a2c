/*
 * Binds the adapter_commission layout: a LinearLayout root with two text views held as final
 * fields. Only the three-argument inflate exists; it builds the tree and hands it to bind, which
 * finds textViewCommissionAmount and then textViewRemark, throwing a NullPointerException that
 * names whichever id is absent first.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class AdapterCommissionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewCommissionAmount;

  @NonNull
  public final TextView textViewRemark;

  public AdapterCommissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCommissionAmount, @NonNull TextView textViewRemark) {
    this.rootView = rootView;
    this.textViewCommissionAmount = textViewCommissionAmount;
    this.textViewRemark = textViewRemark;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent only shapes layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.adapter_commission, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommissionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.textViewCommissionAmount;
      TextView textViewCommissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommissionAmount == null) {
        break missingId;
      }

      id = R.id.textViewRemark;
      TextView textViewRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemark == null) {
        break missingId;
      }

      // Reached only when both views are found; the layout's root must be a LinearLayout for the
      // cast.
      return new AdapterCommissionBinding((LinearLayout) rootView, textViewCommissionAmount,
          textViewRemark);
    }
    // id holds the failing lookup, e.g. R.id.textViewRemark when only the remark view is missing,
    // turned into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
