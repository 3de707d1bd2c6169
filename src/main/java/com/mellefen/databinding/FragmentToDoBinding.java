/*
 * Binds the to-do screen's views under a CoordinatorLayout root. These include the stop-type chips
 * and their group, a search field, the route-optimize controls, the stop list, a refresh wrapper,
 * a toolbar and a bottom navigation bar. The inflate overloads inflate the layout, optionally add
 * it to a parent, and then delegate to bind. bind resolves every child by resource ID in a fixed
 * order and constructs the binding only when all are present. The first absent ID is reported in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class FragmentToDoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object stored in the public coordinatorLayout field,
   * because bind casts the passed root into both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavRoute;

  /**
   * Each stop-type chip is bound by its own ID, independently of chipGrpStopType. Their membership
   * in that group is not checked here.
   */
  @NonNull
  public final Chip btnAllStops;

  @NonNull
  public final Chip btnDelivery;

  @NonNull
  public final Chip btnHub;

  @NonNull
  public final Chip btnPickup;

  @NonNull
  public final Chip btnReturn;

  @NonNull
  public final MaterialButton btnRouteOptimize;

  @NonNull
  public final ChipGroup chipGrpStopType;

  /**
   * Not looked up as a child: bind fills it from the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView imgRouteOptimize;

  @NonNull
  public final MaterialTextView labelRouteOptimize;

  @NonNull
  public final MaterialCardView routeOptimizeContainer;

  @NonNull
  public final RecyclerView rvToDoStops;

  @NonNull
  public final TextInputEditText searchEdit;

  @NonNull
  public final LinearLayoutCompat stopOptimizedColor;

  @NonNull
  public final HorizontalScrollView svStopType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshStop;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Private, so instances exist only through bind after all nineteen child lookups have succeeded.
   * The parameter order must match the call in bind; every parameter is a distinct field, and
   * swapping two of the same type, such as two Chips, would compile but bind the wrong views.
   */
  private FragmentToDoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavRoute, @NonNull Chip btnAllStops,
      @NonNull Chip btnDelivery, @NonNull Chip btnHub, @NonNull Chip btnPickup,
      @NonNull Chip btnReturn, @NonNull MaterialButton btnRouteOptimize,
      @NonNull ChipGroup chipGrpStopType, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView imgRouteOptimize, @NonNull MaterialTextView labelRouteOptimize,
      @NonNull MaterialCardView routeOptimizeContainer, @NonNull RecyclerView rvToDoStops,
      @NonNull TextInputEditText searchEdit, @NonNull LinearLayoutCompat stopOptimizedColor,
      @NonNull HorizontalScrollView svStopType, @NonNull SwipeRefreshLayout swipeRefreshStop,
      @NonNull TextInputLayout tilSearch, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.bottomNavRoute = bottomNavRoute;
    this.btnAllStops = btnAllStops;
    this.btnDelivery = btnDelivery;
    this.btnHub = btnHub;
    this.btnPickup = btnPickup;
    this.btnReturn = btnReturn;
    this.btnRouteOptimize = btnRouteOptimize;
    this.chipGrpStopType = chipGrpStopType;
    this.coordinatorLayout = coordinatorLayout;
    this.imgRouteOptimize = imgRouteOptimize;
    this.labelRouteOptimize = labelRouteOptimize;
    this.routeOptimizeContainer = routeOptimizeContainer;
    this.rvToDoStops = rvToDoStops;
    this.searchEdit = searchEdit;
    this.stopOptimizedColor = stopOptimizedColor;
    this.svStopType = svStopType;
    this.swipeRefreshStop = swipeRefreshStop;
    this.tilSearch = tilSearch;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * a container, and nothing is attached.
   */
  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's own root is returned and can be cast in
    // bind. The parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_to_do, parent, false);
    // When attachToParent is true, a null parent throws a NullPointerException at addView. The add
    // happens before bind, so a later bind failure leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToDoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its ID for the error.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still identifies the failing view.
      // The order fixes which view is reported: with btn_hub and tool_bar both absent, the message
      // names btn_hub.
      id = R.id.bottomNavRoute;
      BottomNavigationView bottomNavRoute = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavRoute == null) {
        break missingId;
      }

      id = R.id.btn_all_stops;
      Chip btnAllStops = ViewBindings.findChildViewById(rootView, id);
      if (btnAllStops == null) {
        break missingId;
      }

      id = R.id.btn_delivery;
      Chip btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btn_hub;
      Chip btnHub = ViewBindings.findChildViewById(rootView, id);
      if (btnHub == null) {
        break missingId;
      }

      id = R.id.btn_pickup;
      Chip btnPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnPickup == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Chip btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnRouteOptimize;
      MaterialButton btnRouteOptimize = ViewBindings.findChildViewById(rootView, id);
      if (btnRouteOptimize == null) {
        break missingId;
      }

      id = R.id.chipGrpStopType;
      ChipGroup chipGrpStopType = ViewBindings.findChildViewById(rootView, id);
      if (chipGrpStopType == null) {
        break missingId;
      }

      // The cast sits after the chipGrpStopType lookup. A missing view earlier in the order is
      // therefore reported as a NullPointerException before a root of another type could raise
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imgRouteOptimize;
      AppCompatImageView imgRouteOptimize = ViewBindings.findChildViewById(rootView, id);
      if (imgRouteOptimize == null) {
        break missingId;
      }

      id = R.id.labelRouteOptimize;
      MaterialTextView labelRouteOptimize = ViewBindings.findChildViewById(rootView, id);
      if (labelRouteOptimize == null) {
        break missingId;
      }

      id = R.id.routeOptimizeContainer;
      MaterialCardView routeOptimizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeOptimizeContainer == null) {
        break missingId;
      }

      id = R.id.rvToDoStops;
      RecyclerView rvToDoStops = ViewBindings.findChildViewById(rootView, id);
      if (rvToDoStops == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.stop_optimized_color;
      LinearLayoutCompat stopOptimizedColor = ViewBindings.findChildViewById(rootView, id);
      if (stopOptimizedColor == null) {
        break missingId;
      }

      id = R.id.svStopType;
      HorizontalScrollView svStopType = ViewBindings.findChildViewById(rootView, id);
      if (svStopType == null) {
        break missingId;
      }

      id = R.id.swipeRefreshStop;
      SwipeRefreshLayout swipeRefreshStop = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshStop == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, yielding the same object passed
      // as coordinatorLayout. Arguments follow the constructor's parameter order.
      return new FragmentToDoBinding((CoordinatorLayout) rootView, bottomNavRoute, btnAllStops,
          btnDelivery, btnHub, btnPickup, btnReturn, btnRouteOptimize, chipGrpStopType,
          coordinatorLayout, imgRouteOptimize, labelRouteOptimize, routeOptimizeContainer,
          rvToDoStops, searchEdit, stopOptimizedColor, svStopType, swipeRefreshStop, tilSearch,
          toolBar);
    }
    // Reached only by a break. getResourceName turns the stored id into a package:type/name
    // string, so the message shows a readable name and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
