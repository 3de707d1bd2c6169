/*
 * Binds the client package count list item: inflate builds the layout and hands the root to bind,
 * which finds the count text, title text and divider view by ID, failing with a
 * NullPointerException naming the first one missing.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class ClientPkgCountListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textCount;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final View viewDiv;

  private ClientPkgCountListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textCount, @NonNull MaterialTextView textTitle,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textTitle = textTitle;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientPkgCountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientPkgCountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without attaching, so the item root is returned; addView below
    // attaches it and then requires a non-null parent.
    View root = inflater.inflate(R.layout.client_pkg_count_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientPkgCountListItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to that child's ID, skipping the
    // constructor call and reaching the throw.
    missingId: {
      id = R.id.text_count;
      MaterialTextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new ClientPkgCountListItemBinding((ConstraintLayout) rootView, textCount, textTitle,
          viewDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing view_div yields the prefix followed by the package:id/view_div
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
