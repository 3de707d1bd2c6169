/*
 * Wraps the views of the fragment_trip layout, whose root is a CoordinatorLayout, in one object
 * with a typed, non-null field for each required child view. Callers can inflate the layout
 * through either inflate method or pass an already inflated root to bind. Both paths end in bind,
 * which looks up every child by id in a fixed order and hands them all to the private constructor.
 * An instance exists only when every lookup succeeded, so each public field is set once and is
 * never null afterwards. A missing view stops the lookups at the first gap and throws an exception
 * that names its resource id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.mellefen.widget.swipebutton.SwipeButton;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTripBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its declared type means bind accepts only a root
   * that is a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView bottomSheet;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCustomerNumber;

  @NonNull
  public final MaterialButton btnNavigate;

  @NonNull
  public final MaterialButton btnOption;

  @NonNull
  public final SwipeButton btnSwipe;

  @NonNull
  public final MaterialButton btnTripInfo;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final MaterialButton fabStops;

  /**
   * A ConstraintLayout Group is not a container and has no children of its own. Changing its
   * visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group grpExpectDelivery;

  /**
   * Guidelines are invisible anchors that other views are constrained against. Code can move them
   * through setGuideBegin, setGuideEnd or setGuidePercent.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView imgExpectedDelivery;

  @NonNull
  public final MaterialTextView labelGeofence;

  @NonNull
  public final LinearLayout layoutReference;

  /**
   * The binding only stores this MapView. The Maps SDK needs the host to forward lifecycle calls
   * to it, such as onCreate, onResume and onDestroy, and nothing in this class does that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialTextView orderRefNo;

  @NonNull
  public final LabelTextView paymentType;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView textCustomerName;

  @NonNull
  public final MaterialTextView textExpectedDelivery;

  @NonNull
  public final MaterialTextView textFacilities;

  @NonNull
  public final MaterialTextView textInstruction;

  @NonNull
  public final MaterialTextView textScreenTitle;

  @NonNull
  public final LabelTextView textStopType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor stores the references and checks nothing itself.
   */
  private FragmentTripBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bottomSheet, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnCustomerNumber, @NonNull MaterialButton btnNavigate,
      @NonNull MaterialButton btnOption, @NonNull SwipeButton btnSwipe,
      @NonNull MaterialButton btnTripInfo, @NonNull FloatingActionButton fabMyLocation,
      @NonNull MaterialButton fabStops, @NonNull Group grpExpectDelivery,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView imgExpectedDelivery, @NonNull MaterialTextView labelGeofence,
      @NonNull LinearLayout layoutReference, @NonNull MapView mapView,
      @NonNull MaterialTextView orderRefNo, @NonNull LabelTextView paymentType,
      @NonNull MaterialTextView textAddress, @NonNull MaterialTextView textCustomerName,
      @NonNull MaterialTextView textExpectedDelivery, @NonNull MaterialTextView textFacilities,
      @NonNull MaterialTextView textInstruction, @NonNull MaterialTextView textScreenTitle,
      @NonNull LabelTextView textStopType) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnCustomerNumber = btnCustomerNumber;
    this.btnNavigate = btnNavigate;
    this.btnOption = btnOption;
    this.btnSwipe = btnSwipe;
    this.btnTripInfo = btnTripInfo;
    this.fabMyLocation = fabMyLocation;
    this.fabStops = fabStops;
    this.grpExpectDelivery = grpExpectDelivery;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgExpectedDelivery = imgExpectedDelivery;
    this.labelGeofence = labelGeofence;
    this.layoutReference = layoutReference;
    this.mapView = mapView;
    this.orderRefNo = orderRefNo;
    this.paymentType = paymentType;
    this.textAddress = textAddress;
    this.textCustomerName = textCustomerName;
    this.textExpectedDelivery = textExpectedDelivery;
    this.textFacilities = textFacilities;
    this.textInstruction = textInstruction;
    this.textScreenTitle = textScreenTitle;
    this.textStopType = textStopType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the View return type of ViewBinding to CoordinatorLayout, so callers get the
    // concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate. With no parent, LayoutInflater does not apply the root's layout_
    // attributes, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. The parent is
    // still passed so that LayoutInflater builds layout params of the parent's type. Attaching by
    // hand below keeps root as the inflated view; with attachToRoot true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_trip, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. With a null parent this
      // call throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step sets it before its lookup, so after a
    // break it still names the view that was not found.
    int id;
    // A labelled block used as a forward jump: any failed lookup breaks out to the error path
    // below and skips construction. The order is fixed, so if bottom_sheet is present but btnBack
    // and map_view are both absent, the message names btnBack, the earlier of the two.
    missingId: {
      id = R.id.bottom_sheet;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. Its generic return type is resolved to the declared type here, so a view of some
      // other class with this id fails with ClassCastException rather than null.
      MaterialCardView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCustomerNumber;
      MaterialButton btnCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerNumber == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      MaterialButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btnOption;
      MaterialButton btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnSwipe;
      SwipeButton btnSwipe = ViewBindings.findChildViewById(rootView, id);
      if (btnSwipe == null) {
        break missingId;
      }

      id = R.id.btnTripInfo;
      MaterialButton btnTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnTripInfo == null) {
        break missingId;
      }

      id = R.id.fab_my_location;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.fab_stops;
      MaterialButton fabStops = ViewBindings.findChildViewById(rootView, id);
      if (fabStops == null) {
        break missingId;
      }

      id = R.id.grp_expect_delivery;
      Group grpExpectDelivery = ViewBindings.findChildViewById(rootView, id);
      if (grpExpectDelivery == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_expected_delivery;
      AppCompatImageView imgExpectedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (imgExpectedDelivery == null) {
        break missingId;
      }

      id = R.id.label_geofence;
      MaterialTextView labelGeofence = ViewBindings.findChildViewById(rootView, id);
      if (labelGeofence == null) {
        break missingId;
      }

      id = R.id.layout_reference;
      LinearLayout layoutReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReference == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.orderRefNo;
      MaterialTextView orderRefNo = ViewBindings.findChildViewById(rootView, id);
      if (orderRefNo == null) {
        break missingId;
      }

      id = R.id.paymentType;
      LabelTextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.text_address;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      MaterialTextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_expected_delivery;
      MaterialTextView textExpectedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textExpectedDelivery == null) {
        break missingId;
      }

      id = R.id.text_facilities;
      MaterialTextView textFacilities = ViewBindings.findChildViewById(rootView, id);
      if (textFacilities == null) {
        break missingId;
      }

      id = R.id.text_instruction;
      MaterialTextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      id = R.id.textScreenTitle;
      MaterialTextView textScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScreenTitle == null) {
        break missingId;
      }

      id = R.id.text_stop_type;
      LabelTextView textStopType = ViewBindings.findChildViewById(rootView, id);
      if (textStopType == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast assumes the root is a
      // CoordinatorLayout; a root of another type throws ClassCastException here.
      return new FragmentTripBinding((CoordinatorLayout) rootView, bottomSheet, btnBack,
          btnCustomerNumber, btnNavigate, btnOption, btnSwipe, btnTripInfo, fabMyLocation, fabStops,
          grpExpectDelivery, guideEnd, guideStart, imgExpectedDelivery, labelGeofence,
          layoutReference, mapView, orderRefNo, paymentType, textAddress, textCustomerName,
          textExpectedDelivery, textFacilities, textInstruction, textScreenTitle, textStopType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/btnBack" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout without this view never produces a binding whose
    // field would later turn out to be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
