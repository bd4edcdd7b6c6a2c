/*
 * Binds the adapter_category layout: its root, of type BoxCardWidth, plus one image view and one
 * text view, all held as final fields. Only the three-argument inflate exists; it builds the tree
 * and passes it to bind, which finds the image first, then the text view, and throws a
 * NullPointerException naming the first id with no match.
 */
package com.lormetec.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lormetec.group.R;
import com.lormetec.group.core.BoxCardWidth;

public final class AdapterCategoryBinding {
  @NonNull
  public final BoxCardWidth rootView;

  @NonNull
  public final ImageView imageViewCategory;

  @NonNull
  public final TextView textViewCategoryName;

  public AdapterCategoryBinding(@NonNull BoxCardWidth rootView,
      @NonNull ImageView imageViewCategory, @NonNull TextView textViewCategoryName) {
    this.rootView = rootView;
    this.imageViewCategory = imageViewCategory;
    this.textViewCategoryName = textViewCategoryName;
  }

  @NonNull
  public BoxCardWidth getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params, and addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.adapter_category, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageViewCategory;
      ImageView imageViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      // Both lookups succeeded here; the layout's root must be a BoxCardWidth for the cast.
      return new AdapterCategoryBinding((BoxCardWidth) rootView, imageViewCategory,
          textViewCategoryName);
    }
    // If only the text view is absent, id equals R.id.textViewCategoryName and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
