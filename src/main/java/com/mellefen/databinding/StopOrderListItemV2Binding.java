/*
 * Binds the views of the stop_order_list_item_v2 layout, whose root is a MaterialCardView, into
 * one object of final references so callers reach each child without repeated id lookups. Either
 * inflate overload builds the view tree and hands it to bind. Bind finds twenty children by id and
 * exposes the root itself as cvStop, then calls the private constructor. If any required child is
 * absent, bind stops at the first gap in its fixed lookup order and throws, so a returned binding
 * has every field set.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class StopOrderListItemV2Binding implements ViewBinding {
  /**
   * The inflated root that getRoot returns, typed as MaterialCardView so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier, which positions against views named in the layout and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Chip btnCaptureAssets;

  @NonNull
  public final Chip btnVerifyItems;

  @NonNull
  public final ConstraintLayout cardFooter;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child, so
   * anything set on cvStop is set on the root card.
   */
  @NonNull
  public final MaterialCardView cvStop;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group grpExpectDelivery;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView imgExpectedDelivery;

  @NonNull
  public final AppCompatImageView imgInstructions;

  @NonNull
  public final MaterialTextView labelOrderSequence;

  @NonNull
  public final MaterialTextView labelVerifyStatus;

  @NonNull
  public final LinearLayout layoutReference;

  @NonNull
  public final MaterialTextView orderRefNo;

  @NonNull
  public final LabelTextView paymentType;

  @NonNull
  public final AppCompatImageView statusInfoIcon;

  @NonNull
  public final MaterialTextView textCustomerName;

  @NonNull
  public final MaterialTextView textExpectedDelivery;

  @NonNull
  public final MaterialTextView textShippingAddress;

  /**
   * Typed as the app's LabelTextView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final LabelTextView textStatus;

  @NonNull
  public final LabelTextView textStopType;

  /**
   * Private, so instances come only from bind, which has already found every argument; it only
   * stores the references.
   */
  private StopOrderListItemV2Binding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier3,
      @NonNull Chip btnCaptureAssets, @NonNull Chip btnVerifyItems,
      @NonNull ConstraintLayout cardFooter, @NonNull MaterialCardView cvStop,
      @NonNull Group grpExpectDelivery, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView imgExpectedDelivery, @NonNull AppCompatImageView imgInstructions,
      @NonNull MaterialTextView labelOrderSequence, @NonNull MaterialTextView labelVerifyStatus,
      @NonNull LinearLayout layoutReference, @NonNull MaterialTextView orderRefNo,
      @NonNull LabelTextView paymentType, @NonNull AppCompatImageView statusInfoIcon,
      @NonNull MaterialTextView textCustomerName, @NonNull MaterialTextView textExpectedDelivery,
      @NonNull MaterialTextView textShippingAddress, @NonNull LabelTextView textStatus,
      @NonNull LabelTextView textStopType) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.btnCaptureAssets = btnCaptureAssets;
    this.btnVerifyItems = btnVerifyItems;
    this.cardFooter = cardFooter;
    this.cvStop = cvStop;
    this.grpExpectDelivery = grpExpectDelivery;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgExpectedDelivery = imgExpectedDelivery;
    this.imgInstructions = imgInstructions;
    this.labelOrderSequence = labelOrderSequence;
    this.labelVerifyStatus = labelVerifyStatus;
    this.layoutReference = layoutReference;
    this.orderRefNo = orderRefNo;
    this.paymentType = paymentType;
    this.statusInfoIcon = statusInfoIcon;
    this.textCustomerName = textCustomerName;
    this.textExpectedDelivery = textExpectedDelivery;
    this.textShippingAddress = textShippingAddress;
    this.textStatus = textStatus;
    this.textStopType = textStopType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no LayoutParams from a container and
   * stays detached.
   */
  @NonNull
  public static StopOrderListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopOrderListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent's type without adding the view; the add, if wanted, is done by hand next.
    View root = inflater.inflate(R.layout.stop_order_list_item_v2, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child still throws even when the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree carrying these ids, not only one from inflate, so an already inflated
   * view can be wrapped.
   */
  @NonNull
  public static StopOrderListItemV2Binding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    // A break skips the constructor and falls to the throw with id still holding the id that
    // failed; e.g. if barrier3 and both chips are found but cardFooter is absent, id is
    // R.id.cardFooter when control leaves.
    missingId: {
      id = R.id.barrier3;
      // The lookup's result is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.btnCaptureAssets;
      Chip btnCaptureAssets = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureAssets == null) {
        break missingId;
      }

      id = R.id.btnVerifyItems;
      Chip btnVerifyItems = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyItems == null) {
        break missingId;
      }

      id = R.id.cardFooter;
      ConstraintLayout cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }

      // The root is cast, not searched, so this step sets no id and cannot break out; a root that
      // is not a MaterialCardView throws ClassCastException here.
      MaterialCardView cvStop = (MaterialCardView) rootView;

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

      id = R.id.img_instructions;
      AppCompatImageView imgInstructions = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructions == null) {
        break missingId;
      }

      id = R.id.label_order_sequence;
      MaterialTextView labelOrderSequence = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderSequence == null) {
        break missingId;
      }

      id = R.id.labelVerifyStatus;
      MaterialTextView labelVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelVerifyStatus == null) {
        break missingId;
      }

      id = R.id.layout_reference;
      LinearLayout layoutReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReference == null) {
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

      id = R.id.statusInfoIcon;
      AppCompatImageView statusInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoIcon == null) {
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

      id = R.id.text_shipping_address;
      MaterialTextView textShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAddress == null) {
        break missingId;
      }

      id = R.id.textStatus;
      LabelTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_stop_type;
      LabelTextView textStopType = ViewBindings.findChildViewById(rootView, id);
      if (textStopType == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root is cast again for the rootView
      // field, so rootView and cvStop are one reference.
      return new StopOrderListItemV2Binding((MaterialCardView) rootView, barrier3, btnCaptureAssets,
          btnVerifyItems, cardFooter, cvStop, grpExpectDelivery, guideEnd, guideStart,
          imgExpectedDelivery, imgInstructions, labelOrderSequence, labelVerifyStatus,
          layoutReference, orderRefNo, paymentType, statusInfoIcon, textCustomerName,
          textExpectedDelivery, textShippingAddress, textStatus, textStopType);
    }
    // Turns the numeric id into its full resource name for the message; this local shares the
    // block label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break lands here, so the message names the first missing view in lookup order, not
    // every missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
