/*
 * Binds the order_shipment_list_item layout, rooted in a MaterialCardView, to a Chip, an
 * AppCompatImageView and four MaterialTextView fields. inflate produces the view tree and
 * delegates to bind, which can also be called directly on a tree inflated elsewhere. bind looks up
 * the six children in a fixed order and builds the binding only if every one is found. Otherwise
 * it throws, naming the first missing ID.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class OrderShipmentListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipViewAll;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final MaterialTextView textHubName;

  @NonNull
  public final MaterialTextView textNumber;

  @NonNull
  public final MaterialTextView textRefNumber;

  @NonNull
  public final MaterialTextView textSkuCount;

  private OrderShipmentListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chipViewAll, @NonNull AppCompatImageView imgStatus,
      @NonNull MaterialTextView textHubName, @NonNull MaterialTextView textNumber,
      @NonNull MaterialTextView textRefNumber, @NonNull MaterialTextView textSkuCount) {
    this.rootView = rootView;
    this.chipViewAll = chipViewAll;
    this.imgStatus = imgStatus;
    this.textHubName = textHubName;
    this.textNumber = textNumber;
    this.textRefNumber = textRefNumber;
    this.textSkuCount = textSkuCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShipmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShipmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that inflate returns the item root rather than
    // the parent. That root is then passed to bind.
    View root = inflater.inflate(R.layout.order_shipment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShipmentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id on the child that was not found
    // and the code after the block reports it. The order of lookups decides which ID is named when
    // several are missing.
    missingId: {
      id = R.id.chip_view_all;
      Chip chipViewAll = ViewBindings.findChildViewById(rootView, id);
      if (chipViewAll == null) {
        break missingId;
      }

      id = R.id.img_status;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.text_hub_name;
      MaterialTextView textHubName = ViewBindings.findChildViewById(rootView, id);
      if (textHubName == null) {
        break missingId;
      }

      id = R.id.text_number;
      MaterialTextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_ref_number;
      MaterialTextView textRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (textRefNumber == null) {
        break missingId;
      }

      id = R.id.text_sku_count;
      MaterialTextView textSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (textSkuCount == null) {
        break missingId;
      }

      // The cast requires rootView to be a MaterialCardView. bind called on a tree with a
      // different root type fails here even when all children exist.
      return new OrderShipmentListItemBinding((MaterialCardView) rootView, chipViewAll, imgStatus,
          textHubName, textNumber, textRefNumber, textSkuCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
