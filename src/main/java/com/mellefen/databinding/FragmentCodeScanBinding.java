/*
 * Binds the fragment_code_scan layout's seven id'd views: a toolbar, an add button, a
 * ConstraintLayout Group, an image view, a text view, a text input layout and a scanner view from
 * the barcode scanner library. inflate creates the tree and passes it to bind. bind resolves the
 * ids in order and throws, naming the first absent one. The root must be a CoordinatorLayout, and
 * getRoot returns it.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

/**
 * A view binding class for the layout file fragment_code_scan.xml
 * Auto generated from the corresponding layout file
 */
public final class FragmentCodeScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final MaterialButton btnAdd;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing it here
   * therefore also changes views this class does not list.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView switchFlash;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final TextInputLayout tilBarcode;

  /**
   * Scanner view from the barcode library. This class only stores it and never starts, pauses or
   * configures it.
   */
  @NonNull
  public final CompoundBarcodeView zxingBarcodeScanner;

  /**
   * Only bind calls this, after every view was found, so no field is ever null.
   */
  private FragmentCodeScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull MaterialButton btnAdd, @NonNull Group group,
      @NonNull AppCompatImageView switchFlash, @NonNull MaterialTextView textView5,
      @NonNull TextInputLayout tilBarcode, @NonNull CompoundBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnAdd = btnAdd;
    this.group = group;
    this.switchFlash = switchFlash;
    this.textView5 = textView5;
    this.tilBarcode = tilBarcode;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static FragmentCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each of the seven ids, and all of them must exist.
   */
  @NonNull
  public static FragmentCodeScanBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters only for the error: the first missing id in this sequence is the one
      // reported.
      id = R.id.app_toolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.switch_flash;
      AppCompatImageView switchFlash = ViewBindings.findChildViewById(rootView, id);
      if (switchFlash == null) {
        break missingId;
      }

      id = R.id.textView5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tilBarcode;
      TextInputLayout tilBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tilBarcode == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      CompoundBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; otherwise ClassCastException is
      // thrown.
      return new FragmentCodeScanBinding((CoordinatorLayout) rootView, appToolbar, btnAdd, group,
          switchFlash, textView5, tilBarcode, zxingBarcodeScanner);
    }
    // Converts the stored id to its resource name, for example one ending in
    // id/zxing_barcode_scanner, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
