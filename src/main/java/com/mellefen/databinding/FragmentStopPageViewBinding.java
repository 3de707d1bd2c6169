/*
 * Holds typed references to every view of the stop page layout, whose root is a MaterialCardView.
 * An instance comes either from inflate, which inflates the layout and can attach it to a parent,
 * or from bind, which works on a view tree that is already inflated. Both paths end in bind. bind
 * looks up each child by resource ID in a fixed order and builds the object only after every view
 * is found, so every public field is non-null afterward. If any lookup fails, bind throws a
 * NullPointerException that names the first missing ID, and no partial binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class FragmentStopPageViewBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot. bind assigns the same object to
   * cardOrderItem, so the two always refer to one card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView addressTextView;

  @NonNull
  public final MaterialCardView cardOrderItem;

  @NonNull
  public final Chip chipHubOrders;

  @NonNull
  public final MaterialTextView customerName;

  @NonNull
  public final Group group2;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView imgExpectedDelivery;

  @NonNull
  public final MaterialTextView labelOrderSequence;

  @NonNull
  public final MaterialTextView orderRefNo;

  @NonNull
  public final LabelTextView paymentType;

  @NonNull
  public final LinearLayout referanceLayout;

  @NonNull
  public final AppCompatImageView statusInfoIcon;

  @NonNull
  public final MaterialTextView textExpectedDelivery;

  @NonNull
  public final LabelTextView textStatus;

  @NonNull
  public final MaterialTextView textStopType;

  /**
   * Private, so the only way to build an instance is bind, which has already checked every
   * argument for null. The argument order must match the call in bind exactly.
   */
  private FragmentStopPageViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView addressTextView, @NonNull MaterialCardView cardOrderItem,
      @NonNull Chip chipHubOrders, @NonNull MaterialTextView customerName,
      @NonNull Group group2, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView imgExpectedDelivery,
      @NonNull MaterialTextView labelOrderSequence, @NonNull MaterialTextView orderRefNo,
      @NonNull LabelTextView paymentType, @NonNull LinearLayout referanceLayout,
      @NonNull AppCompatImageView statusInfoIcon, @NonNull MaterialTextView textExpectedDelivery,
      @NonNull LabelTextView textStatus, @NonNull MaterialTextView textStopType) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.cardOrderItem = cardOrderItem;
    this.chipHubOrders = chipHubOrders;
    this.customerName = customerName;
    this.group2 = group2;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgExpectedDelivery = imgExpectedDelivery;
    this.labelOrderSequence = labelOrderSequence;
    this.orderRefNo = orderRefNo;
    this.paymentType = paymentType;
    this.referanceLayout = referanceLayout;
    this.statusInfoIcon = statusInfoIcon;
    this.textExpectedDelivery = textExpectedDelivery;
    this.textStatus = textStatus;
    this.textStopType = textStopType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. With a null parent, LayoutInflater cannot resolve the
   * root's XML layout parameters against a container, so the caller must supply them when adding
   * the view.
   */
  @NonNull
  public static FragmentStopPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent, which bind needs in order to cast it. The parent is still used to build
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_stop_page_view, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopPageViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its ID for the error.
    int id;
    missingId: {
      // The lookups run in this order, so only the earliest missing view is reported. For example,
      // if both addressTextView and customerName are absent, the message names addressTextView.
      id = R.id.addressTextView;
      MaterialTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      // This view is not searched for, because the root itself is the card. The cast comes after
      // the addressTextView lookup, so a missing address view is reported before a wrong root type
      // would raise ClassCastException.
      MaterialCardView cardOrderItem = (MaterialCardView) rootView;

      id = R.id.chip_hub_orders;
      Chip chipHubOrders = ViewBindings.findChildViewById(rootView, id);
      if (chipHubOrders == null) {
        break missingId;
      }

      id = R.id.customerName;
      MaterialTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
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

      id = R.id.label_order_sequence;
      MaterialTextView labelOrderSequence = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderSequence == null) {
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

      id = R.id.referanceLayout;
      LinearLayout referanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referanceLayout == null) {
        break missingId;
      }

      id = R.id.statusInfoIcon;
      AppCompatImageView statusInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoIcon == null) {
        break missingId;
      }

      id = R.id.text_expected_delivery;
      MaterialTextView textExpectedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textExpectedDelivery == null) {
        break missingId;
      }

      id = R.id.textStatus;
      LabelTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_stop_type;
      MaterialTextView textStopType = ViewBindings.findChildViewById(rootView, id);
      if (textStopType == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already passed as
      // cardOrderItem.
      return new FragmentStopPageViewBinding((MaterialCardView) rootView, addressTextView,
          cardOrderItem, chipHubOrders, customerName, group2, guideEnd, guideStart,
          imgExpectedDelivery, labelOrderSequence, orderRefNo, paymentType, referanceLayout,
          statusInfoIcon, textExpectedDelivery, textStatus, textStopType);
    }
    // Reached only through a break, when id still holds the ID of the view that was not found.
    // getResourceName turns that ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
