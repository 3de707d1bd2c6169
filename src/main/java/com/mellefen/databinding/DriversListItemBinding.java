/*
 * Binds the drivers_list_item layout, a ConstraintLayout with a driver image, a status label,
 * title and vehicle number texts and a plain View. bind finds those five children by id and takes
 * the root itself for the linearLayout field, so the holder exposes one ConstraintLayout under two
 * names. inflate builds the tree and defers to bind.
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
import com.mellefen.custom.LabelTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DriversListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgDriver;

  /**
   * The same object as the root: bind assigns it from rootView, not from a child lookup, so this
   * field and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LabelTextView textStatus;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final MaterialTextView textVehicleNum;

  @NonNull
  public final View view;

  private DriversListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgDriver, @NonNull ConstraintLayout linearLayout,
      @NonNull LabelTextView textStatus, @NonNull MaterialTextView textTitle,
      @NonNull MaterialTextView textVehicleNum, @NonNull View view) {
    this.rootView = rootView;
    this.imgDriver = imgDriver;
    this.linearLayout = linearLayout;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.textVehicleNum = textVehicleNum;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriversListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriversListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.drivers_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriversListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_driver;
      ShapeableImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root of another type throws
      // ClassCastException here even when text_status or a later view is also missing.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.text_status;
      LabelTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_vehicle_num;
      MaterialTextView textVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNum == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class under the id view passes this lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time here; since linearLayout came from the same reference, the
      // two arguments are one object.
      return new DriversListItemBinding((ConstraintLayout) rootView, imgDriver, linearLayout,
          textStatus, textTitle, textVehicleNum, view);
    }
    // Reached only through a break, so id is the first id in the order above that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
