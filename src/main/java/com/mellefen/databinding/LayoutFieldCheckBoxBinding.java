/*
 * Binds a check-box field row: a field-name label, a LinearLayout container and a divider, under a
 * ConstraintLayout root that is also exposed as layoutFieldCheckBox. bind resolves the three
 * children by id and returns the binding once all are found. The first absent child ends binding
 * with an exception naming its id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFieldCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final ConstraintLayout layoutFieldCheckBox;

  @NonNull
  public final MaterialTextView textFieldName;

  /**
   * Held as a plain View, so a view of any type carrying view_div binds here.
   */
  @NonNull
  public final View viewDiv;

  private LayoutFieldCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutCheckbox, @NonNull ConstraintLayout layoutFieldCheckBox,
      @NonNull MaterialTextView textFieldName, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutFieldCheckBox = layoutFieldCheckBox;
    this.textFieldName = textFieldName;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFieldCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_field_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldCheckBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block's only exits are the final return and the breaks. Each break follows an
    // assignment to id, so the throw below always has a defined id.
    missingId: {
      id = R.id.layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      // The root cast sits between lookups. If layout_checkbox is absent, the missing-view
      // exception is thrown first. If it is present but the root is not a ConstraintLayout,
      // ClassCastException is thrown before text_field_name is checked.
      ConstraintLayout layoutFieldCheckBox = (ConstraintLayout) rootView;

      id = R.id.text_field_name;
      MaterialTextView textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      return new LayoutFieldCheckBoxBinding((ConstraintLayout) rootView, layoutCheckbox,
          layoutFieldCheckBox, textFieldName, viewDiv);
    }
    // The message carries the resource name of the first absent id, for example view_div when only
    // the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
