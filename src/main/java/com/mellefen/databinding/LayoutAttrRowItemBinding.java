/*
 * Holds the views of layout_attr_row_item under a ConstraintLayout root: two MaterialTextViews,
 * textKey and textValue, and a plain View, viewDivider. Both inflate overloads end in bind, which
 * is the single place that checks the tree.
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

public final class LayoutAttrRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textKey;

  @NonNull
  public final MaterialTextView textValue;

  @NonNull
  public final View viewDivider;

  private LayoutAttrRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textKey, @NonNull MaterialTextView textValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textKey = textKey;
    this.textValue = textValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attr_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not only one produced by inflate. The root must be a
   * ConstraintLayout and must contain all three IDs.
   */
  @NonNull
  public static LayoutAttrRowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_key;
      MaterialTextView textKey = ViewBindings.findChildViewById(rootView, id);
      if (textKey == null) {
        break missingId;
      }

      id = R.id.text_value;
      MaterialTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is bound as a plain View, so a view of any class carrying view_divider is
      // accepted here without a cast failure.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutAttrRowItemBinding((ConstraintLayout) rootView, textKey, textValue,
          viewDivider);
    }
    // For example, with text_key and text_value present but view_divider absent, id still holds
    // R.id.view_divider and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
