/*
 * Wraps the custom input dialog layout in typed references to its title text, passcode input
 * layout and two buttons, all under a ConstraintLayout root. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each child by id and either returns a full binding or
 * throws, naming the first id it could not find. The constructor is private and only bind calls
 * it, so no field of a returned binding is null.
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

public final class LayoutCustomInputDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the passed view, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final TextInputLayout tilPasscode;

  private LayoutCustomInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialTextView textTitle, @NonNull TextInputLayout tilPasscode) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.textTitle = textTitle;
    this.tilPasscode = tilPasscode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root instead of the
    // parent, while the parent still supplies layout params. addView then attaches the root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries the failing id. If both buttons are
    // absent, btn_negative is reported because it is checked first.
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

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.til_passcode;
      TextInputLayout tilPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tilPasscode == null) {
        break missingId;
      }

      return new LayoutCustomInputDialogBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, textTitle, tilPasscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
