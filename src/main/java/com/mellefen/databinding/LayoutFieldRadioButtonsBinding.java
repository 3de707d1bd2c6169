/*
 * Binds a radio-button field row: a RadioGroup, a field-name label, a textViewMandatory text and a
 * divider, under a ConstraintLayout root also exposed as layoutFieldRadioButtons. inflate creates
 * the tree and calls bind. bind casts the root first, then resolves the four children by id in
 * order. It returns the binding only when all are present and otherwise throws, naming the first
 * absent id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFieldRadioButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFieldRadioButtons;

  /**
   * As a RadioGroup, this view lets at most one of its RadioButton children be checked at a time.
   */
  @NonNull
  public final RadioGroup rgValues;

  @NonNull
  public final MaterialTextView textFieldName;

  @NonNull
  public final MaterialTextView textViewMandatory;

  /**
   * Held as a plain View, so a view of any type carrying view_div binds here.
   */
  @NonNull
  public final View viewDiv;

  private LayoutFieldRadioButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFieldRadioButtons, @NonNull RadioGroup rgValues,
      @NonNull MaterialTextView textFieldName, @NonNull MaterialTextView textViewMandatory,
      @NonNull View viewDiv) {
    this.rootView = rootView;
    this.layoutFieldRadioButtons = layoutFieldRadioButtons;
    this.rgValues = rgValues;
    this.textFieldName = textFieldName;
    this.textViewMandatory = textViewMandatory;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFieldRadioButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldRadioButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_field_radio_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldRadioButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when child views are also absent. Because id is not yet assigned
      // here, no break may come before the first id assignment.
      ConstraintLayout layoutFieldRadioButtons = (ConstraintLayout) rootView;

      // Lookups run rg_values, text_field_name, textViewMandatory, then view_div. If only
      // textViewMandatory is absent, two lookups succeed and the message names it.
      id = R.id.rg_values;
      RadioGroup rgValues = ViewBindings.findChildViewById(rootView, id);
      if (rgValues == null) {
        break missingId;
      }

      id = R.id.text_field_name;
      MaterialTextView textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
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

      // The first argument and layoutFieldRadioButtons are the same object, one exposed through
      // getRoot and the other as a field.
      return new LayoutFieldRadioButtonsBinding((ConstraintLayout) rootView,
          layoutFieldRadioButtons, rgValues, textFieldName, textViewMandatory, viewDiv);
    }
    // The id left by the break is converted to its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
