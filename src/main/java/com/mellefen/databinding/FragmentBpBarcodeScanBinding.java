/*
 * Binds the views of the fragment_bp_barcode_scan layout, a scan screen with a barcode scanner
 * view, a flash toggle, back and done buttons, four cards with their label, text and image views,
 * and an included last-scan card. inflate builds the tree from the layout and hands its root to
 * bind. bind looks up each view by id in a fixed order and gives up at the first one it cannot
 * find. When all are present, the private constructor stores them in public final fields. The
 * included card is held as its own nested binding, and the root appears twice: once as the root
 * and once as orderScanningView.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public final class FragmentBpBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialCardView cardCompleted;

  @NonNull
  public final MaterialCardView cardIncomplete;

  @NonNull
  public final MaterialCardView cardPrevScanned;

  @NonNull
  public final MaterialCardView cardTotalPackage;

  @NonNull
  public final AppCompatImageView imgCompleteOrder;

  @NonNull
  public final AppCompatImageView imgIncompleteOrder;

  @NonNull
  public final MaterialTextView labelCompleteOrder;

  @NonNull
  public final MaterialTextView labelIncompleteOrder;

  @NonNull
  public final MaterialTextView labelPrevOrder;

  @NonNull
  public final MaterialTextView labelTotalOrderLine;

  /**
   * This field holds a nested binding for the included card, not the card view itself. The card's
   * children are reached through it, for example layoutLastScan.getRoot() for the card's top view.
   */
  @NonNull
  public final LastScannedOrderCardBinding layoutLastScan;

  /**
   * This is the same object as rootView. bind takes it from the root by a cast rather than by an
   * id lookup, so it exists whenever the binding does.
   */
  @NonNull
  public final CoordinatorLayout orderScanningView;

  @NonNull
  public final AppCompatImageView switchFlash;

  @NonNull
  public final MaterialTextView textCompleteOrder;

  @NonNull
  public final MaterialTextView textIncompleteOrder;

  @NonNull
  public final MaterialTextView textPrevOrder;

  @NonNull
  public final MaterialTextView textTotalOrderLine;

  @NonNull
  public final CompoundBarcodeView zxingBarcodeScanner;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * looked up and null-checked.
   */
  private FragmentBpBarcodeScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnDone,
      @NonNull MaterialCardView cardCompleted, @NonNull MaterialCardView cardIncomplete,
      @NonNull MaterialCardView cardPrevScanned, @NonNull MaterialCardView cardTotalPackage,
      @NonNull AppCompatImageView imgCompleteOrder, @NonNull AppCompatImageView imgIncompleteOrder,
      @NonNull MaterialTextView labelCompleteOrder, @NonNull MaterialTextView labelIncompleteOrder,
      @NonNull MaterialTextView labelPrevOrder, @NonNull MaterialTextView labelTotalOrderLine,
      @NonNull LastScannedOrderCardBinding layoutLastScan,
      @NonNull CoordinatorLayout orderScanningView, @NonNull AppCompatImageView switchFlash,
      @NonNull MaterialTextView textCompleteOrder, @NonNull MaterialTextView textIncompleteOrder,
      @NonNull MaterialTextView textPrevOrder, @NonNull MaterialTextView textTotalOrderLine,
      @NonNull CompoundBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.cardCompleted = cardCompleted;
    this.cardIncomplete = cardIncomplete;
    this.cardPrevScanned = cardPrevScanned;
    this.cardTotalPackage = cardTotalPackage;
    this.imgCompleteOrder = imgCompleteOrder;
    this.imgIncompleteOrder = imgIncompleteOrder;
    this.labelCompleteOrder = labelCompleteOrder;
    this.labelIncompleteOrder = labelIncompleteOrder;
    this.labelPrevOrder = labelPrevOrder;
    this.labelTotalOrderLine = labelTotalOrderLine;
    this.layoutLastScan = layoutLastScan;
    this.orderScanningView = orderScanningView;
    this.switchFlash = switchFlash;
    this.textCompleteOrder = textCompleteOrder;
    this.textIncompleteOrder = textIncompleteOrder;
    this.textPrevOrder = textPrevOrder;
    this.textTotalOrderLine = textTotalOrderLine;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBpBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, and then attached by hand, so the return value
    // stays the layout's root. Parent is still used to build that root's layout params.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_bp_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpBarcodeScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent view, so only that one is named even when several are
    // missing. Reordering these steps changes which id the message reports.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.card_completed;
      MaterialCardView cardCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cardCompleted == null) {
        break missingId;
      }

      id = R.id.card_incomplete;
      MaterialCardView cardIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (cardIncomplete == null) {
        break missingId;
      }

      id = R.id.card_prev_scanned;
      MaterialCardView cardPrevScanned = ViewBindings.findChildViewById(rootView, id);
      if (cardPrevScanned == null) {
        break missingId;
      }

      id = R.id.card_total_package;
      MaterialCardView cardTotalPackage = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalPackage == null) {
        break missingId;
      }

      id = R.id.img_complete_order;
      AppCompatImageView imgCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteOrder == null) {
        break missingId;
      }

      id = R.id.img_incomplete_order;
      AppCompatImageView imgIncompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgIncompleteOrder == null) {
        break missingId;
      }

      id = R.id.label_complete_order;
      MaterialTextView labelCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (labelCompleteOrder == null) {
        break missingId;
      }

      id = R.id.label_incomplete_order;
      MaterialTextView labelIncompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (labelIncompleteOrder == null) {
        break missingId;
      }

      id = R.id.label_prev_order;
      MaterialTextView labelPrevOrder = ViewBindings.findChildViewById(rootView, id);
      if (labelPrevOrder == null) {
        break missingId;
      }

      id = R.id.label_total_order_line;
      MaterialTextView labelTotalOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalOrderLine == null) {
        break missingId;
      }

      // Here the included card is only checked for presence as a plain View. Its typed children
      // are then resolved by handing it to LastScannedOrderCardBinding.bind.
      id = R.id.layout_last_scan;
      View layoutLastScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastScan == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it rejects surfaces from that
      // call instead of through this method's missingId path.
      LastScannedOrderCardBinding binding_layoutLastScan = LastScannedOrderCardBinding.bind(layoutLastScan);

      // There is no lookup here, because the root itself is this view. The id is left at
      // layout_last_scan and this step never breaks out of the block. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout orderScanningView = (CoordinatorLayout) rootView;

      id = R.id.switch_flash;
      AppCompatImageView switchFlash = ViewBindings.findChildViewById(rootView, id);
      if (switchFlash == null) {
        break missingId;
      }

      id = R.id.text_complete_order;
      MaterialTextView textCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCompleteOrder == null) {
        break missingId;
      }

      id = R.id.text_incomplete_order;
      MaterialTextView textIncompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (textIncompleteOrder == null) {
        break missingId;
      }

      id = R.id.text_prev_order;
      MaterialTextView textPrevOrder = ViewBindings.findChildViewById(rootView, id);
      if (textPrevOrder == null) {
        break missingId;
      }

      id = R.id.text_total_order_line;
      MaterialTextView textTotalOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (textTotalOrderLine == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all nineteen child
      // lookups succeeded.
      id = R.id.zxing_barcode_scanner;
      CompoundBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The root is cast again for the root field. The cast is the same one that produced
      // orderScanningView, so both fields refer to one object.
      return new FragmentBpBarcodeScanBinding((CoordinatorLayout) rootView, btnBack, btnDone,
          cardCompleted, cardIncomplete, cardPrevScanned, cardTotalPackage, imgCompleteOrder,
          imgIncompleteOrder, labelCompleteOrder, labelIncompleteOrder, labelPrevOrder,
          labelTotalOrderLine, binding_layoutLastScan, orderScanningView, switchFlash,
          textCompleteOrder, textIncompleteOrder, textPrevOrder, textTotalOrderLine,
          zxingBarcodeScanner);
    }
    // This line is reached only through a break, with id holding the value set just before the
    // failed lookup. getResourceName turns that int into the resource's full name, so a missing
    // switch_flash view is reported by a name that ends in id/switch_flash, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
