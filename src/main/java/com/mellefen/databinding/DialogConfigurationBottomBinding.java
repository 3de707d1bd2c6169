/*
 * Holds typed references to the views of the dialog_configuration_bottom layout: two buttons, a
 * ChipGroup, four Chips, a HorizontalScrollView, two text input layouts, a label and a handle
 * view. Data flows one way: inflate creates the view tree, bind looks up each child by ID, and the
 * private constructor stores the results in final fields. No field can be null in a returned
 * binding, because bind throws before construction when any lookup fails.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Class representing ViewBinding object for dialog_configuration_bottom.xml
 */
public final class DialogConfigurationBottomBinding implements ViewBinding {
  /**
   * The card at the root of the layout, returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * All public view fields are final and assigned once in the constructor, so a binding always
   * points at the views of the tree it was bound to.
   */
  @NonNull
  public final MaterialButton btnMyIp;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final Chip chipBeta;

  @NonNull
  public final ChipGroup chipGrpUrls;

  @NonNull
  public final Chip chipProd;

  @NonNull
  public final Chip chipSit;

  @NonNull
  public final Chip chipTest;

  @NonNull
  public final Chip chipUat;

  @NonNull
  public final HorizontalScrollView svUrls;

  @NonNull
  public final MaterialTextView textView7;

  @NonNull
  public final TextInputLayout tilIpAddress;

  @NonNull
  public final TextInputLayout tilUrl;

  @NonNull
  public final View viewStick;

  private DialogConfigurationBottomBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnMyIp, @NonNull MaterialButton btnReset, @NonNull Chip chipBeta,
      @NonNull ChipGroup chipGrpUrls, @NonNull Chip chipProd, @NonNull Chip chipSit,
      @NonNull Chip chipTest, @NonNull Chip chipUat, @NonNull HorizontalScrollView svUrls,
      @NonNull MaterialTextView textView7, @NonNull TextInputLayout tilIpAddress,
      @NonNull TextInputLayout tilUrl, @NonNull View viewStick) {
    this.rootView = rootView;
    this.btnMyIp = btnMyIp;
    this.btnReset = btnReset;
    this.chipBeta = chipBeta;
    this.chipGrpUrls = chipGrpUrls;
    this.chipProd = chipProd;
    this.chipSit = chipSit;
    this.chipTest = chipTest;
    this.chipUat = chipUat;
    this.svUrls = svUrls;
    this.textView7 = textView7;
    this.tilIpAddress = tilIpAddress;
    this.tilUrl = tilUrl;
    this.viewStick = viewStick;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root is created without parent layout
   * parameters and left detached.
   */
  @NonNull
  public static DialogConfigurationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigurationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps parent-derived layout parameters on
    // the root while this method decides about attaching. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_configuration_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view that is a MaterialCardView and contains all thirteen IDs looked up
   * below, whichever way it was inflated.
   */
  @NonNull
  public static DialogConfigurationBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the order of the field names, so when several views are missing the
      // exception reports the first in that order, for example btn_my_ip before chip_beta.
      id = R.id.btn_my_ip;
      MaterialButton btnMyIp = ViewBindings.findChildViewById(rootView, id);
      if (btnMyIp == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.chip_beta;
      Chip chipBeta = ViewBindings.findChildViewById(rootView, id);
      if (chipBeta == null) {
        break missingId;
      }

      id = R.id.chipGrpUrls;
      ChipGroup chipGrpUrls = ViewBindings.findChildViewById(rootView, id);
      if (chipGrpUrls == null) {
        break missingId;
      }

      id = R.id.chip_prod;
      Chip chipProd = ViewBindings.findChildViewById(rootView, id);
      if (chipProd == null) {
        break missingId;
      }

      id = R.id.chip_sit;
      Chip chipSit = ViewBindings.findChildViewById(rootView, id);
      if (chipSit == null) {
        break missingId;
      }

      id = R.id.chip_test;
      Chip chipTest = ViewBindings.findChildViewById(rootView, id);
      if (chipTest == null) {
        break missingId;
      }

      id = R.id.chip_uat;
      Chip chipUat = ViewBindings.findChildViewById(rootView, id);
      if (chipUat == null) {
        break missingId;
      }

      id = R.id.svUrls;
      HorizontalScrollView svUrls = ViewBindings.findChildViewById(rootView, id);
      if (svUrls == null) {
        break missingId;
      }

      id = R.id.textView7;
      MaterialTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.til_ip_address;
      TextInputLayout tilIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilIpAddress == null) {
        break missingId;
      }

      id = R.id.til_url;
      TextInputLayout tilUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilUrl == null) {
        break missingId;
      }

      id = R.id.view_stick;
      View viewStick = ViewBindings.findChildViewById(rootView, id);
      if (viewStick == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; otherwise this cast throws ClassCastException after
      // all thirteen lookups have succeeded.
      return new DialogConfigurationBottomBinding((MaterialCardView) rootView, btnMyIp, btnReset,
          chipBeta, chipGrpUrls, chipProd, chipSit, chipTest, chipUat, svUrls, textView7,
          tilIpAddress, tilUrl, viewStick);
    }
    // id is the ID of the lookup that broke out. getResourceName turns it into its
    // package:type/name form for the message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
