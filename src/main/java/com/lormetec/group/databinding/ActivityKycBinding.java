/*
 * Gathers the twenty-three views that the activity_kyc layout must contain: an appbar wrapped as a
 * ToolbarBinding, eight EditTexts, eight ImageViews, a gender RadioGroup with two RadioButtons, a
 * SwipeRefreshLayout, a TextView and a button. inflate builds the layout, attaches it by hand if
 * asked, and passes the root to bind. bind finds each view by id in the order of the fields, stops
 * at the first one missing and throws naming it, and only otherwise calls the constructor. Nothing
 * here reads or writes view content; the instance only holds references.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;

public final class ActivityKycBinding {
  /**
   * Despite the SwipeRefreshLayout field, the root is a LinearLayout; bind casts to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a ToolbarBinding built from the child with id appbar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final AppCompatButton buttonCompleteKyc;

  /**
   * This field and its id lack the Text part that the other edit fields have; the field name must
   * match R.id.editNomineeContact exactly.
   */
  @NonNull
  public final EditText editNomineeContact;

  @NonNull
  public final EditText editTextAadhaar;

  @NonNull
  public final EditText editTextAccountNumber;

  @NonNull
  public final EditText editTextBankName;

  @NonNull
  public final EditText editTextIFSC;

  @NonNull
  public final EditText editTextNomineeName;

  @NonNull
  public final EditText editTextNomineeRelation;

  @NonNull
  public final EditText editTextPan;

  /**
   * The image fields are spelled Aadhaar, while the alert fields are spelled Aadhar; each field
   * keeps its id's exact spelling, so a rename has to change both the layout and this class.
   */
  @NonNull
  public final ImageView imageViewAadhaar1;

  @NonNull
  public final ImageView imageViewAadhaar2;

  @NonNull
  public final ImageView imageViewAadhar1Alert;

  @NonNull
  public final ImageView imageViewAadhar2Alert;

  @NonNull
  public final ImageView imageViewPan;

  @NonNull
  public final ImageView imageViewPanAlert;

  @NonNull
  public final ImageView imageViewPassbook;

  @NonNull
  public final ImageView imageViewPassbookAlert;

  /**
   * Found by id on their own, not through radioGroupGender, so both buttons must exist under these
   * ids wherever they sit in the tree.
   */
  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  /**
   * Only the group view is held here; which button is checked is read from it by the caller.
   */
  @NonNull
  public final RadioGroup radioGroupGender;

  /**
   * A child found by id like any other view, not the root; refresh listeners are not set here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewKycVerificationMobile;

  /**
   * Twenty-four parameters, many with the same type (eight EditText, eight ImageView, two
   * RadioButton), so swapped arguments compile without error. bind passes them in field order, and
   * any new call must keep that order.
   */
  public ActivityKycBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull AppCompatButton buttonCompleteKyc, @NonNull EditText editNomineeContact,
      @NonNull EditText editTextAadhaar, @NonNull EditText editTextAccountNumber,
      @NonNull EditText editTextBankName, @NonNull EditText editTextIFSC,
      @NonNull EditText editTextNomineeName, @NonNull EditText editTextNomineeRelation,
      @NonNull EditText editTextPan, @NonNull ImageView imageViewAadhaar1,
      @NonNull ImageView imageViewAadhaar2, @NonNull ImageView imageViewAadhar1Alert,
      @NonNull ImageView imageViewAadhar2Alert, @NonNull ImageView imageViewPan,
      @NonNull ImageView imageViewPanAlert, @NonNull ImageView imageViewPassbook,
      @NonNull ImageView imageViewPassbookAlert, @NonNull RadioButton radioButtonFemale,
      @NonNull RadioButton radioButtonMale, @NonNull RadioGroup radioGroupGender,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewKycVerificationMobile) {
    // Each argument is stored as given; nothing is copied or checked here.
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonCompleteKyc = buttonCompleteKyc;
    this.editNomineeContact = editNomineeContact;
    this.editTextAadhaar = editTextAadhaar;
    this.editTextAccountNumber = editTextAccountNumber;
    this.editTextBankName = editTextBankName;
    this.editTextIFSC = editTextIFSC;
    this.editTextNomineeName = editTextNomineeName;
    this.editTextNomineeRelation = editTextNomineeRelation;
    this.editTextPan = editTextPan;
    this.imageViewAadhaar1 = imageViewAadhaar1;
    this.imageViewAadhaar2 = imageViewAadhaar2;
    this.imageViewAadhar1Alert = imageViewAadhar1Alert;
    this.imageViewAadhar2Alert = imageViewAadhar2Alert;
    this.imageViewPan = imageViewPan;
    this.imageViewPanAlert = imageViewPanAlert;
    this.imageViewPassbook = imageViewPassbook;
    this.imageViewPassbookAlert = imageViewPassbookAlert;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroupGender = radioGroupGender;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewKycVerificationMobile = textViewKycVerificationMobile;
  }

  /**
   * Returns the LinearLayout from bind, which is the view placed on screen.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout's root, so bind searches the
    // right tree; with true, the parent would come back instead.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the root is then added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twenty-three lookups are run one by one, and the first null one ends the block. With both
   * editTextPan and radioGroupGender missing, editTextPan comes first, so it is the only one
   * reported.
   */
  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error with the last looked-up id.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets the found appbar
      // view.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.buttonCompleteKyc;
      AppCompatButton buttonCompleteKyc = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompleteKyc == null) {
        break missingId;
      }

      // Each lookup result is cast to the declared type on assignment; a view of another class
      // under this id throws ClassCastException instead of being reported as missing.
      id = R.id.editNomineeContact;
      EditText editNomineeContact = ViewBindings.findChildViewById(rootView, id);
      if (editNomineeContact == null) {
        break missingId;
      }

      id = R.id.editTextAadhaar;
      EditText editTextAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (editTextAadhaar == null) {
        break missingId;
      }

      id = R.id.editTextAccountNumber;
      EditText editTextAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountNumber == null) {
        break missingId;
      }

      id = R.id.editTextBankName;
      EditText editTextBankName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBankName == null) {
        break missingId;
      }

      id = R.id.editTextIFSC;
      EditText editTextIFSC = ViewBindings.findChildViewById(rootView, id);
      if (editTextIFSC == null) {
        break missingId;
      }

      id = R.id.editTextNomineeName;
      EditText editTextNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNomineeName == null) {
        break missingId;
      }

      id = R.id.editTextNomineeRelation;
      EditText editTextNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (editTextNomineeRelation == null) {
        break missingId;
      }

      id = R.id.editTextPan;
      EditText editTextPan = ViewBindings.findChildViewById(rootView, id);
      if (editTextPan == null) {
        break missingId;
      }

      id = R.id.imageViewAadhaar1;
      ImageView imageViewAadhaar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAadhaar1 == null) {
        break missingId;
      }

      id = R.id.imageViewAadhaar2;
      ImageView imageViewAadhaar2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAadhaar2 == null) {
        break missingId;
      }

      // The alert image views are looked up as separate views, independent of the images they sit
      // next to in field order.
      id = R.id.imageViewAadhar1Alert;
      ImageView imageViewAadhar1Alert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAadhar1Alert == null) {
        break missingId;
      }

      id = R.id.imageViewAadhar2Alert;
      ImageView imageViewAadhar2Alert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAadhar2Alert == null) {
        break missingId;
      }

      id = R.id.imageViewPan;
      ImageView imageViewPan = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPan == null) {
        break missingId;
      }

      id = R.id.imageViewPanAlert;
      ImageView imageViewPanAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPanAlert == null) {
        break missingId;
      }

      id = R.id.imageViewPassbook;
      ImageView imageViewPassbook = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPassbook == null) {
        break missingId;
      }

      id = R.id.imageViewPassbookAlert;
      ImageView imageViewPassbookAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPassbookAlert == null) {
        break missingId;
      }

      // Both radio buttons are checked before their group, so a missing button is reported ahead
      // of a missing group.
      id = R.id.radioButtonFemale;
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radioButtonMale;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      // The declared type is SwipeRefreshLayout, so the layout must use that class or a subclass
      // under this id.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required view was found and the
      // constructor call below is reached.
      id = R.id.textViewKycVerificationMobile;
      TextView textViewKycVerificationMobile = ViewBindings.findChildViewById(rootView, id);
      if (textViewKycVerificationMobile == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all the lookups, so a root of the wrong type
      // is detected last.
      return new ActivityKycBinding((LinearLayout) rootView, binding_appbar, buttonCompleteKyc,
          editNomineeContact, editTextAadhaar, editTextAccountNumber, editTextBankName,
          editTextIFSC, editTextNomineeName, editTextNomineeRelation, editTextPan,
          imageViewAadhaar1, imageViewAadhaar2, imageViewAadhar1Alert, imageViewAadhar2Alert,
          imageViewPan, imageViewPanAlert, imageViewPassbook, imageViewPassbookAlert,
          radioButtonFemale, radioButtonMale, radioGroupGender, swipeRefreshLayout,
          textViewKycVerificationMobile);
    }
    // The id holds the value from the failed lookup, giving for example
    // com.lormetec.group:id/imageViewPanAlert when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
