/*
 * Holds typed references to the views of the fo_trip_list_item layout so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also wrap a tree inflated elsewhere: it finds each required child by id and hands
 * them all to the private constructor. A returned binding is immutable and has every field filled,
 * because bind throws rather than return a partial one.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FoTripListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; every public field below is a view found
   * by id beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnOptions;

  @NonNull
  public final ShapeableImageView imgDriver;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView textAssignedTo;

  @NonNull
  public final MaterialTextView textCustomerName;

  @NonNull
  public final MaterialTextView textScheduledAt;

  /**
   * The view with this id must really be a LabelTextView: the generic lookup result is cast on
   * assignment, so a plain text view under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LabelTextView textStatus;

  @NonNull
  public final MaterialTextView textTripNumber;

  @NonNull
  public final MaterialTextView textVehicleNum;

  /**
   * Guidelines are looked up like any other child, so removing either from the layout makes bind
   * throw even though they draw nothing.
   */
  @NonNull
  public final Guideline tripGuideEnd;

  @NonNull
  public final Guideline tripGuideStart;

  /**
   * Private, so a binding is only obtained through bind, which has already rejected every null
   * argument.
   */
  private FoTripListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnOptions, @NonNull ShapeableImageView imgDriver,
      @NonNull ConstraintLayout linearLayout3, @NonNull MaterialTextView textAddress,
      @NonNull MaterialTextView textAssignedTo, @NonNull MaterialTextView textCustomerName,
      @NonNull MaterialTextView textScheduledAt, @NonNull LabelTextView textStatus,
      @NonNull MaterialTextView textTripNumber, @NonNull MaterialTextView textVehicleNum,
      @NonNull Guideline tripGuideEnd, @NonNull Guideline tripGuideStart) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.imgDriver = imgDriver;
    this.linearLayout3 = linearLayout3;
    this.textAddress = textAddress;
    this.textAssignedTo = textAssignedTo;
    this.textCustomerName = textCustomerName;
    this.textScheduledAt = textScheduledAt;
    this.textStatus = textStatus;
    this.textTripNumber = textTripNumber;
    this.textVehicleNum = textVehicleNum;
    this.tripGuideEnd = tripGuideEnd;
    this.tripGuideStart = tripGuideStart;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoTripListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent; the caller
    // supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so parent only supplies layout
    // params here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fo_trip_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first absent one, so only that id is
   * reported; for example, if both img_driver and text_address are missing, the error names
   * img_driver.
   */
  @NonNull
  public static FoTripListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below; only a complete set of views gets to the constructor.
    missingId: {
      id = R.id.btn_options;
      MaterialButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ShapeableImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.text_address;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_assigned_to;
      MaterialTextView textAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (textAssignedTo == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      MaterialTextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_scheduled_at;
      MaterialTextView textScheduledAt = ViewBindings.findChildViewById(rootView, id);
      if (textScheduledAt == null) {
        break missingId;
      }

      id = R.id.text_status;
      LabelTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_trip_number;
      MaterialTextView textTripNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTripNumber == null) {
        break missingId;
      }

      id = R.id.text_vehicle_num;
      MaterialTextView textVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNum == null) {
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

      // The root is cast, not looked up, so a layout whose root is not a MaterialCardView fails
      // here with ClassCastException instead of the missing-view error.
      return new FoTripListItemBinding((MaterialCardView) rootView, btnOptions, imgDriver,
          linearLayout3, textAddress, textAssignedTo, textCustomerName, textScheduledAt, textStatus,
          textTripNumber, textVehicleNum, tripGuideEnd, tripGuideStart);
    }
    // getResourceName gives a readable name of the form package:id/entry, such as one ending in
    // id/img_driver, which makes the exception message useful.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
