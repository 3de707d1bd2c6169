/*
 * Gives typed access to the eight child views of layout_custom_dialog under its ConstraintLayout
 * root: two buttons, an input card, an inner ConstraintLayout, a TextInputEditText, a
 * CircularProgressIndicator and two text views. inflate builds the tree, and bind resolves every
 * child by ID in a fixed order. bind returns a binding only once all eight are found.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutCustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialCardView cardInput;

  /**
   * inputContainer has the same ConstraintLayout type as the root but is a separate child found by
   * ID, not the root itself.
   */
  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialTextView textBody;

  @NonNull
  public final MaterialTextView textTitle;

  private LayoutCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialCardView cardInput, @NonNull ConstraintLayout inputContainer,
      @NonNull TextInputEditText nameText, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialTextView textBody, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cardInput = cardInput;
    this.inputContainer = inputContainer;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned View as the dialog's
    // own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one id variable and one exit. For example, if card_input is absent,
    // the two buttons are found, id becomes R.id.card_input, the break skips the remaining five
    // lookups, and the thrown message names card_input.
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

      id = R.id.card_input;
      MaterialCardView cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.name_text;
      // A view carrying name_text whose class is not TextInputEditText passes the null check but
      // fails the assignment with ClassCastException.
      TextInputEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Every field is set once here from a non-null lookup, which matches the @NonNull
      // annotations that callers rely on.
      return new LayoutCustomDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          cardInput, inputContainer, nameText, progressBar, textBody, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only exception bind throws itself. Callers that inflate a
    // mismatched layout therefore see the failure at bind time, not later at a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
