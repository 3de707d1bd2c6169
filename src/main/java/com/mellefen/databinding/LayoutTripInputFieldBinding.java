/*
 * Binds a trip input-field layout, a ConstraintLayout with a capture-proof button, a text input
 * wrapper and its edit text, into a typed holder. inflate creates the root detached and optionally
 * adds it to a parent, then bind resolves the three children by id. bind builds the holder once
 * all three are present, otherwise it throws naming the first id not found.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutTripInputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First in lookup order, so its absence is reported before any problem with the text fields.
   */
  @NonNull
  public final MaterialButton btnCaptureProof;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private LayoutTripInputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCaptureProof, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.btnCaptureProof = btnCaptureProof;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, so the returned view is this layout's root; the
    // optional addView then attaches it. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_trip_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripInputFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in a fixed sequence: btnCaptureProof, then editText, then textInputLayout.
      id = R.id.btnCaptureProof;
      MaterialButton btnCaptureProof = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureProof == null) {
        break missingId;
      }

      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup; a non-ConstraintLayout root with all
      // children present fails here.
      return new LayoutTripInputFieldBinding((ConstraintLayout) rootView, btnCaptureProof, editText,
          textInputLayout);
    }
    // Control reaches this point only through a break, with id still holding the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
