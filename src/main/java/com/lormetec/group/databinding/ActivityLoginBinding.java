/*
 * Inflates or wraps the activity_login layout and exposes the login button, user name and password
 * fields and forgot-password text as typed fields. inflate creates the tree detached, optionally
 * adds it to a parent, then hands it to bind. bind finds the four views in a fixed order below the
 * root. It either builds the binding or throws, naming the first view it could not find; no nested
 * binding is involved here.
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

import com.google.android.material.textfield.TextInputEditText;
import com.lormetec.group.R;

/**
 * Holds the views of activity_login found by id.
 */
public final class ActivityLoginBinding {
  /**
   * The whole layout; a ScrollView root is required, since bind casts to it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final EditText editTextUserName;

  /**
   * Typed as the Material TextInputEditText, so the layout view under this id must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText extInputEditTextPassword;

  @NonNull
  public final TextView textViewForgotPassword;

  /**
   * Stores the references as given without any lookup; bind is the path that guarantees each
   * exists.
   */
  public ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button buttonLogin,
      @NonNull EditText editTextUserName, @NonNull TextInputEditText extInputEditTextPassword,
      @NonNull TextView textViewForgotPassword) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editTextUserName = editTextUserName;
    this.extInputEditTextPassword = extInputEditTextPassword;
    this.textViewForgotPassword = textViewForgotPassword;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides the reported id: with both buttonLogin and editTextUserName absent,
      // only buttonLogin is named.
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.editTextUserName;
      EditText editTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserName == null) {
        break missingId;
      }

      id = R.id.extInputEditTextPassword;
      TextInputEditText extInputEditTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (extInputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.textViewForgotPassword;
      TextView textViewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPassword == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new ActivityLoginBinding((ScrollView) rootView, buttonLogin, editTextUserName,
          extInputEditTextPassword, textViewForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
