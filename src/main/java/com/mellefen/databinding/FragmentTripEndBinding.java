/*
 * Binds the fragment_trip_end layout, rooted in a CoordinatorLayout, to one typed, non-null field
 * per required view. It covers an app bar header, a list of stops with pull to refresh, tabs, an
 * empty-state text and a footer holding a swipe button. Both inflate methods inflate the layout
 * and then delegate to bind. bind checks the fifteen ids in a fixed order and builds the object
 * only if all of them are found; otherwise it throws with the first missing id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.mellefen.widget.swipebutton.SwipeButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTripEndBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialTextView customerName;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Only the RecyclerView is held here; its adapter and layout manager must be set by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final SwipeButton swipeBtn;

  /**
   * The SwipeRefreshLayout and RecyclerView are looked up separately by id from the same root, so
   * both are reachable directly without walking the hierarchy.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView textEmptyState;

  @NonNull
  public final MaterialTextView textStops;

  @NonNull
  public final LabelTextView textTripStatus;

  @NonNull
  public final Guideline tripGuideEnd;

  @NonNull
  public final MaterialTextView tripNumberText;

  /**
   * Typed as plain View because that is the type its lookup is cast to. Any view class with this
   * id satisfies bind.
   */
  @NonNull
  public final View viewCircle;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has found.
   */
  private FragmentTripEndBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialTextView customerName,
      @NonNull AppCompatImageView imgBack, @NonNull MaterialCardView layoutFooter,
      @NonNull ConstraintLayout layoutHeader, @NonNull RecyclerView rvStops,
      @NonNull SwipeButton swipeBtn, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabs, @NonNull MaterialTextView textEmptyState,
      @NonNull MaterialTextView textStops, @NonNull LabelTextView textTripStatus,
      @NonNull Guideline tripGuideEnd, @NonNull MaterialTextView tripNumberText,
      @NonNull View viewCircle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customerName = customerName;
    this.imgBack = imgBack;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.rvStops = rvStops;
    this.swipeBtn = swipeBtn;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.textEmptyState = textEmptyState;
    this.textStops = textStops;
    this.textTripStatus = textTripStatus;
    this.tripGuideEnd = tripGuideEnd;
    this.tripNumberText = tripNumberText;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is always the CoordinatorLayout itself. The
    // parent only supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_trip_end, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripEndBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break out of this block leaves id holding the
    // first view that was not found. For example, if rv_stops is absent, the message names
    // rv_stops even when later views such as tabs are missing too.
    missingId: {
      id = R.id.appbar;
      // Lookups are scoped to rootView. R.id.appbar is also looked up by FragmentTripFormBinding,
      // but each binding searches only under its own root.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.customerName;
      MaterialTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.rv_stops;
      RecyclerView rvStops = ViewBindings.findChildViewById(rootView, id);
      if (rvStops == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      SwipeButton swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_empty_state;
      MaterialTextView textEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.textStops;
      MaterialTextView textStops = ViewBindings.findChildViewById(rootView, id);
      if (textStops == null) {
        break missingId;
      }

      id = R.id.textTripStatus;
      LabelTextView textTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (textTripStatus == null) {
        break missingId;
      }

      id = R.id.trip_guide_end;
      Guideline tripGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (tripGuideEnd == null) {
        break missingId;
      }

      id = R.id.tripNumberText;
      MaterialTextView tripNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tripNumberText == null) {
        break missingId;
      }

      id = R.id.view_circle;
      View viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentTripEndBinding((CoordinatorLayout) rootView, appbar, customerName, imgBack,
          layoutFooter, layoutHeader, rvStops, swipeBtn, swipeRefresh, tabs, textEmptyState,
          textStops, textTripStatus, tripGuideEnd, tripNumberText, viewCircle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception shows
    // the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
