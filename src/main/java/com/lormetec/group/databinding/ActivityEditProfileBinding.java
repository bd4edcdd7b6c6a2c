/*
 * Holds typed references to every view that the activity_edit_profile layout must contain, so
 * callers never look views up by id themselves. An instance comes from inflate, which builds the
 * layout and hands the new root to bind, or from bind on a view tree the caller already has. bind
 * looks up each required child in a fixed order and constructs the object only when all of them
 * are present; otherwise it throws, naming the first id it could not find. The appbar child is
 * wrapped in its own ToolbarBinding.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once by the constructor, so an instance always points at the tree
 * it was bound to; if those views are replaced, bind again.
 */
public final class ActivityEditProfileBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout whose root is another type fails with
   * ClassCastException, even when every child is present.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a raw View: it wraps the child found under R.id.appbar, and the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextDateOfBirth;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextMobile;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ImageView imageViewAddImage;

  @NonNull
  public final CircleImageView imageViewUser;

  /**
   * Performs no checks of its own; the non-null fields are guaranteed only when construction goes
   * through bind, which stops before this point if any view is missing.
   */
  public ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull AppCompatButton buttonUpdate, @NonNull EditText editTextAddress,
      @NonNull EditText editTextDateOfBirth, @NonNull EditText editTextEmail,
      @NonNull EditText editTextMobile, @NonNull EditText editTextName,
      @NonNull ImageView imageViewAddImage, @NonNull CircleImageView imageViewUser) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonUpdate = buttonUpdate;
    this.editTextAddress = editTextAddress;
    this.editTextDateOfBirth = editTextDateOfBirth;
    this.editTextEmail = editTextEmail;
    this.editTextMobile = editTextMobile;
    this.editTextName = editTextName;
    this.imageViewAddImage = imageViewAddImage;
    this.imageViewUser = imageViewUser;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a caller puts on screen.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the new root and bind would search the wrong tree; the parent is still passed so
    // the root's layout parameters come from it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent; the root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides only which view the error names: if buttonUpdate and editTextEmail are
   * both absent, buttonUpdate is checked first and is the one reported.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error with the last looked-up id.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarBinding.bind always receives a view that was
      // found.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonUpdate;
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextDateOfBirth;
      EditText editTextDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOfBirth == null) {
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

      id = R.id.imageViewAddImage;
      ImageView imageViewAddImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddImage == null) {
        break missingId;
      }

      id = R.id.imageViewUser;
      CircleImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((LinearLayout) rootView, binding_appbar, buttonUpdate,
          editTextAddress, editTextDateOfBirth, editTextEmail, editTextMobile, editTextName,
          imageViewAddImage, imageViewUser);
    }
    // getResourceName gives the package:type/entry form, such as
    // com.lormetec.group:id/imageViewUser, so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
