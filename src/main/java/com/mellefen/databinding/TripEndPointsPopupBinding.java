/*
 * Binds the trip_end_points_popup layout, a ConstraintLayout root with a button, two images and
 * two text views, into final fields. Inflate builds the tree and calls bind, which looks up all
 * five children by id in a fixed order and throws naming the first one absent. The constructor is
 * private, so every instance has passed that check.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class TripEndPointsPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not also exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ShapeableImageView imgPoints;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialTextView textBody;

  @NonNull
  public final MaterialTextView textPoints;

  private TripEndPointsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ShapeableImageView imgPoints,
      @NonNull AppCompatImageView infoIcon, @NonNull MaterialTextView textBody,
      @NonNull MaterialTextView textPoints) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgPoints = imgPoints;
    this.infoIcon = infoIcon;
    this.textBody = textBody;
    this.textPoints = textPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent-derived LayoutParams and stays
   * detached.
   */
  @NonNull
  public static TripEndPointsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripEndPointsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_end_points_popup, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripEndPointsPopupBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // Each of the five lookups can break out; the root is used only in the final cast.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_points;
      ShapeableImageView imgPoints = ViewBindings.findChildViewById(rootView, id);
      if (imgPoints == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.text_body;
      MaterialTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_points;
      MaterialTextView textPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPoints == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root of another type that still
      // contains these ids.
      return new TripEndPointsPopupBinding((ConstraintLayout) rootView, btnDone, imgPoints,
          infoIcon, textBody, textPoints);
    }
    // E.g. if btnDone and imgPoints are found but infoIcon is not, id is R.id.infoIcon here and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
