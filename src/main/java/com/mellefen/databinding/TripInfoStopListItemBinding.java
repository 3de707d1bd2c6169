/*
 * Binds the trip_info_stop_list_item layout, whose ConstraintLayout root is also exposed as
 * layoutPickup, to final fields. Inflate builds the tree and hands it to bind. Bind finds seven
 * children by id and casts the root for layoutPickup. It calls the private constructor only when
 * every lookup succeeds and otherwise throws with the first missing id.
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
import com.mellefen.custom.DividerView;
import com.google.android.material.textview.MaterialTextView;

public final class TripInfoStopListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView labelStop;

  /**
   * Same object as rootView and getRoot(), since bind takes it by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutPickup;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView textAddressFacilities;

  @NonNull
  public final MaterialTextView textOrderNum;

  @NonNull
  public final MaterialTextView textStopStatus;

  @NonNull
  public final AppCompatImageView viewPickup;

  /**
   * Typed as the app's DividerView, so the view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DividerView viewPickup2;

  private TripInfoStopListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelStop, @NonNull ConstraintLayout layoutPickup,
      @NonNull MaterialTextView textAddress, @NonNull MaterialTextView textAddressFacilities,
      @NonNull MaterialTextView textOrderNum, @NonNull MaterialTextView textStopStatus,
      @NonNull AppCompatImageView viewPickup, @NonNull DividerView viewPickup2) {
    this.rootView = rootView;
    this.labelStop = labelStop;
    this.layoutPickup = layoutPickup;
    this.textAddress = textAddress;
    this.textAddressFacilities = textAddressFacilities;
    this.textOrderNum = textOrderNum;
    this.textStopStatus = textStopStatus;
    this.viewPickup = viewPickup;
    this.viewPickup2 = viewPickup2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripInfoStopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripInfoStopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; the view is attached below just when attachToParent
    // is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.trip_info_stop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripInfoStopListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // label_stop is searched before the root cast, so a missing label_stop breaks out before
    // layoutPickup is taken.
    missingId: {
      id = R.id.label_stop;
      MaterialTextView labelStop = ViewBindings.findChildViewById(rootView, id);
      if (labelStop == null) {
        break missingId;
      }

      // This cast sits between lookups and sets no id; a root that is not a ConstraintLayout
      // throws ClassCastException here, before textAddress is searched.
      ConstraintLayout layoutPickup = (ConstraintLayout) rootView;

      id = R.id.textAddress;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textAddressFacilities;
      MaterialTextView textAddressFacilities = ViewBindings.findChildViewById(rootView, id);
      if (textAddressFacilities == null) {
        break missingId;
      }

      id = R.id.text_order_num;
      MaterialTextView textOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNum == null) {
        break missingId;
      }

      id = R.id.textStopStatus;
      MaterialTextView textStopStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStopStatus == null) {
        break missingId;
      }

      // viewPickup and viewPickup2 differ in type: the first must be an AppCompatImageView, the
      // second a DividerView.
      id = R.id.view_pickup;
      AppCompatImageView viewPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewPickup == null) {
        break missingId;
      }

      id = R.id.view_pickup2;
      DividerView viewPickup2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPickup2 == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and layoutPickup hold the same reference.
      return new TripInfoStopListItemBinding((ConstraintLayout) rootView, labelStop, layoutPickup,
          textAddress, textAddressFacilities, textOrderNum, textStopStatus, viewPickup,
          viewPickup2);
    }
    // E.g. if the first six lookups succeed and view_pickup2 is absent, id is R.id.view_pickup2
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
