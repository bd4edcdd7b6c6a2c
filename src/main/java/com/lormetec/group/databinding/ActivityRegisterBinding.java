/*
 * Turns the activity_register layout into typed references: inflate parses it, bind finds each
 * required child by id, and the constructor stores the results in final fields. A caller gets
 * either a complete binding or an exception, never one with a missing field. After inflating once,
 * callers hand getRoot to whatever displays it, then read and write the name, email, mobile and
 * OTP inputs, the two buttons and the three headings through the fields.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_register found by id. The OTP field and register button start gone.
 */
public final class ActivityRegisterBinding {
  /**
   * Outermost view of the layout; bind casts the view it is given to this type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonSendOtp;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextMobile;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextOtp;

  @NonNull
  public final TextView textHeadingMobile;

  @NonNull
  public final TextView textHeadingName;

  @NonNull
  public final TextView textViewHeadingRegister;

  public ActivityRegisterBinding(@NonNull ScrollView rootView, @NonNull Button buttonRegister,
      @NonNull Button buttonSendOtp, @NonNull EditText editTextEmail,
      @NonNull EditText editTextMobile, @NonNull EditText editTextName,
      @NonNull EditText editTextOtp, @NonNull TextView textHeadingMobile,
      @NonNull TextView textHeadingName, @NonNull TextView textViewHeadingRegister) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.buttonSendOtp = buttonSendOtp;
    this.editTextEmail = editTextEmail;
    this.editTextMobile = editTextMobile;
    this.editTextName = editTextName;
    this.editTextOtp = editTextOtp;
    this.textHeadingMobile = textHeadingMobile;
    this.textHeadingName = textHeadingName;
    this.textViewHeadingRegister = textViewHeadingRegister;
  }

  /**
   * Returns the same view the binding was built from, which is the one to hand to whatever
   * displays the layout.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to turn them into layout params.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while inflating detached still lets that parent build layout params for the
   * root, even when attachToParent is false.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine required views in field order, and the first missing one decides the reported
   * id. For example, if both editTextOtp and textHeadingName are absent, the error names
   * editTextOtp, because its check comes first.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonRegister;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. A view with this id but of another class fails here with a
      // ClassCastException.
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.buttonSendOtp;
      Button buttonSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendOtp == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      EditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextOtp;
      EditText editTextOtp = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp == null) {
        break missingId;
      }

      id = R.id.textHeadingMobile;
      TextView textHeadingMobile = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingMobile == null) {
        break missingId;
      }

      id = R.id.textHeadingName;
      TextView textHeadingName = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingName == null) {
        break missingId;
      }

      id = R.id.textViewHeadingRegister;
      TextView textViewHeadingRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadingRegister == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityRegisterBinding((ScrollView) rootView, buttonRegister, buttonSendOtp,
          editTextEmail, editTextMobile, editTextName, editTextOtp, textHeadingMobile,
          textHeadingName, textViewHeadingRegister);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, is what lets every returned binding keep its
    // @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
