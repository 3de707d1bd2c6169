/*
 * Holds the views of a trip display field, whose LinearLayout root contains a name label, a value
 * label, a value edit text with its own label, an edit button and a RelativeLayout for editing.
 * bind looks up the six children in a fixed order and stops at the first absent one. The inflate
 * overloads only create the root and delegate to bind. Callers receive all six views as non-null
 * final fields.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutTripDisplayFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton editIcon;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final MaterialTextView nameTv;

  /**
   * Declared as a plain EditText, so any EditText subclass with this id satisfies the lookup.
   */
  @NonNull
  public final EditText valueEdit;

  @NonNull
  public final MaterialTextView valueEditTv;

  @NonNull
  public final MaterialTextView valueTv;

  private LayoutTripDisplayFieldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton editIcon, @NonNull RelativeLayout editLayout,
      @NonNull MaterialTextView nameTv, @NonNull EditText valueEdit,
      @NonNull MaterialTextView valueEditTv, @NonNull MaterialTextView valueTv) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.editLayout = editLayout;
    this.nameTv = nameTv;
    this.valueEdit = valueEdit;
    this.valueEditTv = valueEditTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripDisplayFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripDisplayFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the field's own root. When attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_trip_display_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripDisplayFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the field order shown. If editIcon and valueTv are both absent, only
      // editIcon is reported.
      id = R.id.editIcon;
      MaterialButton editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.valueEdit;
      // findChildViewById is generic and casts to the declared local type, so a view with this id
      // but an unrelated class throws ClassCastException at this assignment rather than returning
      // null.
      EditText valueEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueEdit == null) {
        break missingId;
      }

      id = R.id.valueEditTv;
      MaterialTextView valueEditTv = ViewBindings.findChildViewById(rootView, id);
      if (valueEditTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      MaterialTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // All six children were found; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new LayoutTripDisplayFieldBinding((LinearLayout) rootView, editIcon, editLayout,
          nameTv, valueEdit, valueEditTv, valueTv);
    }
    // The integer id of the failed lookup is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
