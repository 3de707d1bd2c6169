/*
 * Binds the driver_request_list_item layout, a card with a driver image, text fields for driver,
 * city, mobile number and vehicle, a status label and accept, reject and options buttons. inflate
 * creates the tree from the layout and passes it to bind, which resolves the ten children by id in
 * a fixed order and builds a holder whose final fields give callers typed access. As both entry
 * points end in bind, a layout that lacks any of these views fails when the holder is created.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DriverRequestListItemBinding implements ViewBinding {
  /**
   * The card itself; getRoot returns it as a MaterialCardView rather than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnOptions;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final ShapeableImageView imgDriver;

  @NonNull
  public final MaterialTextView textCity;

  @NonNull
  public final MaterialTextView textDriver;

  @NonNull
  public final MaterialTextView textMobileNumber;

  /**
   * Typed as the app's LabelTextView, so bind throws ClassCastException when the text_status view
   * is of another class.
   */
  @NonNull
  public final LabelTextView textStatus;

  @NonNull
  public final MaterialTextView textVehicleModel;

  @NonNull
  public final MaterialTextView textVehicleNum;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, which is what keeps
   * the NonNull fields non-null.
   */
  private DriverRequestListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnOptions,
      @NonNull MaterialButton btnReject, @NonNull ShapeableImageView imgDriver,
      @NonNull MaterialTextView textCity, @NonNull MaterialTextView textDriver,
      @NonNull MaterialTextView textMobileNumber, @NonNull LabelTextView textStatus,
      @NonNull MaterialTextView textVehicleModel, @NonNull MaterialTextView textVehicleNum) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnOptions = btnOptions;
    this.btnReject = btnReject;
    this.imgDriver = imgDriver;
    this.textCity = textCity;
    this.textDriver = textDriver;
    this.textMobileNumber = textMobileNumber;
    this.textStatus = textStatus;
    this.textVehicleModel = textVehicleModel;
    this.textVehicleNum = textVehicleNum;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverRequestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the check below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_request_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverRequestListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if btn_accept and btn_options are found but btn_reject is not, the third check
    // breaks out with id set to R.id.btn_reject, and no later lookup runs.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_options;
      MaterialButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ShapeableImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.textCity;
      MaterialTextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_driver;
      MaterialTextView textDriver = ViewBindings.findChildViewById(rootView, id);
      if (textDriver == null) {
        break missingId;
      }

      id = R.id.textMobileNumber;
      MaterialTextView textMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMobileNumber == null) {
        break missingId;
      }

      id = R.id.text_status;
      LabelTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textVehicleModel;
      MaterialTextView textVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleModel == null) {
        break missingId;
      }

      id = R.id.text_vehicle_num;
      MaterialTextView textVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a MaterialCardView.
      return new DriverRequestListItemBinding((MaterialCardView) rootView, btnAccept, btnOptions,
          btnReject, imgDriver, textCity, textDriver, textMobileNumber, textStatus, textVehicleModel,
          textVehicleNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout entry, such as id/btn_reject, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
