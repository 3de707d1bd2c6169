/*
 * Binds the order paging layout's app bar, toolbar, search field, hint text and order list to
 * typed fields. inflate inflates R.layout.fragment_bp_order_paging and passes the root to bind,
 * which checks the five ids in order. bind builds the binding through the private constructor only
 * if all five are found. The first missing id ends the labeled block and is named in a
 * NullPointerException, and the root must be a CoordinatorLayout for the final cast.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBpOrderPagingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final MaterialTextView textHint;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBpOrderPagingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView rvOrders,
      @NonNull MaterialTextView textHint, @NonNull TextInputLayout tilSearch,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvOrders = rvOrders;
    this.textHint = textHint;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBpOrderPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpOrderPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflated root, not the parent, is returned.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_bp_order_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpOrderPagingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves id set to the lookup that failed. Only a complete pass reaches the return
    // inside the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.text_hint;
      MaterialTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentBpOrderPagingBinding((CoordinatorLayout) rootView, appbar, rvOrders,
          textHint, tilSearch, toolbar);
    }
    // Converts the id to its resource name so the exception message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
