/*
 * Exposes the dialog_return_item layout's cancel, confirm, minus and plus buttons, title text and
 * quantity input, under a ConstraintLayout root, as typed final fields. inflate builds the tree
 * and bind resolves six children by id, throwing with the name of the first missing id. The root
 * is held twice, as rootView and as linearLayout2, so both fields refer to the same object.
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogReturnItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnPlus;

  /**
   * Holds the same object as rootView, so changing the properties of one changes the other.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * This is a TextInputLayout wrapper, not the text field itself, and the editable field inside it
   * is not bound here.
   */
  @NonNull
  public final TextInputLayout tilQuantity;

  private DialogReturnItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnMinus, @NonNull MaterialButton btnPlus,
      @NonNull ConstraintLayout linearLayout2, @NonNull MaterialTextView textTitle,
      @NonNull TextInputLayout tilQuantity) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.linearLayout2 = linearLayout2;
    this.textTitle = textTitle;
    this.tilQuantity = tilQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, which the caller must attach, for example by giving it to a dialog
    // as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_return_item, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null, since the inflater is never asked
      // to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here are camelCase and must match the layout exactly; a rename in the layout makes
      // bind throw at this point.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      MaterialButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      // The root layout itself is exposed as linearLayout2.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      // The root needs no lookup and cannot be missing, so the failure order is btnCancel,
      // btnConfirm, btnMinus, btnPlus, textTitle, tilQuantity.
      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tilQuantity;
      TextInputLayout tilQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tilQuantity == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through linearLayout2, as a bound view.
      return new DialogReturnItemBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnMinus, btnPlus, linearLayout2, textTitle, tilQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
