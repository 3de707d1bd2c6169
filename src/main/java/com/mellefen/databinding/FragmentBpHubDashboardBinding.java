/*
 * Binds the hub dashboard layout's child views to typed final fields. Either inflate overload
 * inflates R.layout.fragment_bp_hub_dashboard and hands the root to bind. bind looks up each
 * required id in a fixed order and passes the results to the private constructor. If a view is
 * absent, bind stops at the first missing id and throws a NullPointerException that names it, so
 * an instance exists only when every lookup succeeded. The last-scan card is wrapped in its own
 * LastScannedOrderCardBinding, and the root is exposed twice, through getRoot and
 * orderScanningView.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBpHubDashboardBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same CoordinatorLayout object that
   * orderScanningView holds, because bind casts the one root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialCardView cardCompleted;

  @NonNull
  public final MaterialCardView cardIncomplete;

  @NonNull
  public final MaterialCardView cardPickupHub;

  @NonNull
  public final MaterialCardView cardPrevScanned;

  @NonNull
  public final MaterialCardView cardTotalPackage;

  @NonNull
  public final TextInputEditText editBarcodeInput;

  @NonNull
  public final AppCompatImageView imgBarcode;

  @NonNull
  public final AppCompatImageView imgCompleteOrder;

  @NonNull
  public final AppCompatImageView imgIncompleteOrder;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final MaterialCardView inputContainer;

  @NonNull
  public final MaterialTextView labelCompleteOrder;

  @NonNull
  public final MaterialTextView labelIncompleteOrder;

  @NonNull
  public final MaterialTextView labelLocation;

  @NonNull
  public final MaterialTextView labelPrevOrder;

  @NonNull
  public final MaterialTextView labelTotalOrderLine;

  @NonNull
  public final MaterialCardView layoutFooter;

  /**
   * This is a nested binding, not a view: LastScannedOrderCardBinding.bind builds it from the view
   * with id layout_last_scan, so the card's children are reached through this object.
   */
  @NonNull
  public final LastScannedOrderCardBinding layoutLastScan;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Same object as rootView. bind does not look it up by id but casts the root, so it is the
   * layout's top-level CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout orderScanningView;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView textAvailOrder;

  @NonNull
  public final MaterialTextView textCompleteOrder;

  @NonNull
  public final MaterialTextView textEmptyState;

  /**
   * Typed as the app's LabelTextView rather than MaterialTextView. The view with id text_hint must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LabelTextView textHint;

  @NonNull
  public final MaterialTextView textHubName;

  @NonNull
  public final MaterialTextView textIncompleteOrder;

  @NonNull
  public final MaterialTextView textPrevOrder;

  @NonNull
  public final MaterialTextView textTotalOrderLine;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and does no lookups of its own.
   */
  private FragmentBpHubDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnDone,
      @NonNull MaterialCardView cardCompleted, @NonNull MaterialCardView cardIncomplete,
      @NonNull MaterialCardView cardPickupHub, @NonNull MaterialCardView cardPrevScanned,
      @NonNull MaterialCardView cardTotalPackage, @NonNull TextInputEditText editBarcodeInput,
      @NonNull AppCompatImageView imgBarcode, @NonNull AppCompatImageView imgCompleteOrder,
      @NonNull AppCompatImageView imgIncompleteOrder, @NonNull AppCompatImageView imgLocation,
      @NonNull AppCompatImageView imgSearch, @NonNull MaterialCardView inputContainer,
      @NonNull MaterialTextView labelCompleteOrder, @NonNull MaterialTextView labelIncompleteOrder,
      @NonNull MaterialTextView labelLocation, @NonNull MaterialTextView labelPrevOrder,
      @NonNull MaterialTextView labelTotalOrderLine, @NonNull MaterialCardView layoutFooter,
      @NonNull LastScannedOrderCardBinding layoutLastScan, @NonNull NestedScrollView nestedScrollView,
      @NonNull CoordinatorLayout orderScanningView, @NonNull MaterialTextView textAddress,
      @NonNull MaterialTextView textAvailOrder, @NonNull MaterialTextView textCompleteOrder,
      @NonNull MaterialTextView textEmptyState, @NonNull LabelTextView textHint,
      @NonNull MaterialTextView textHubName, @NonNull MaterialTextView textIncompleteOrder,
      @NonNull MaterialTextView textPrevOrder, @NonNull MaterialTextView textTotalOrderLine,
      @NonNull MaterialToolbar toolbar, @NonNull View view2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDone = btnDone;
    this.cardCompleted = cardCompleted;
    this.cardIncomplete = cardIncomplete;
    this.cardPickupHub = cardPickupHub;
    this.cardPrevScanned = cardPrevScanned;
    this.cardTotalPackage = cardTotalPackage;
    this.editBarcodeInput = editBarcodeInput;
    this.imgBarcode = imgBarcode;
    this.imgCompleteOrder = imgCompleteOrder;
    this.imgIncompleteOrder = imgIncompleteOrder;
    this.imgLocation = imgLocation;
    this.imgSearch = imgSearch;
    this.inputContainer = inputContainer;
    this.labelCompleteOrder = labelCompleteOrder;
    this.labelIncompleteOrder = labelIncompleteOrder;
    this.labelLocation = labelLocation;
    this.labelPrevOrder = labelPrevOrder;
    this.labelTotalOrderLine = labelTotalOrderLine;
    this.layoutFooter = layoutFooter;
    this.layoutLastScan = layoutLastScan;
    this.nestedScrollView = nestedScrollView;
    this.orderScanningView = orderScanningView;
    this.textAddress = textAddress;
    this.textAvailOrder = textAvailOrder;
    this.textCompleteOrder = textCompleteOrder;
    this.textEmptyState = textEmptyState;
    this.textHint = textHint;
    this.textHubName = textHubName;
    this.textIncompleteOrder = textIncompleteOrder;
    this.textPrevOrder = textPrevOrder;
    this.textTotalOrderLine = textTotalOrderLine;
    this.toolbar = toolbar;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that was passed to bind, with the return type narrowed from
    // View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentBpHubDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpHubDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved for that container, but always passes
    // false for attaching. With true, inflate would return the parent instead of the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_bp_hub_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails and bind throws, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root. The root must be a CoordinatorLayout, or the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static FragmentBpHubDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks to the code after the block, where id still holds
    // the id that failed. A full pass returns from inside and never reaches the throw. Example: if
    // card_pickup_hub is absent, id equals R.id.card_pickup_hub at the break and the message names
    // it, even if later views are also missing.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; each check below tests for that null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnDone;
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

      id = R.id.card_pickup_hub;
      MaterialCardView cardPickupHub = ViewBindings.findChildViewById(rootView, id);
      if (cardPickupHub == null) {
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

      id = R.id.edit_barcode_input;
      TextInputEditText editBarcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (editBarcodeInput == null) {
        break missingId;
      }

      id = R.id.img_barcode;
      AppCompatImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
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

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.input_container;
      MaterialCardView inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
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

      id = R.id.label_location;
      MaterialTextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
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

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_last_scan;
      // Fetched as plain View because it is only handed to the nested binding below, not kept as a
      // field itself.
      View layoutLastScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastScan == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, so its own lookups run before the
      // remaining ids below are checked.
      LastScannedOrderCardBinding binding_layoutLastScan = LastScannedOrderCardBinding.bind(layoutLastScan);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No id lookup here, because findChildViewById searches among descendants rather than the
      // root itself. The root is cast instead, so this step has no null check and can fail only
      // with a ClassCastException.
      CoordinatorLayout orderScanningView = (CoordinatorLayout) rootView;

      id = R.id.textAddress;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_avail_order;
      MaterialTextView textAvailOrder = ViewBindings.findChildViewById(rootView, id);
      if (textAvailOrder == null) {
        break missingId;
      }

      id = R.id.text_complete_order;
      MaterialTextView textCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCompleteOrder == null) {
        break missingId;
      }

      id = R.id.text_empty_state;
      MaterialTextView textEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.text_hint;
      LabelTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_hub_name;
      MaterialTextView textHubName = ViewBindings.findChildViewById(rootView, id);
      if (textHubName == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments follow the constructor's
      // order, and rootView is passed both as the root and as orderScanningView.
      return new FragmentBpHubDashboardBinding((CoordinatorLayout) rootView, appbar, btnDone,
          cardCompleted, cardIncomplete, cardPickupHub, cardPrevScanned, cardTotalPackage,
          editBarcodeInput, imgBarcode, imgCompleteOrder, imgIncompleteOrder, imgLocation, imgSearch,
          inputContainer, labelCompleteOrder, labelIncompleteOrder, labelLocation, labelPrevOrder,
          labelTotalOrderLine, layoutFooter, binding_layoutLastScan, nestedScrollView,
          orderScanningView, textAddress, textAvailOrder, textCompleteOrder, textEmptyState,
          textHint, textHubName, textIncompleteOrder, textPrevOrder, textTotalOrderLine, toolbar,
          view2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract. The message
    // names only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
