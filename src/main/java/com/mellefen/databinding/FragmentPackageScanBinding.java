/*
 * Holds typed references to the views of the fragment_package_scan layout so callers need not look
 * them up by id. Either inflate method builds the view tree from that layout and passes its root
 * to bind. bind finds each required child by id in a fixed order and stops at the first one absent
 * by throwing with that view's resource name. Only when all sixteen children are found does bind
 * call the private constructor, so every public field of a built object is non-null. The root must
 * be a CoordinatorLayout, since bind casts it to that type.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public final class FragmentPackageScanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final MaterialCardView cardCompleted;

  @NonNull
  public final MaterialCardView cardIncomplete;

  @NonNull
  public final Chip chipSearch;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references
   * rather than acting as a container of its own.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imgCompleteOrder;

  @NonNull
  public final AppCompatImageView imgIncompleteOrder;

  @NonNull
  public final MaterialTextView labelCompleteOrder;

  @NonNull
  public final MaterialTextView labelIncompleteOrder;

  /**
   * Held as the ViewStub itself, not as a binding of the layout it stands for; that layout is only
   * created when the stub is inflated.
   */
  @NonNull
  public final ViewStub layoutLastScan;

  @NonNull
  public final AppCompatImageView switchFlash;

  @NonNull
  public final MaterialTextView textCompleteOrder;

  @NonNull
  public final MaterialTextView textIncompleteOrder;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final TextInputLayout tilBarcode;

  @NonNull
  public final CompoundBarcodeView zxingBarcodeScanner;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes only views it has
   * already checked for null.
   */
  private FragmentPackageScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull MaterialCardView cardCompleted,
      @NonNull MaterialCardView cardIncomplete, @NonNull Chip chipSearch, @NonNull Group group,
      @NonNull AppCompatImageView imgCompleteOrder, @NonNull AppCompatImageView imgIncompleteOrder,
      @NonNull MaterialTextView labelCompleteOrder, @NonNull MaterialTextView labelIncompleteOrder,
      @NonNull ViewStub layoutLastScan, @NonNull AppCompatImageView switchFlash,
      @NonNull MaterialTextView textCompleteOrder, @NonNull MaterialTextView textIncompleteOrder,
      @NonNull MaterialTextView textView5, @NonNull TextInputLayout tilBarcode,
      @NonNull CompoundBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.cardCompleted = cardCompleted;
    this.cardIncomplete = cardIncomplete;
    this.chipSearch = chipSearch;
    this.group = group;
    this.imgCompleteOrder = imgCompleteOrder;
    this.imgIncompleteOrder = imgIncompleteOrder;
    this.labelCompleteOrder = labelCompleteOrder;
    this.labelIncompleteOrder = labelIncompleteOrder;
    this.layoutLastScan = layoutLastScan;
    this.switchFlash = switchFlash;
    this.textCompleteOrder = textCompleteOrder;
    this.textIncompleteOrder = textIncompleteOrder;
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
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller places it itself.
   */
  @NonNull
  public static FragmentPackageScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentPackageScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build the root's layout
    // parameters; attaching is done separately below, so one bind call serves both cases.
    View root = inflater.inflate(R.layout.fragment_package_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of this layout; any other tree fails at the first id lookup that
   * finds nothing, or at the cast before construction.
   */
  @NonNull
  public static FragmentPackageScanBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any break leaves this labelled block and falls through to the throw below; the return inside
    // is reached only if every lookup succeeds.
    missingId: {
      id = R.id.app_toolbar;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // which is what each null check tests.
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported.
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

      id = R.id.chip_search;
      Chip chipSearch = ViewBindings.findChildViewById(rootView, id);
      if (chipSearch == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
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

      id = R.id.layout_last_scan;
      ViewStub layoutLastScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastScan == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root isn't a CoordinatorLayout, even when all
      // sixteen children were found.
      return new FragmentPackageScanBinding((CoordinatorLayout) rootView, appToolbar, cardCompleted,
          cardIncomplete, chipSearch, group, imgCompleteOrder, imgIncompleteOrder, labelCompleteOrder,
          labelIncompleteOrder, layoutLastScan, switchFlash, textCompleteOrder, textIncompleteOrder,
          textView5, tilBarcode, zxingBarcodeScanner);
    }
    // getResourceName turns the numeric id into its full name; for example, if card_incomplete is
    // absent, the lookups for app_toolbar and card_completed pass, id is left at
    // R.id.card_incomplete, and the message ends with that resource's package:id/card_incomplete
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type whichever view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
