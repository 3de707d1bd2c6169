/*
 * Binds the last_scanned_order_card layout, a MaterialCardView holding four MaterialTextViews, to
 * public final fields. inflate creates the views, and bind checks each expected child in turn and
 * fails on the first absent one. The constructor is private and only bind calls it, so a binding
 * cannot exist with any view reference missing.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LastScannedOrderCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView lastScannedOrder;

  @NonNull
  public final MaterialTextView textDeliveryHub;

  @NonNull
  public final MaterialTextView textNumber;

  @NonNull
  public final MaterialTextView textViewAll;

  private LastScannedOrderCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView lastScannedOrder, @NonNull MaterialTextView textDeliveryHub,
      @NonNull MaterialTextView textNumber, @NonNull MaterialTextView textViewAll) {
    this.rootView = rootView;
    this.lastScannedOrder = lastScannedOrder;
    this.textDeliveryHub = textDeliveryHub;
    this.textNumber = textNumber;
    this.textViewAll = textViewAll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LastScannedOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this overload when the caller will place the view itself. It forwards a null parent and
    // false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastScannedOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_scanned_order_card, parent, false);
    // The view is added by hand after inflating with attachToRoot false, which keeps the returned
    // root pointing at the card. Only a non-null parent may be passed when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastScannedOrderCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.last_scanned_order;
      MaterialTextView lastScannedOrder = ViewBindings.findChildViewById(rootView, id);
      if (lastScannedOrder == null) {
        break missingId;
      }

      id = R.id.text_delivery_hub;
      MaterialTextView textDeliveryHub = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryHub == null) {
        break missingId;
      }

      id = R.id.text_number;
      MaterialTextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_view_all;
      MaterialTextView textViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAll == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView, and it runs only after all
      // four lookups have succeeded.
      return new LastScannedOrderCardBinding((MaterialCardView) rootView, lastScannedOrder,
          textDeliveryHub, textNumber, textViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
