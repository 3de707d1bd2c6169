/*
 * Binds the custom info contents layout, a LinearLayout holding a badge image and snippet and
 * title texts: inflate builds it and delegates to bind, which finds the three children by ID and
 * raises a NullPointerException naming the first one absent.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class CustomInfoContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final MaterialTextView snippet;

  @NonNull
  public final MaterialTextView title;

  private CustomInfoContentsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView badge, @NonNull MaterialTextView snippet,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.snippet = snippet;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfoContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root is returned; addView attaches it when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_info_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfoContentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // badge is checked first, so if it and title are both missing the error names badge.
      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.snippet;
      MaterialTextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomInfoContentsBinding((LinearLayout) rootView, badge, snippet, title);
    }
    // getResourceName returns the package:type/entry form of the missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
