/*
 * Holds typed references to the views of the fragment_bp_summary layout, so callers read fields
 * instead of looking views up by ID. Callers either inflate the layout through one of the inflate
 * methods, both of which end in bind, or call bind directly on a view tree they already have. bind
 * looks up each required child in a fixed order. It then either builds the binding from all of
 * them or throws a NullPointerException naming the first ID it could not find. After construction
 * every field is final and non-null, and getRoot returns the CoordinatorLayout at the top of the
 * tree.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBpSummaryBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot hands out; it is the same object as
   * orderScanningView, because bind fills both from the one root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnChooseDeliveryHub;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialCardView cardDeliveryHub;

  @NonNull
  public final MaterialCardView cardOrderSummary;

  @NonNull
  public final MaterialCardView cardPickupHub;

  @NonNull
  public final View divPrevOrder;

  @NonNull
  public final View divTotalOrderLine;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view the
   * layout lists as its members, so callers can show or hide those views together through this one
   * field.
   */
  @NonNull
  public final Group groupPrevOrder;

  /**
   * Another Group; like groupPrevOrder it toggles its member views as one unit rather than one at
   * a time.
   */
  @NonNull
  public final Group grpDeliveryHub;

  @NonNull
  public final AppCompatImageView imgDeliveryLocation;

  @NonNull
  public final AppCompatImageView imgLocation;

  @NonNull
  public final AppCompatImageView imgTo;

  @NonNull
  public final MaterialTextView labelCompleteOrder;

  @NonNull
  public final MaterialTextView labelDeliveryLocation;

  @NonNull
  public final MaterialTextView labelLocation;

  @NonNull
  public final MaterialTextView labelPrevOrder;

  @NonNull
  public final MaterialTextView labelTotalOrderLine;

  @NonNull
  public final MaterialCardView layoutFooter;

  /**
   * Not found by ID: bind fills it with the root view itself, cast to CoordinatorLayout, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout orderScanningView;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView textCompleteOrder;

  @NonNull
  public final MaterialTextView textDeliveryAddress;

  @NonNull
  public final MaterialTextView textDeliveryHubName;

  @NonNull
  public final MaterialTextView textHint;

  @NonNull
  public final MaterialTextView textHubName;

  @NonNull
  public final MaterialTextView textPrevOrder;

  @NonNull
  public final MaterialTextView textTotalOrderLine;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null before calling; the constructor only stores them.
   */
  private FragmentBpSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnChooseDeliveryHub,
      @NonNull MaterialButton btnDone, @NonNull MaterialCardView cardDeliveryHub,
      @NonNull MaterialCardView cardOrderSummary, @NonNull MaterialCardView cardPickupHub,
      @NonNull View divPrevOrder, @NonNull View divTotalOrderLine, @NonNull Group groupPrevOrder,
      @NonNull Group grpDeliveryHub, @NonNull AppCompatImageView imgDeliveryLocation,
      @NonNull AppCompatImageView imgLocation, @NonNull AppCompatImageView imgTo,
      @NonNull MaterialTextView labelCompleteOrder, @NonNull MaterialTextView labelDeliveryLocation,
      @NonNull MaterialTextView labelLocation, @NonNull MaterialTextView labelPrevOrder,
      @NonNull MaterialTextView labelTotalOrderLine, @NonNull MaterialCardView layoutFooter,
      @NonNull CoordinatorLayout orderScanningView, @NonNull MaterialTextView textAddress,
      @NonNull MaterialTextView textCompleteOrder, @NonNull MaterialTextView textDeliveryAddress,
      @NonNull MaterialTextView textDeliveryHubName, @NonNull MaterialTextView textHint,
      @NonNull MaterialTextView textHubName, @NonNull MaterialTextView textPrevOrder,
      @NonNull MaterialTextView textTotalOrderLine, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnChooseDeliveryHub = btnChooseDeliveryHub;
    this.btnDone = btnDone;
    this.cardDeliveryHub = cardDeliveryHub;
    this.cardOrderSummary = cardOrderSummary;
    this.cardPickupHub = cardPickupHub;
    this.divPrevOrder = divPrevOrder;
    this.divTotalOrderLine = divTotalOrderLine;
    this.groupPrevOrder = groupPrevOrder;
    this.grpDeliveryHub = grpDeliveryHub;
    this.imgDeliveryLocation = imgDeliveryLocation;
    this.imgLocation = imgLocation;
    this.imgTo = imgTo;
    this.labelCompleteOrder = labelCompleteOrder;
    this.labelDeliveryLocation = labelDeliveryLocation;
    this.labelLocation = labelLocation;
    this.labelPrevOrder = labelPrevOrder;
    this.labelTotalOrderLine = labelTotalOrderLine;
    this.layoutFooter = layoutFooter;
    this.orderScanningView = orderScanningView;
    this.textAddress = textAddress;
    this.textCompleteOrder = textCompleteOrder;
    this.textDeliveryAddress = textDeliveryAddress;
    this.textDeliveryHubName = textDeliveryHubName;
    this.textHint = textHint;
    this.textHubName = textHubName;
    this.textPrevOrder = textPrevOrder;
    this.textTotalOrderLine = textTotalOrderLine;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding with the narrower CoordinatorLayout return type, so callers need no cast
   * to use coordinator features.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout parameters for the
   * root; use the three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static FragmentBpSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true the code calls
   * parent.addView, so a null parent there throws a NullPointerException.
   */
  @NonNull
  public static FragmentBpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater create layout parameters suited to
    // parent without adding the view; adding, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_bp_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookups as any view passed to bind, so a
    // layout lacking a required ID fails right here.
    return bind(root);
  }

  /**
   * rootView must be the top of a tree built from this layout: it is cast to CoordinatorLayout,
   * which throws ClassCastException for any other root type, and every required child is searched
   * for beneath it.
   */
  @NonNull
  public static FragmentBpSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The block has no normal exit: it ends either with the return at its foot or with a break,
    // and the code after it runs only after a break.
    missingId: {
      // id is set before each lookup, so when a lookup fails id still holds that view's ID for the
      // message; since lookups run in this order, with both appbar and toolbar missing only appbar
      // is reported.
      id = R.id.appbar;
      // findChildViewById returns null rather than throwing when no view beneath the root has this
      // ID; its result is cast to the declared type on assignment, so a view of an unrelated class
      // fails with ClassCastException instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_choose_delivery_hub;
      MaterialButton btnChooseDeliveryHub = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseDeliveryHub == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.card_delivery_hub;
      MaterialCardView cardDeliveryHub = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryHub == null) {
        break missingId;
      }

      id = R.id.card_order_summary;
      MaterialCardView cardOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderSummary == null) {
        break missingId;
      }

      id = R.id.card_pickup_hub;
      MaterialCardView cardPickupHub = ViewBindings.findChildViewById(rootView, id);
      if (cardPickupHub == null) {
        break missingId;
      }

      id = R.id.div_prev_order;
      View divPrevOrder = ViewBindings.findChildViewById(rootView, id);
      if (divPrevOrder == null) {
        break missingId;
      }

      id = R.id.div_total_order_line;
      View divTotalOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (divTotalOrderLine == null) {
        break missingId;
      }

      id = R.id.group_prev_order;
      Group groupPrevOrder = ViewBindings.findChildViewById(rootView, id);
      if (groupPrevOrder == null) {
        break missingId;
      }

      id = R.id.grp_delivery_hub;
      Group grpDeliveryHub = ViewBindings.findChildViewById(rootView, id);
      if (grpDeliveryHub == null) {
        break missingId;
      }

      id = R.id.img_delivery_location;
      AppCompatImageView imgDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.img_location;
      AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_to;
      AppCompatImageView imgTo = ViewBindings.findChildViewById(rootView, id);
      if (imgTo == null) {
        break missingId;
      }

      id = R.id.label_complete_order;
      MaterialTextView labelCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (labelCompleteOrder == null) {
        break missingId;
      }

      id = R.id.label_delivery_location;
      MaterialTextView labelDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryLocation == null) {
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

      // Taken from the root, not looked up, so this step never breaks out; a root of the wrong
      // type throws ClassCastException here rather than the missing-view error.
      CoordinatorLayout orderScanningView = (CoordinatorLayout) rootView;

      id = R.id.textAddress;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_complete_order;
      MaterialTextView textCompleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (textCompleteOrder == null) {
        break missingId;
      }

      id = R.id.text_delivery_address;
      MaterialTextView textDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.text_delivery_hub_name;
      MaterialTextView textDeliveryHubName = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryHubName == null) {
        break missingId;
      }

      id = R.id.text_hint;
      MaterialTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_hub_name;
      MaterialTextView textHubName = ViewBindings.findChildViewById(rootView, id);
      if (textHubName == null) {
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

      // Last lookup; once it passes, every required view has been found and the return below runs.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the private field, giving the same object already held in
      // orderScanningView.
      return new FragmentBpSummaryBinding((CoordinatorLayout) rootView, appbar, btnChooseDeliveryHub,
          btnDone, cardDeliveryHub, cardOrderSummary, cardPickupHub, divPrevOrder,
          divTotalOrderLine, groupPrevOrder, grpDeliveryHub, imgDeliveryLocation, imgLocation, imgTo,
          labelCompleteOrder, labelDeliveryLocation, labelLocation, labelPrevOrder,
          labelTotalOrderLine, layoutFooter, orderScanningView, textAddress, textCompleteOrder,
          textDeliveryAddress, textDeliveryHubName, textHint, textHubName, textPrevOrder,
          textTotalOrderLine, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the NullPointerException carries the missing ID's name
    // to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
