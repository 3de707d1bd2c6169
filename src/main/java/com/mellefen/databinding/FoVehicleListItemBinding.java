/*
 * Holds typed references to the views of the fo_vehicle_list_item layout: two buttons and five
 * text fields inside a card. The inflate overloads build the tree and pass its root to bind. bind
 * finds each child by id in a fixed order, then builds the immutable binding, or throws naming the
 * first id it could not find. Code holding a binding can therefore read any field without a null
 * check.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FoVehicleListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnEditVehicle;

  /**
   * Uses the same id name as the options button in FoTripListItemBinding; each binding searches
   * only its own tree, so the two do not collide.
   */
  @NonNull
  public final MaterialButton btnOptions;

  @NonNull
  public final MaterialTextView textStage;

  /**
   * text_status is a LabelTextView in FoTripListItemBinding but a MaterialTextView here; the
   * lookup result is cast on assignment, so each layout must give this id the view type its own
   * binding expects.
   */
  @NonNull
  public final MaterialTextView textStatus;

  @NonNull
  public final MaterialTextView textVehicleClass;

  @NonNull
  public final MaterialTextView textVehicleModel;

  @NonNull
  public final MaterialTextView textVehicleNum;

  private FoVehicleListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnEditVehicle, @NonNull MaterialButton btnOptions,
      @NonNull MaterialTextView textStage, @NonNull MaterialTextView textStatus,
      @NonNull MaterialTextView textVehicleClass, @NonNull MaterialTextView textVehicleModel,
      @NonNull MaterialTextView textVehicleNum) {
    this.rootView = rootView;
    this.btnEditVehicle = btnEditVehicle;
    this.btnOptions = btnOptions;
    this.textStage = textStage;
    this.textStatus = textStatus;
    this.textVehicleClass = textVehicleClass;
    this.textVehicleModel = textVehicleModel;
    this.textVehicleNum = textVehicleNum;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoVehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoVehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view explicitly, so the parent affects only layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fo_vehicle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoVehicleListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every missing view breaks to the throw below, skipping the return; the order of lookups
    // decides which id is reported when several are absent.
    missingId: {
      // First lookup, so a layout missing btn_edit_vehicle always reports that id, whatever else
      // is missing.
      id = R.id.btn_edit_vehicle;
      MaterialButton btnEditVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVehicle == null) {
        break missingId;
      }

      id = R.id.btn_options;
      MaterialButton btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.text_stage;
      MaterialTextView textStage = ViewBindings.findChildViewById(rootView, id);
      if (textStage == null) {
        break missingId;
      }

      id = R.id.text_status;
      MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_vehicle_class;
      MaterialTextView textVehicleClass = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleClass == null) {
        break missingId;
      }

      id = R.id.text_vehicle_model;
      MaterialTextView textVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleModel == null) {
        break missingId;
      }

      id = R.id.text_vehicle_num;
      MaterialTextView textVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNum == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a MaterialCardView.
      return new FoVehicleListItemBinding((MaterialCardView) rootView, btnEditVehicle, btnOptions,
          textStage, textStatus, textVehicleClass, textVehicleModel, textVehicleNum);
    }
    // Turns the numeric id into a name of the form package:id/entry, for example ending in
    // id/text_stage, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
