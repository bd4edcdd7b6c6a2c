/*
 * Binds the add-complaint screen's views. inflate builds activity_add_complaint and hands its root
 * to bind. bind finds the toolbar include, the submit button, the complaint text field and the
 * complaint list by id under that root, then wraps them with the root in one holder whose fields
 * are final. Lookups run in a fixed order and stop at the first missing view, which is reported by
 * resource name. ToolbarBinding.bind wraps the appbar view before the remaining lookups run.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_add_complaint found by id.
 */
public final class ActivityAddComplaintBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editTextComplaint;

  @NonNull
  public final RecyclerView recyclerViewComplaint;

  /**
   * Takes views that have already been found and does no check of its own. Any caller other than
   * bind must pass the matching views of one inflated layout.
   */
  public ActivityAddComplaintBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull Button buttonSubmit, @NonNull EditText editTextComplaint,
      @NonNull RecyclerView recyclerViewComplaint) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonSubmit = buttonSubmit;
    this.editTextComplaint = editTextComplaint;
    this.recyclerViewComplaint = recyclerViewComplaint;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching still lets the inflater build the root's layout params from
   * that parent. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityAddComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_add_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddComplaintBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextComplaint;
      EditText editTextComplaint = ViewBindings.findChildViewById(rootView, id);
      if (editTextComplaint == null) {
        break missingId;
      }

      id = R.id.recyclerViewComplaint;
      RecyclerView recyclerViewComplaint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComplaint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddComplaintBinding((LinearLayout) rootView, binding_appbar, buttonSubmit,
          editTextComplaint, recyclerViewComplaint);
    }
    // Only a break reaches this line, so id holds the first id in lookup order that was not found.
    // getResourceName turns it into text of the form package:id/editTextComplaint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
