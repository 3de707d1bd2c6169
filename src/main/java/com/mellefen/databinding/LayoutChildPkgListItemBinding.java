/*
 * Binds layout_child_pkg_list_item, a ConstraintLayout with an AppCompatImageView and a
 * MaterialTextView, for typed access after inflation. bind resolves img_checked from the app's
 * resources and text1 from the platform's android.R.id namespace. It builds the object only when
 * both are present.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutChildPkgListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgChecked;

  @NonNull
  public final MaterialTextView text1;

  private LayoutChildPkgListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgChecked, @NonNull MaterialTextView text1) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChildPkgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildPkgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, whatever the flag says, and is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_child_pkg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChildPkgListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_checked;
      AppCompatImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      // The text view is matched by the framework ID android.R.id.text1 rather than an app ID, so
      // the layout must declare that exact platform ID for this lookup to succeed.
      id = android.R.id.text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new LayoutChildPkgListItemBinding((ConstraintLayout) rootView, imgChecked, text1);
    }
    // getResourceName resolves both app and platform IDs, so the message is built the same way
    // whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
