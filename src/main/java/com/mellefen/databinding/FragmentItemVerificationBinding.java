/*
 * Holds typed references to the eighteen child views of the item verification layout, so callers
 * read them as fields instead of looking each one up. Both inflate overloads build the tree from
 * R.layout.fragment_item_verification and pass its root to bind. bind finds every required child
 * by id and stops at the first one that is absent. Otherwise it hands all of them, with the root,
 * to the private constructor, which only stores them.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each one refers to a single inflated tree and is never rebound.
 */
public final class FragmentItemVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; bind casts the root to
   * CoordinatorLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialTextView customerName;

  /**
   * A ConstraintLayout Group holds no views itself; changing its visibility applies to the views
   * it references in the layout.
   */
  @NonNull
  public final Group grpAmount;

  @NonNull
  public final ConstraintLayout heading;

  @NonNull
  public final MaterialTextView itemName;

  @NonNull
  public final MaterialTextView itemPrice;

  @NonNull
  public final MaterialTextView labelAmount;

  @NonNull
  public final MaterialTextView labelPrepaid;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final MaterialTextView quantity;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialTextView textAmount;

  @NonNull
  public final MaterialTextView textOrderMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView viewSpace;

  /**
   * Receives views that bind has already found and checked for null, so it stores them without
   * further checks.
   */
  private FragmentItemVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnRefresh, @NonNull MaterialTextView customerName,
      @NonNull Group grpAmount, @NonNull ConstraintLayout heading,
      @NonNull MaterialTextView itemName, @NonNull MaterialTextView itemPrice,
      @NonNull MaterialTextView labelAmount, @NonNull MaterialTextView labelPrepaid,
      @NonNull MaterialCardView layoutFooter, @NonNull ConstraintLayout layoutHeader,
      @NonNull MaterialTextView quantity, @NonNull RecyclerView rvItems,
      @NonNull MaterialTextView textAmount, @NonNull MaterialTextView textOrderMessage,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView viewSpace) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDone = btnDone;
    this.btnRefresh = btnRefresh;
    this.customerName = customerName;
    this.grpAmount = grpAmount;
    this.heading = heading;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.labelAmount = labelAmount;
    this.labelPrepaid = labelPrepaid;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.quantity = quantity;
    this.rvItems = rvItems;
    this.textAmount = textAmount;
    this.textOrderMessage = textOrderMessage;
    this.toolbar = toolbar;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the inflater still use parent to build the
    // root's layout parameters, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_item_verification, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemVerificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so at a break id names exactly the view that was
      // not found. Lookups run in field order, so if several views are missing only the first one
      // is reported, for example appbar ahead of btnDone.
      id = R.id.appbar;
      // findChildViewById searches the views below rootView, so the root's own id is not matched
      // here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.customerName;
      MaterialTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.grpAmount;
      Group grpAmount = ViewBindings.findChildViewById(rootView, id);
      if (grpAmount == null) {
        break missingId;
      }

      id = R.id.heading;
      ConstraintLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.itemName;
      MaterialTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      MaterialTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      // Field names are the camel-case form of the id, so the id label_amount binds to
      // labelAmount, while ids already in camel case, such as labelPrepaid, keep their name.
      id = R.id.label_amount;
      MaterialTextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.labelPrepaid;
      MaterialTextView labelPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (labelPrepaid == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.quantity;
      MaterialTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textAmount;
      MaterialTextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_order_message;
      MaterialTextView textOrderMessage = ViewBindings.findChildViewById(rootView, id);
      if (textOrderMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      MaterialTextView viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the root cast is unchecked and
      // throws if the inflated root is not a CoordinatorLayout.
      return new FragmentItemVerificationBinding((CoordinatorLayout) rootView, appbar, btnDone,
          btnRefresh, customerName, grpAmount, heading, itemName, itemPrice, labelAmount,
          labelPrepaid, layoutFooter, layoutHeader, quantity, rvItems, textAmount, textOrderMessage,
          toolbar, viewSpace);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // the readable id of the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
