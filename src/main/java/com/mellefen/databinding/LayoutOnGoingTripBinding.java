/*
 * Binds the ongoing-trip layout, whose root is a LinearLayoutCompat, to seventeen typed
 * references. They cover two buttons, two cards, many text views, a status label, a constraint
 * Group, two Guidelines, an image and a plain view. inflate creates the root and passes it to
 * bind. bind looks up every child in the same order as the fields are declared and builds the
 * object only when all seventeen are found. The constructor just stores what bind found, so each
 * public field is non-null once an instance exists.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutOnGoingTripBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, the root is a LinearLayoutCompat, and getRoot returns that type
   * so callers need no cast.
   */
  private final LinearLayoutCompat rootView;

  public final MaterialButton btnCopyAddress;

  public final MaterialButton btnTripInfo;

  public final MaterialCardView cardStop;

  public final MaterialTextView customerName;

  public final MaterialCardView cvOnGoingTrip;

  /**
   * A ConstraintLayout Group is found by id like any other child, so the layout must contain it or
   * bind fails.
   */
  public final Group grpStop;

  public final AppCompatImageView imgLocation;

  public final MaterialTextView labelLocation;

  public final MaterialTextView labelPendingTrip;

  public final MaterialTextView scheduleDate;

  public final MaterialTextView textAddress;

  public final MaterialTextView textStops;

  /**
   * The only field typed by a project class. A view of another class under this id makes the typed
   * lookup throw ClassCastException.
   */
  public final LabelTextView textTripStatus;

  /**
   * Guidelines are looked up like ordinary children, so taking either out of the layout makes bind
   * throw.
   */
  public final Guideline tripGuideEnd;

  public final Guideline tripGuideStart;

  public final MaterialTextView tripNumberText;

  public final View viewCircle;

  /**
   * Does no checking of its own; every argument has already been found and is non-null when bind
   * calls it.
   */
  private LayoutOnGoingTripBinding(LinearLayoutCompat rootView, MaterialButton btnCopyAddress,
      MaterialButton btnTripInfo, MaterialCardView cardStop, MaterialTextView customerName,
      MaterialCardView cvOnGoingTrip, Group grpStop, AppCompatImageView imgLocation,
      MaterialTextView labelLocation, MaterialTextView labelPendingTrip,
      MaterialTextView scheduleDate, MaterialTextView textAddress, MaterialTextView textStops,
      LabelTextView textTripStatus, Guideline tripGuideEnd, Guideline tripGuideStart,
      MaterialTextView tripNumberText, View viewCircle) {
    this.rootView = rootView;
    this.btnCopyAddress = btnCopyAddress;
    this.btnTripInfo = btnTripInfo;
    this.cardStop = cardStop;
    this.customerName = customerName;
    this.cvOnGoingTrip = cvOnGoingTrip;
    this.grpStop = grpStop;
    this.imgLocation = imgLocation;
    this.labelLocation = labelLocation;
    this.labelPendingTrip = labelPendingTrip;
    this.scheduleDate = scheduleDate;
    this.textAddress = textAddress;
    this.textStops = textStops;
    this.textTripStatus = textTripStatus;
    this.tripGuideEnd = tripGuideEnd;
    this.tripGuideStart = tripGuideStart;
    this.tripNumberText = tripNumberText;
    this.viewCircle = viewCircle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LayoutOnGoingTripBinding inflate(LayoutInflater inflater) {
    // Returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutOnGoingTripBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. The root is added by
    // hand below, so a true flag with a null parent fails.
    View root = inflater.inflate(R.layout.layout_on_going_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOnGoingTripBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // All seventeen lookups share one exit. Each sets id before searching, so a break leaves id
    // pointing at the view that was absent.
    missingId: {
      id = R.id.btnCopyAddress;
      MaterialButton btnCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAddress == null) {
        break missingId;
      }

      id = R.id.btnTripInfo;
      MaterialButton btnTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnTripInfo == null) {
        break missingId;
      }

      id = R.id.card_stop;
      MaterialCardView cardStop = ViewBindings.findChildViewById(rootView, id);
      if (cardStop == null) {
        break missingId;
      }

      id = R.id.customerName;
      MaterialTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.cv_on_going_trip;
      MaterialCardView cvOnGoingTrip = ViewBindings.findChildViewById(rootView, id);
      if (cvOnGoingTrip == null) {
        break missingId;
      }

      id = R.id.grp_stop;
      // The lookup's generic result is assigned to Group, so an id that resolves to some other
      // view type fails with ClassCastException.
      Group grpStop = ViewBindings.findChildViewById(rootView, id);
      if (grpStop == null) {
        break missingId;
      }

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.label_location;
      MaterialTextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.labelPendingTrip;
      MaterialTextView labelPendingTrip = ViewBindings.findChildViewById(rootView, id);
      if (labelPendingTrip == null) {
        break missingId;
      }

      id = R.id.scheduleDate;
      MaterialTextView scheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate == null) {
        break missingId;
      }

      id = R.id.textAddress;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textStops;
      MaterialTextView textStops = ViewBindings.findChildViewById(rootView, id);
      if (textStops == null) {
        break missingId;
      }

      id = R.id.textTripStatus;
      // Assigning the result to LabelTextView casts it, so a plain text view under textTripStatus
      // throws here instead of being reported as missing.
      LabelTextView textTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (textTripStatus == null) {
        break missingId;
      }

      id = R.id.trip_guide_end;
      // tripGuideEnd is checked before tripGuideStart, so if both are missing the error names
      // trip_guide_end.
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

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout with a different root type throws
      // ClassCastException here.
      return new LayoutOnGoingTripBinding((LinearLayoutCompat) rootView, btnCopyAddress, btnTripInfo,
          cardStop, customerName, cvOnGoingTrip, grpStop, imgLocation, labelLocation,
          labelPendingTrip, scheduleDate, textAddress, textStops, textTripStatus, tripGuideEnd,
          tripGuideStart, tripNumberText, viewCircle);
    }
    // For example, if card_stop and customerName are both absent, the first break happens at
    // card_stop, so the message names card_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
