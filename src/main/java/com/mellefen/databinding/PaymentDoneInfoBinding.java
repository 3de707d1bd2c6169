/*
 * Binds the payment_done_info layout, whose root is a MaterialCardView, to two MaterialTextView
 * fields and a LinearLayout. Both inflate overloads funnel into bind, which finds the three
 * children by ID. It builds the binding only when all are present and otherwise throws with the
 * first missing ID.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentDoneInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView paymentReceived;

  @NonNull
  public final LinearLayout paymentView;

  @NonNull
  public final MaterialTextView totalAmount;

  private PaymentDoneInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView paymentReceived, @NonNull LinearLayout paymentView,
      @NonNull MaterialTextView totalAmount) {
    this.rootView = rootView;
    this.paymentReceived = paymentReceived;
    this.paymentView = paymentView;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this item's root, not the parent, before it
    // is bound.
    View root = inflater.inflate(R.layout.payment_done_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDoneInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its ID in id first, so a break out of this block carries the failing ID
    // to the exception below.
    missingId: {
      id = R.id.payment_received;
      MaterialTextView paymentReceived = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceived == null) {
        break missingId;
      }

      id = R.id.paymentView;
      LinearLayout paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.total_amount;
      MaterialTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast requires a MaterialCardView
      // root.
      return new PaymentDoneInfoBinding((MaterialCardView) rootView, paymentReceived, paymentView,
          totalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if payment_received is found but paymentView is missing, the message ends with
    // paymentView's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
