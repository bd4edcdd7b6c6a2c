/*
 * Binds the address screen's views. inflate builds activity_address and passes its root to bind.
 * bind finds the toolbar include, four buttons, four text fields, two inner LinearLayouts, a radio
 * group and a list under that root, then returns them together with the root. Lookups run in the
 * order written, and the first view not found ends the search, so only that one id is reported
 * even if several are absent. The holder's fields are final, so one instance stays tied to one
 * inflated tree.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

/**
 * Holds the views of activity_address found by id.
 */
public final class ActivityAddressBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final Button buttonAddAddress;

  @NonNull
  public final Button buttonAddAddress1;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText editTextAddress;

  @NonNull
  public final EditText editTextLandmark;

  @NonNull
  public final EditText editTextMobile;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final LinearLayout linearLayoutAddressBlock;

  @NonNull
  public final LinearLayout linearLayoutEmpty;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views exactly as given, with no lookup or null check. bind is the path that ensures
   * every argument was found under the same root.
   */
  public ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull Button buttonAdd, @NonNull Button buttonAddAddress,
      @NonNull Button buttonAddAddress1, @NonNull Button buttonSave,
      @NonNull EditText editTextAddress, @NonNull EditText editTextLandmark,
      @NonNull EditText editTextMobile, @NonNull EditText editTextName,
      @NonNull LinearLayout linearLayoutAddressBlock, @NonNull LinearLayout linearLayoutEmpty,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonAdd = buttonAdd;
    this.buttonAddAddress = buttonAddAddress;
    this.buttonAddAddress1 = buttonAddAddress1;
    this.buttonSave = buttonSave;
    this.editTextAddress = editTextAddress;
    this.editTextLandmark = editTextLandmark;
    this.editTextMobile = editTextMobile;
    this.editTextName = editTextName;
    this.linearLayoutAddressBlock = linearLayoutAddressBlock;
    this.linearLayoutEmpty = linearLayoutEmpty;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException. A
   * non-null parent used without attaching only supplies the root's layout params.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view and looks the ids up beneath it. A view that is not the activity_address root
   * either misses an id or fails the LinearLayout cast at the end.
   */
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar include is turned into its own binding before the next lookup, so appbar is
      // exposed as a ToolbarBinding rather than as a raw view.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonAdd;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonAddAddress;
      Button buttonAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAddress == null) {
        break missingId;
      }

      // buttonAddAddress and buttonAddAddress1 are separate ids, and both are required. A layout
      // lacking the second one fails here even when the first was found.
      id = R.id.buttonAddAddress1;
      Button buttonAddAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddAddress1 == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      EditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextLandmark;
      EditText editTextLandmark = ViewBindings.findChildViewById(rootView, id);
      if (editTextLandmark == null) {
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

      // Both inner LinearLayouts are required whatever their visibility, since the lookup also
      // finds hidden views.
      id = R.id.linearLayoutAddressBlock;
      LinearLayout linearLayoutAddressBlock = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddressBlock == null) {
        break missingId;
      }

      id = R.id.linearLayoutEmpty;
      LinearLayout linearLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmpty == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddressBinding((LinearLayout) rootView, binding_appbar, buttonAdd,
          buttonAddAddress, buttonAddAddress1, buttonSave, editTextAddress, editTextLandmark,
          editTextMobile, editTextName, linearLayoutAddressBlock, linearLayoutEmpty, radioGroup,
          recyclerView);
    }
    // Only a break reaches this line, with id left at the failing lookup. For example, a layout
    // with no radioGroup reports that id's resource name after eleven earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resource name. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
