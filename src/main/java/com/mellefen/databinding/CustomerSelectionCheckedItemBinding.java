/*
 * Binds the customer selection checked item, a ConstraintLayout holding a checkbox and a title
 * text: inflate builds the layout and delegates to bind, which finds both children by ID and
 * throws a NullPointerException naming the first missing one.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CustomerSelectionCheckedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox chkCheck;

  @NonNull
  public final MaterialTextView textTitle;

  private CustomerSelectionCheckedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox chkCheck, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.chkCheck = chkCheck;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSelectionCheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSelectionCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root, not parent, because attach is false; addView below does the attaching
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.customer_selection_checked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSelectionCheckedItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that breaking out leaves the failing child's ID for
    // the message; for example, a missing text_title gives the package:id/text_title resource
    // name.
    missingId: {
      id = R.id.chk_check;
      MaterialCheckBox chkCheck = ViewBindings.findChildViewById(rootView, id);
      if (chkCheck == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout, else ClassCastException.
      return new CustomerSelectionCheckedItemBinding((ConstraintLayout) rootView, chkCheck,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
