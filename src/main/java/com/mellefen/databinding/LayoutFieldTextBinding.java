/*
 * Binds a text field row under a ConstraintLayout root also exposed as layoutFieldText. The row
 * holds a TextInputEditText, a TextInputLayout, a field-name label, a textViewMandatory text and a
 * divider. inflate builds the tree and calls bind. bind resolves the five children by id and
 * either returns a complete binding or throws, naming the first id it could not find. The private
 * constructor is reached only from bind, so a returned binding has no null field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFieldTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id, separately from textInputLayout. bind does not check that one sits inside
   * the other.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ConstraintLayout layoutFieldText;

  @NonNull
  public final MaterialTextView textFieldName;

  /**
   * A TextInputLayout; the assignment in bind fails with ClassCastException if the view carrying
   * textInputLayout has another type.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final MaterialTextView textViewMandatory;

  /**
   * Held as a plain View, so any view type carrying view_div binds here.
   */
  @NonNull
  public final View viewDiv;

  private LayoutFieldTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editText, @NonNull ConstraintLayout layoutFieldText,
      @NonNull MaterialTextView textFieldName, @NonNull TextInputLayout textInputLayout,
      @NonNull MaterialTextView textViewMandatory, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.editText = editText;
    this.layoutFieldText = layoutFieldText;
    this.textFieldName = textFieldName;
    this.textInputLayout = textInputLayout;
    this.textViewMandatory = textViewMandatory;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the inflated root, because attaching is done afterwards by
    // addView rather than by inflate.
    View root = inflater.inflate(R.layout.layout_field_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id first, so a break leaves the failing id. If editText is present but
    // textInputLayout is absent, the message names textInputLayout after two successful lookups.
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root cast comes after the editText lookup. An absent editText is reported before any
      // root-type check, while a wrong root type with editText present throws ClassCastException.
      ConstraintLayout layoutFieldText = (ConstraintLayout) rootView;

      id = R.id.text_field_name;
      MaterialTextView textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewMandatory;
      MaterialTextView textViewMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textViewMandatory == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Arguments are positional and follow the field order. Two of them are MaterialTextViews, so
      // swapping textFieldName and textViewMandatory would compile unnoticed.
      return new LayoutFieldTextBinding((ConstraintLayout) rootView, editText, layoutFieldText,
          textFieldName, textInputLayout, textViewMandatory, viewDiv);
    }
    // getResourceName supplies the readable name of the absent id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
