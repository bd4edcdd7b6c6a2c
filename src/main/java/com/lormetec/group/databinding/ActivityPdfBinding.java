/*
 * Wraps the activity_pdf layout, either by inflating it or by taking a root that is already
 * inflated, and pairs it with its app bar, the included dialog and the PDF viewer, found by id.
 * Both inflate methods end in bind. bind checks the views in the order app bar, dialog, PDF view
 * and throws NullPointerException naming the first id it cannot find.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.lormetec.group.R;

/**
 * Holds the views of activity_pdf. The included dialog_api_call overlay is kept as a nested
 * DialogApiCallBinding.
 */
public final class ActivityPdfBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final DialogApiCallBinding dialog;

  @NonNull
  public final PDFView pdfView;

  /**
   * Takes views that are already found and checks nothing, so any caller other than bind must pass
   * the views of this layout.
   */
  public ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull DialogApiCallBinding dialog, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dialog = dialog;
    this.pdfView = pdfView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes give no layout params until the root is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Binding the included app bar also needs a toolbar inside it and an AppBarLayout as its
      // root, or ToolbarBinding.bind throws.
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.dialog;
      View dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }
      // The dialog is bound before the PDF view is looked up, so anything
      // DialogApiCallBinding.bind throws comes before a missing pdfView is reported.
      DialogApiCallBinding binding_dialog = DialogApiCallBinding.bind(dialog);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityPdfBinding((LinearLayout) rootView, binding_appbar, binding_dialog,
          pdfView);
    }
    // getResourceName turns the id into its full name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
