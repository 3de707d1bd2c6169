/*
 * Binds the permission dialog layout: a FrameLayout root holding a title, a body text, a terms
 * text, a terms checkbox, negative and positive buttons, and a nested ConstraintLayout. inflate
 * creates the root, attaches it by hand if asked, and passes it to bind. bind checks all seven
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find,
 * so an instance exists only when all are present. Callers read the buttons, checkbox and texts
 * through the public fields, and use getRoot as the dialog's content view.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutPermissionDialogBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the ConstraintLayout roots of the row layouts, and getRoot returns that
   * type.
   */
  private final FrameLayout rootView;

  public final MaterialButton btnNegative;

  public final MaterialButton btnPositive;

  public final MaterialCheckBox checkTerms;

  /**
   * A nested container found by id among the children. It is a separate view, not the root.
   */
  public final ConstraintLayout constraintLayout2;

  public final MaterialTextView textBody;

  public final MaterialTextView textTerms;

  public final MaterialTextView textTitle;

  private LayoutPermissionDialogBinding(FrameLayout rootView, MaterialButton btnNegative,
      MaterialButton btnPositive, MaterialCheckBox checkTerms, ConstraintLayout constraintLayout2,
      MaterialTextView textBody, MaterialTextView textTerms, MaterialTextView textTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.checkTerms = checkTerms;
    this.constraintLayout2 = constraintLayout2;
    this.textBody = textBody;
    this.textTerms = textTerms;
    this.textTitle = textTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutPermissionDialogBinding inflate(LayoutInflater inflater) {
    // Returns the dialog content detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching and returning the parent instead of the inflated
    // root.
    View root = inflater.inflate(R.layout.layout_permission_dialog, parent, false);
    if (attachToParent) {
      // Manual attachment needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPermissionDialogBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id first. The first miss breaks out, so later views are not checked.
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.check_terms;
      MaterialCheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // The nested ConstraintLayout goes through the same null check as the widgets, so removing
      // it from the layout makes bind throw.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.text_body;
      MaterialTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_terms;
      MaterialTextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      // text_title is looked up last, so it is reported only when every other view was found.
      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new LayoutPermissionDialogBinding((FrameLayout) rootView, btnNegative, btnPositive,
          checkTerms, constraintLayout2, textBody, textTerms, textTitle);
    }
    // For example, if both buttons are missing, the first break happens at btn_negative, so the
    // message names btn_negative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
