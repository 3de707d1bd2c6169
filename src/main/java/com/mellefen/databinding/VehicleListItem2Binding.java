/*
 * Binds the vehicle_list_item_2 layout, a ConstraintLayout root with two MaterialTextViews, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind, which finds
 * both texts by id. bind returns a binding only when both exist and throws a NullPointerException
 * naming the first missing id otherwise.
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

public final class VehicleListItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Private, so bind is the only constructor caller.
   */
  private VehicleListItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textSubtitle, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.vehicle_list_item_2, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // text_subtitle is checked before text_title, so if both are missing the message names
    // text_subtitle.
    missingId: {
      id = R.id.text_subtitle;
      MaterialTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VehicleListItem2Binding((ConstraintLayout) rootView, textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
