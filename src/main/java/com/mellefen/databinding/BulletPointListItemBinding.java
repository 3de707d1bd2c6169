/*
 * Holds typed references to the bullet point list item's views: inflate builds the layout and
 * passes its root to bind, which finds each required child by ID and fails with a
 * NullPointerException naming the first one missing.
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
import com.google.android.material.textview.MaterialTextView;

public final class BulletPointListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textPoint;

  @NonNull
  public final View view3;

  private BulletPointListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textPoint, @NonNull View view3) {
    this.rootView = rootView;
    this.textPoint = textPoint;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletPointListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletPointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets parent supply the root's layout params while the call
    // returns the inflated root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.bullet_point_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletPointListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break out of the block leaves it naming the missing
    // child for the error message.
    int id;
    missingId: {
      id = R.id.text_point;
      MaterialTextView textPoint = ViewBindings.findChildViewById(rootView, id);
      if (textPoint == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new BulletPointListItemBinding((ConstraintLayout) rootView, textPoint, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
