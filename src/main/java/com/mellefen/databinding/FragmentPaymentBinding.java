/*
 * Binds the fragment_payment layout, whose root is a ConstraintLayout, to typed fields for its
 * payment-type buttons, status and back buttons, icon, texts and swipe control. inflate builds the
 * tree and always ends in bind, which casts the root, then looks up the eleven child views by id
 * in a fixed order. The first lookup that returns null ends the scan and is reported by its
 * resource name in a NullPointerException. Only when every view is present does bind create an
 * instance, so none of the public fields is ever null.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.widget.swipebutton.SwipeButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as activityRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it straight from the root cast, so it is always the root view
   * itself.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCard;

  @NonNull
  public final MaterialButton btnCash;

  @NonNull
  public final MaterialButton btnCheckStatus;

  @NonNull
  public final MaterialButtonToggleGroup btnPaymentType;

  @NonNull
  public final MaterialButton btnUpi;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final MaterialTextView paymentMode;

  @NonNull
  public final MaterialTextView paymentTitle;

  @NonNull
  public final SwipeButton swipeBtn;

  @NonNull
  public final MaterialTextView tvTotalAmt;

  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnCard, @NonNull MaterialButton btnCash,
      @NonNull MaterialButton btnCheckStatus,
      @NonNull MaterialButtonToggleGroup btnPaymentType, @NonNull MaterialButton btnUpi,
      @NonNull AppCompatImageView paymentIcon, @NonNull MaterialTextView paymentMode,
      @NonNull MaterialTextView paymentTitle, @NonNull SwipeButton swipeBtn,
      @NonNull MaterialTextView tvTotalAmt) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnBack = btnBack;
    this.btnCard = btnCard;
    this.btnCash = btnCash;
    this.btnCheckStatus = btnCheckStatus;
    this.btnPaymentType = btnPaymentType;
    this.btnUpi = btnUpi;
    this.paymentIcon = paymentIcon;
    this.paymentMode = paymentMode;
    this.paymentTitle = paymentTitle;
    this.swipeBtn = swipeBtn;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, while a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // Passing true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return with id naming the view that was not found; the error code
    // after this block is reached only that way.
    missingId: {
      // The cast runs before any lookup, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException instead of reporting a missing view; the root is taken directly because
      // the child lookups search below it.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      // Lookups follow field order, and the first null stops the scan, so if btnBack and
      // tvTotalAmt are both absent only btnBack is named.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCard;
      MaterialButton btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btnCash;
      MaterialButton btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btnCheckStatus;
      MaterialButton btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.btnPaymentType;
      MaterialButtonToggleGroup btnPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentType == null) {
        break missingId;
      }

      id = R.id.btnUpi;
      MaterialButton btnUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnUpi == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      MaterialTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.payment_title;
      MaterialTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      SwipeButton swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      MaterialTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // rootView and activityRoot are passed as the same view, cast twice.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, activityRoot, btnBack, btnCard,
          btnCash, btnCheckStatus, btnPaymentType, btnUpi, paymentIcon, paymentMode, paymentTitle,
          swipeBtn, tvTotalAmt);
    }
    // getResourceName turns the numeric id into package:id/name form, so a missing swipe_btn
    // yields a message ending in id/swipe_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
