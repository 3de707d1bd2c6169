/*
 * Exposes the dialog_instructions layout's RecyclerView and view_stick view, held under a
 * ConstraintLayout root, as typed final fields. inflate produces the tree and bind resolves both
 * children. bind throws with the missing id's name if either child is absent.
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

public final class DialogInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInstructions;

  /**
   * Typed as plain View, so any view class carrying the view_stick id satisfies the lookup.
   */
  @NonNull
  public final View viewStick;

  private DialogInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInstructions, @NonNull View viewStick) {
    this.rootView = rootView;
    this.rvInstructions = rvInstructions;
    this.viewStick = viewStick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. The addView below
    // does the attaching, and only when it is requested.
    View root = inflater.inflate(R.layout.dialog_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_instructions;
      RecyclerView rvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructions == null) {
        break missingId;
      }

      id = R.id.view_stick;
      // This line is reached only when rv_instructions was found. If view_stick is absent, id
      // still holds R.id.view_stick when control breaks out of the block.
      View viewStick = ViewBindings.findChildViewById(rootView, id);
      if (viewStick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets a view whose root is not a
      // ConstraintLayout.
      return new DialogInstructionsBinding((ConstraintLayout) rootView, rvInstructions, viewStick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
