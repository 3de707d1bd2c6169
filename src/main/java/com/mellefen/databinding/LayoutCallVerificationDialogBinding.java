/*
 * Wraps layout_call_verification_dialog, a ConstraintLayout with two MaterialButtons, an image and
 * two MaterialTextViews, in an object with one final field per view. Callers inflate through
 * either overload or bind an existing root. bind looks up btn_negative, btn_positive, imageView2,
 * text_body and text_title in that order and throws on the first one missing. The private
 * constructor assigns the fields once and they never change.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutCallVerificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final MaterialTextView textBody;

  @NonNull
  public final MaterialTextView textTitle;

  private LayoutCallVerificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull AppCompatImageView imageView2, @NonNull MaterialTextView textBody,
      @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imageView2 = imageView2;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // In this parentless form, the caller must add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_verification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finding the views does not depend on their order in the layout. The fixed lookup order only
   * decides which ID gets reported when more than one is absent: with btn_positive and text_body
   * both missing, the message names btn_positive.
   */
  @NonNull
  public static LayoutCallVerificationDialogBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.imageView2;
      // A child whose ID matches but whose class is not AppCompatImageView passes the null check,
      // and the assignment itself fails with ClassCastException.
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text_body;
      MaterialTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutCallVerificationDialogBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, imageView2, textBody, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
