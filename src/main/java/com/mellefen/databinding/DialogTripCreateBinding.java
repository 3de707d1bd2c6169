/*
 * Gives typed access to the views of the dialog_trip_create layout: a ConstraintLayout root
 * holding an options RecyclerView, a title text and a plain View. Both inflate overloads build the
 * view tree and then call bind, so a tree built here and one built elsewhere are checked in the
 * same way.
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

public final class DialogTripCreateBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final View viewStick;

  private DialogTripCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOptions, @NonNull MaterialTextView textTitle,
      @NonNull View viewStick) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
    this.textTitle = textTitle;
    this.viewStick = viewStick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trip_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTripCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup and skips the constructor;
    // when several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new DialogTripCreateBinding((ConstraintLayout) rootView, rvOptions, textTitle,
          viewStick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
