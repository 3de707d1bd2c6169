/*
 * Binds the call list item layout to an image view and two text views: inflate creates the view
 * tree and delegates to bind, which looks up the three children in a fixed order and stops at the
 * first one absent.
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
import com.google.android.material.textview.MaterialTextView;

public final class CallListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView button3;

  @NonNull
  public final MaterialTextView textMobileNumber;

  @NonNull
  public final MaterialTextView textName;

  private CallListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView button3, @NonNull MaterialTextView textMobileNumber,
      @NonNull MaterialTextView textName) {
    this.rootView = rootView;
    this.button3 = button3;
    this.textMobileNumber = textMobileNumber;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the item root; attachment, when asked
    // for, is the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.call_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button3, textMobileNumber, textName; if button3 and
    // textMobileNumber exist but textName does not, id ends as R.id.textName and the message names
    // that entry.
    missingId: {
      id = R.id.button3;
      AppCompatImageView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.textMobileNumber;
      MaterialTextView textMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMobileNumber == null) {
        break missingId;
      }

      id = R.id.textName;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new CallListItemBinding((ConstraintLayout) rootView, button3, textMobileNumber,
          textName);
    }
    // getResourceName gives the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
