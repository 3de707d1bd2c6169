/*
 * Inflates the fragment_cart layout, or wraps a tree already inflated from it, and collects its
 * fourteen id'd child views into one object. If any of those views is absent, it fails at once.
 * Both inflate overloads hand their new root to bind. bind looks up each view by id in a fixed
 * order and builds the binding only when every lookup succeeds. The root must be a
 * CoordinatorLayout, and getRoot returns it. Callers reach the toolbar, list, refresh layout,
 * empty-state, loading and payable views, and both buttons, through the public final fields.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout file fragment_cart.xml
 * Auto generated from the corresponding layout file
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's outer container. getRoot is the only way to read it,
   * and the cast in bind ensures it really is a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnShopping;

  @NonNull
  public final AppCompatImageView imgEmptyCart;

  @NonNull
  public final MaterialTextView labelPayable;

  @NonNull
  public final ConstraintLayout layoutEmptyState;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView textEmptyState;

  @NonNull
  public final MaterialTextView textPayable;

  @NonNull
  public final MaterialTextView textSubTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only caller. bind passes each view here only after checking it is not
   * null, which is why every field can be declared non-null.
   */
  private FragmentCartBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnShopping,
      @NonNull AppCompatImageView imgEmptyCart, @NonNull MaterialTextView labelPayable,
      @NonNull ConstraintLayout layoutEmptyState, @NonNull FrameLayout layoutLoading,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView rvCart,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView textEmptyState,
      @NonNull MaterialTextView textPayable, @NonNull MaterialTextView textSubTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.btnShopping = btnShopping;
    this.imgEmptyCart = imgEmptyCart;
    this.labelPayable = labelPayable;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.rvCart = rvCart;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textEmptyState = textEmptyState;
    this.textPayable = textPayable;
    this.textSubTitle = textSubTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was inflated or passed to bind, narrowed from View to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not the parent.
    // Passing the parent still lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // Attaching by hand after inflating keeps root pointing at the inflated view, which is the
    // view bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree and searches below rootView for each id. A missing id ends
   * in an exception, never in a partly filled binding.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      // The lookup order decides which id is reported. If both appbar and rv_cart were missing,
      // only appbar would be named.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_shopping;
      MaterialButton btnShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnShopping == null) {
        break missingId;
      }

      id = R.id.img_empty_cart;
      AppCompatImageView imgEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyCart == null) {
        break missingId;
      }

      id = R.id.label_payable;
      MaterialTextView labelPayable = ViewBindings.findChildViewById(rootView, id);
      if (labelPayable == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      ConstraintLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_empty_state;
      MaterialTextView textEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.text_payable;
      MaterialTextView textPayable = ViewBindings.findChildViewById(rootView, id);
      if (textPayable == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      MaterialTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new FragmentCartBinding((CoordinatorLayout) rootView, appbar, btnContinue, btnShopping,
          imgEmptyCart, labelPayable, layoutEmptyState, layoutLoading, progressBar, rvCart,
          swipeRefreshLayout, textEmptyState, textPayable, textSubTitle, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/rv_cart, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, thrown before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
