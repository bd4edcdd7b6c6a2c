/*
 * Collects the thirteen views that the activity_forgot_password layout must contain into one
 * object with a LinearLayout root. inflate builds the layout with false for attachToRoot, adds it
 * to the parent itself when asked to, and then calls bind; bind is also the entry point for an
 * existing tree. bind checks each id in declaration order and either returns a fully populated
 * instance or throws, naming the first absent view. The fields hold no other state and never
 * change after construction.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.lormetec.group.R;

/**
 * Unlike the other screens, this one has no appbar child; every field is a direct lookup by id.
 */
public final class ActivityForgotPasswordBinding {
  /**
   * Must be a LinearLayout, because bind casts its argument to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonSendOtp;

  @NonNull
  public final AppCompatEditText editTextMobile;

  @NonNull
  public final AppCompatEditText editTextOtp;

  /**
   * Declared as the Material TextInputEditText. The result of findChildViewById is cast on
   * assignment, so a layout that puts a plain EditText under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText extInputEditTextConfirmPassword;

  @NonNull
  public final TextInputEditText extInputEditTextPassword;

  /**
   * The three LinearLayout fields are containers found inside rootView by id; none of them is the
   * root itself.
   */
  @NonNull
  public final LinearLayout linearLayoutOtp;

  @NonNull
  public final LinearLayout linearLayoutPassword;

  @NonNull
  public final LinearLayout linearLayoutRegister;

  /**
   * A Spinner found like the other views; its entries and selection are not set here.
   */
  @NonNull
  public final Spinner spinnerDid;

  @NonNull
  public final TextView textHeadingMobile;

  @NonNull
  public final TextView textViewHeadingPassword;

  @NonNull
  public final TextView textViewOtpSend;

  /**
   * Several parameters share a type (two AppCompatEditText, two TextInputEditText, three
   * LinearLayout, three TextView), so the compiler cannot catch swapped arguments. bind passes
   * them in field order, and any new call must keep that order.
   */
  public ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonSendOtp, @NonNull AppCompatEditText editTextMobile,
      @NonNull AppCompatEditText editTextOtp,
      @NonNull TextInputEditText extInputEditTextConfirmPassword,
      @NonNull TextInputEditText extInputEditTextPassword, @NonNull LinearLayout linearLayoutOtp,
      @NonNull LinearLayout linearLayoutPassword, @NonNull LinearLayout linearLayoutRegister,
      @NonNull Spinner spinnerDid, @NonNull TextView textHeadingMobile,
      @NonNull TextView textViewHeadingPassword, @NonNull TextView textViewOtpSend) {
    this.rootView = rootView;
    this.buttonSendOtp = buttonSendOtp;
    this.editTextMobile = editTextMobile;
    this.editTextOtp = editTextOtp;
    this.extInputEditTextConfirmPassword = extInputEditTextConfirmPassword;
    this.extInputEditTextPassword = extInputEditTextPassword;
    this.linearLayoutOtp = linearLayoutOtp;
    this.linearLayoutPassword = linearLayoutPassword;
    this.linearLayoutRegister = linearLayoutRegister;
    this.spinnerDid = spinnerDid;
    this.textHeadingMobile = textHeadingMobile;
    this.textViewHeadingPassword = textViewHeadingPassword;
    this.textViewOtpSend = textViewOtpSend;
  }

  /**
   * Returns the LinearLayout passed to bind; this is the view to show.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the new root as the returned view; with true, LayoutInflater
    // would return the parent, and bind would look for children in the wrong place.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the new root becomes its last child
      // before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup jumps past the constructor call, so a partly filled instance is never
   * created. If several views are missing, only the earliest in this order is reported, beginning
   * with buttonSendOtp.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error with the last looked-up id.
    int id;
    missingId: {
      id = R.id.buttonSendOtp;
      AppCompatButton buttonSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendOtp == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      AppCompatEditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.editTextOtp;
      AppCompatEditText editTextOtp = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp == null) {
        break missingId;
      }

      id = R.id.extInputEditTextConfirmPassword;
      // Only the declared type checks what the found view is; the id alone decides which view is
      // returned.
      TextInputEditText extInputEditTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (extInputEditTextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.extInputEditTextPassword;
      TextInputEditText extInputEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (extInputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.linearLayoutOtp;
      LinearLayout linearLayoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtp == null) {
        break missingId;
      }

      id = R.id.linearLayoutPassword;
      LinearLayout linearLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPassword == null) {
        break missingId;
      }

      id = R.id.linearLayoutRegister;
      LinearLayout linearLayoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRegister == null) {
        break missingId;
      }

      id = R.id.spinnerDid;
      Spinner spinnerDid = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDid == null) {
        break missingId;
      }

      id = R.id.textHeadingMobile;
      TextView textHeadingMobile = ViewBindings.findChildViewById(rootView, id);
      if (textHeadingMobile == null) {
        break missingId;
      }

      id = R.id.textViewHeadingPassword;
      TextView textViewHeadingPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeadingPassword == null) {
        break missingId;
      }

      id = R.id.textViewOtpSend;
      TextView textViewOtpSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpSend == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast of rootView is the last
      // check, and it throws if the root is not a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, buttonSendOtp, editTextMobile,
          editTextOtp, extInputEditTextConfirmPassword, extInputEditTextPassword, linearLayoutOtp,
          linearLayoutPassword, linearLayoutRegister, spinnerDid, textHeadingMobile,
          textViewHeadingPassword, textViewOtpSend);
    }
    // The id still holds the last value assigned before the break, so the message names the view
    // that was missing, such as com.lormetec.group:id/spinnerDid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
