/*
 * Binds the views of the fragment_package_scanning layout to typed fields, following the same
 * inflate-then-bind path. bind looks up five plain views and one nested layout by id and throws
 * with the resource name of the first one missing. Only after all lookups succeed does it build
 * the object. The layout_last_scan view is wrapped by LastScannedOrderCardBinding.bind, so that
 * part of the screen is reached through its own binding object. The root is cast to
 * CoordinatorLayout.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public final class FragmentPackageScanningBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cardSearching;

  /**
   * Holds a binding object for the included card rather than the card view itself, so the card's
   * own children are reached through it.
   */
  @NonNull
  public final LastScannedOrderCardBinding layoutLastScan;

  @NonNull
  public final CircularProgressIndicator progressBar3;

  @NonNull
  public final AppCompatImageView switchFlash;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final CompoundBarcodeView zxingBarcodeScanner;

  private FragmentPackageScanningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cardSearching, @NonNull LastScannedOrderCardBinding layoutLastScan,
      @NonNull CircularProgressIndicator progressBar3, @NonNull AppCompatImageView switchFlash,
      @NonNull TextView textView6, @NonNull CompoundBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.cardSearching = cardSearching;
    this.layoutLastScan = layoutLastScan;
    this.progressBar3 = progressBar3;
    this.switchFlash = switchFlash;
    this.textView6 = textView6;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static FragmentPackageScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_package_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageScanningBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the throw below reports the view that failed.
    int id;
    missingId: {
      id = R.id.card_searching;
      MaterialCardView cardSearching = ViewBindings.findChildViewById(rootView, id);
      if (cardSearching == null) {
        break missingId;
      }

      id = R.id.layout_last_scan;
      // Looked up as a plain View, because only its existence is checked here; typed access comes
      // from the nested binding.
      View layoutLastScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastScan == null) {
        break missingId;
      }
      // Called as soon as the card is found, ahead of the remaining lookups below, and the result
      // replaces the raw view in the constructor call.
      LastScannedOrderCardBinding binding_layoutLastScan = LastScannedOrderCardBinding.bind(layoutLastScan);

      id = R.id.progressBar3;
      CircularProgressIndicator progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.switch_flash;
      AppCompatImageView switchFlash = ViewBindings.findChildViewById(rootView, id);
      if (switchFlash == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      CompoundBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after every lookup succeeded, so a wrong root type
      // fails here with ClassCastException.
      return new FragmentPackageScanningBinding((CoordinatorLayout) rootView, cardSearching,
          binding_layoutLastScan, progressBar3, switchFlash, textView6, zxingBarcodeScanner);
    }
    // For example, if progressBar3 is absent, the first two lookups pass, id still equals
    // R.id.progressBar3, and that resource's full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
