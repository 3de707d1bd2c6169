/*
 * Binds the upcoming_trip_list_item layout, rooted in a LinearLayoutCompat, to fourteen typed
 * child views. It exposes two MaterialButtons, a ConstraintLayout, three images, six texts and two
 * guidelines. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id, so a layout change that drops or
 * renames any of these ids fails at bind time rather than later.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class UpcomingTripListItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Callers use acceptBtn and rejectBtn directly through these public fields; no accessor wraps
   * them.
   */
  @NonNull
  public final MaterialButton acceptBtn;

  /**
   * Looked up like any other child, so it is a descendant of the root and not the root itself.
   */
  @NonNull
  public final ConstraintLayout cardPickUp;

  @NonNull
  public final MaterialTextView customerName;

  @NonNull
  public final AppCompatImageView imgDestination;

  @NonNull
  public final AppCompatImageView imgPickUp;

  @NonNull
  public final AppCompatImageView imgTripLogo;

  @NonNull
  public final MaterialTextView labelPendingTrip;

  @NonNull
  public final MaterialButton rejectBtn;

  @NonNull
  public final MaterialTextView scheduleDate;

  @NonNull
  public final MaterialTextView textDestination;

  @NonNull
  public final MaterialTextView textPickUp;

  /**
   * Both guidelines are found under their own trip_guide ids, distinct from the ids the trip order
   * item layouts use.
   */
  @NonNull
  public final Guideline tripGuideEnd;

  @NonNull
  public final Guideline tripGuideStart;

  @NonNull
  public final MaterialTextView tripNumberText;

  /**
   * Private; bind is the only caller, so a caller never holds a binding with a null field.
   */
  private UpcomingTripListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton acceptBtn, @NonNull ConstraintLayout cardPickUp,
      @NonNull MaterialTextView customerName, @NonNull AppCompatImageView imgDestination,
      @NonNull AppCompatImageView imgPickUp, @NonNull AppCompatImageView imgTripLogo,
      @NonNull MaterialTextView labelPendingTrip, @NonNull MaterialButton rejectBtn,
      @NonNull MaterialTextView scheduleDate, @NonNull MaterialTextView textDestination,
      @NonNull MaterialTextView textPickUp, @NonNull Guideline tripGuideEnd,
      @NonNull Guideline tripGuideStart, @NonNull MaterialTextView tripNumberText) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cardPickUp = cardPickUp;
    this.customerName = customerName;
    this.imgDestination = imgDestination;
    this.imgPickUp = imgPickUp;
    this.imgTripLogo = imgTripLogo;
    this.labelPendingTrip = labelPendingTrip;
    this.rejectBtn = rejectBtn;
    this.scheduleDate = scheduleDate;
    this.textDestination = textDestination;
    this.textPickUp = textPickUp;
    this.tripGuideEnd = tripGuideEnd;
    this.tripGuideStart = tripGuideStart;
    this.tripNumberText = tripNumberText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UpcomingTripListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the list item comes back detached, ready to be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the LinearLayoutCompat root; with true
    // the inflater would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.upcoming_trip_list_item, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; a root that is not a LinearLayoutCompat fails the cast at
   * construction with ClassCastException.
   */
  @NonNull
  public static UpcomingTripListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run from acceptBtn to tripNumberText; a break leaves id at the failed one, so if
    // acceptBtn and rejectBtn were both missing only acceptBtn would be reported.
    missingId: {
      id = R.id.acceptBtn;
      // findChildViewById searches below the root only and gives null if no descendant carries the
      // id.
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.card_pick_up;
      ConstraintLayout cardPickUp = ViewBindings.findChildViewById(rootView, id);
      if (cardPickUp == null) {
        break missingId;
      }

      id = R.id.customerName;
      MaterialTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.img_destination;
      AppCompatImageView imgDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgDestination == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      AppCompatImageView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      id = R.id.imgTripLogo;
      AppCompatImageView imgTripLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTripLogo == null) {
        break missingId;
      }

      id = R.id.labelPendingTrip;
      MaterialTextView labelPendingTrip = ViewBindings.findChildViewById(rootView, id);
      if (labelPendingTrip == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      MaterialButton rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.scheduleDate;
      MaterialTextView scheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate == null) {
        break missingId;
      }

      id = R.id.text_destination;
      MaterialTextView textDestination = ViewBindings.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = R.id.text_pick_up;
      MaterialTextView textPickUp = ViewBindings.findChildViewById(rootView, id);
      if (textPickUp == null) {
        break missingId;
      }

      id = R.id.trip_guide_end;
      Guideline tripGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (tripGuideEnd == null) {
        break missingId;
      }

      id = R.id.trip_guide_start;
      Guideline tripGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (tripGuideStart == null) {
        break missingId;
      }

      id = R.id.tripNumberText;
      MaterialTextView tripNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tripNumberText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new UpcomingTripListItemBinding((LinearLayoutCompat) rootView, acceptBtn, cardPickUp,
          customerName, imgDestination, imgPickUp, imgTripLogo, labelPendingTrip, rejectBtn,
          scheduleDate, textDestination, textPickUp, tripGuideEnd, tripGuideStart, tripNumberText);
    }
    // Turns the id into its package:type/entry name; Resources.NotFoundException follows if the id
    // is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
