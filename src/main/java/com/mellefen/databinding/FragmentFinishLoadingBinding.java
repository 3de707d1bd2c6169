/*
 * Wraps the view tree of the fragment_finish_loading layout, whose root must be a
 * CoordinatorLayout, and exposes six of its child views as typed final fields. Both inflate
 * overloads inflate the layout and hand the root to bind. bind resolves each child by ID in field
 * order and builds the binding only if all of them are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import com.mellefen.widget.swipebutton.SwipeButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFinishLoadingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SwipeButton swipeBtn;

  @NonNull
  public final MaterialTextView textHint;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFinishLoadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView layoutFooter,
      @NonNull RecyclerView rvOrders, @NonNull SwipeButton swipeBtn,
      @NonNull MaterialTextView textHint, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutFooter = layoutFooter;
    this.rvOrders = rvOrders;
    this.swipeBtn = swipeBtn;
    this.textHint = textHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself, not parent, is returned and bound; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_finish_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Same labelled-block scheme as the edit-profile binding: id is set before each lookup, so a
    // break leaves it naming the missing view. For example, with appbar and layout_footer present
    // but rv_orders absent, the error reports rv_orders and the remaining three views are never
    // looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      // SwipeButton is resolved the same way as the library views; if the layout holds a different
      // class under swipe_btn, the typed assignment fails with ClassCastException rather than the
      // missing-ID error.
      SwipeButton swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.text_hint;
      MaterialTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type fails here
      // after all six lookups have succeeded.
      return new FragmentFinishLoadingBinding((CoordinatorLayout) rootView, appbar, layoutFooter,
          rvOrders, swipeBtn, textHint, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
