/*
 * Holds typed references to the views of the dialog_call_bottom layout: a RecyclerView, a title
 * text and a plain View. The inflate methods build the layout and pass its root to bind, while
 * callers that already hold a root call bind directly. bind returns a binding only when every
 * required child is present, so each field of a returned binding refers to a real view.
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

/**
 * Class representing ViewBinding object for dialog_call_bottom.xml
 */
public final class DialogCallBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final View viewStick;

  private DialogCallBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContact, @NonNull MaterialTextView textTitle,
      @NonNull View viewStick) {
    this.rootView = rootView;
    this.rvContact = rvContact;
    this.textTitle = textTitle;
    this.viewStick = viewStick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout parameters
    // and the root is added below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_call_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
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

      // Requires the layout's root to be a ConstraintLayout; any other root type makes this cast
      // throw ClassCastException.
      return new DialogCallBottomBinding((ConstraintLayout) rootView, rvContact, textTitle,
          viewStick);
    }
    // Reached only through a break, with id still holding the lookup that failed. If rv_contact is
    // found but textTitle is not, id is R.id.textTitle and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
