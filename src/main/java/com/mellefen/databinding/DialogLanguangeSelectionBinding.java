/*
 * Exposes the dialog_languange_selection layout's language RecyclerView, title text and view_stick
 * view, under a ConstraintLayout root, as typed final fields. Either inflate overload ends in
 * bind. bind resolves the three children in order and throws with the name of the first id it
 * cannot find.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogLanguangeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Declared as plain View, so view_stick needs only the right id, not a particular widget class.
   */
  @NonNull
  public final View viewStick;

  private DialogLanguangeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLanguages, @NonNull MaterialTextView textTitle,
      @NonNull View viewStick) {
    this.rootView = rootView;
    this.rvLanguages = rvLanguages;
    this.textTitle = textTitle;
    this.viewStick = viewStick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguangeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_languange_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root even when it was attached, because inflation itself never
    // attaches and so never returns the parent.
    return bind(root);
  }

  @NonNull
  public static DialogLanguangeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_languages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      // This id is camel-cased, unlike the snake_case rv_languages and view_stick, and it must
      // match the layout exactly.
      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_stick;
      View viewStick = ViewBindings.findChildViewById(rootView, id);
      if (viewStick == null) {
        break missingId;
      }

      return new DialogLanguangeSelectionBinding((ConstraintLayout) rootView, rvLanguages,
          textTitle, viewStick);
    }
    // Runs only after a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
