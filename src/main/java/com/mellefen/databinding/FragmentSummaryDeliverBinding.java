/*
 * Gives typed access to the summary deliver screen's views under a CoordinatorLayout root. The
 * inflate overloads inflate the layout and can attach it to a parent, and both hand the result to
 * bind. bind resolves each child by resource ID in a fixed order. It either returns a binding with
 * every field set, or throws a NullPointerException naming the first ID it could not find. No
 * field is ever null on a returned instance, so callers need no null checks.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class FragmentSummaryDeliverBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Unlike the other views, the root is not searched for; it
   * is the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialTextView customerName;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView rvDeliverAddress;

  @NonNull
  public final MaterialTextView scheduleDate;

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
   * Typed as a plain View, so only base View methods are available without a cast, and bind
   * accepts any view class under this ID.
   */
  @NonNull
  public final View viewCircle;

  /**
   * Reachable only from bind, after all fourteen child lookups have succeeded. Arguments must stay
   * in the same order as the call in bind.
   */
  private FragmentSummaryDeliverBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialTextView customerName,
      @NonNull AppCompatImageView imgBack, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView rvDeliverAddress, @NonNull MaterialTextView scheduleDate,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabs,
      @NonNull MaterialTextView textEmptyState, @NonNull MaterialTextView textStops,
      @NonNull LabelTextView textTripStatus, @NonNull Guideline tripGuideEnd,
      @NonNull MaterialTextView tripNumberText, @NonNull View viewCircle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customerName = customerName;
    this.imgBack = imgBack;
    this.layoutHeader = layoutHeader;
    this.rvDeliverAddress = rvDeliverAddress;
    this.scheduleDate = scheduleDate;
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

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentSummaryDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root rather than the
    // parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_summary_deliver, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryDeliverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its ID for the error.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so that at the break, id names the view
      // that failed. If appbar and tabs are both absent, the message names appbar.
      id = R.id.appbar;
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

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvDeliverAddress;
      RecyclerView rvDeliverAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliverAddress == null) {
        break missingId;
      }

      id = R.id.scheduleDate;
      MaterialTextView scheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate == null) {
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

      // The only place the root is cast. A root that is not a CoordinatorLayout throws
      // ClassCastException, but only after every child lookup has passed.
      return new FragmentSummaryDeliverBinding((CoordinatorLayout) rootView, appbar, customerName,
          imgBack, layoutHeader, rvDeliverAddress, scheduleDate, swipeRefresh, tabs, textEmptyState,
          textStops, textTripStatus, tripGuideEnd, tripNumberText, viewCircle);
    }
    // Runs only after a break. getResourceName converts the stored id into a package:type/name
    // string, which is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
