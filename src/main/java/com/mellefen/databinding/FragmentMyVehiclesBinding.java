/*
 * Binds the fragment_my_vehicles layout, exposing a pull-to-refresh container, the vehicle list,
 * an add button, an empty-state stub and a floating add button as typed fields under a
 * CoordinatorLayout root. The inflate methods create the tree and call bind, and bind can also
 * wrap a root inflated elsewhere. bind resolves all five children in order and constructs the
 * object only when every one is found, so each field is non-null on any instance.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.mellefen.R;

public final class FragmentMyVehiclesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The refresh container holds its own child, yet every field here is found by searching from the
   * root, so rvMyVehicles is reached directly and not through this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvMyVehicles;

  @NonNull
  public final MaterialButton btnAddVehicle;

  /**
   * Holds the ViewStub itself; calling inflate on it replaces the stub in the layout with the
   * inflated view, which this field does not track, and the stub cannot be inflated a second time.
   */
  @NonNull
  public final ViewStub vsEmptyState;

  /**
   * Sits alongside btnAddVehicle as a second add control; the binding only exposes both, and how
   * each is used is up to the caller.
   */
  @NonNull
  public final FloatingActionButton fabAddVehicle;

  private FragmentMyVehiclesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView rvMyVehicles,
      @NonNull MaterialButton btnAddVehicle,
      @NonNull ViewStub vsEmptyState,
      @NonNull FloatingActionButton fabAddVehicle) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvMyVehicles = rvMyVehicles;
    this.btnAddVehicle = btnAddVehicle;
    this.vsEmptyState = vsEmptyState;
    this.fabAddVehicle = fabAddVehicle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the CoordinatorLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_my_vehicles, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVehiclesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, if rv_my_vehicles is missing, the search stops
      // there, and btn_add_vehicle, vs_empty_state and fab_add_vehicle are never checked.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_vehicles;
      RecyclerView rvMyVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rvMyVehicles == null) {
        break missingId;
      }

      id = R.id.btn_add_vehicle;
      MaterialButton btnAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.vs_empty_state;
      // A ViewStub is found only until it has been inflated, because inflating removes it from the
      // hierarchy; after that, a fresh bind on this root would fail at this lookup.
      ViewStub vsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyState == null) {
        break missingId;
      }

      id = R.id.fab_add_vehicle;
      FloatingActionButton fabAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVehicle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a CoordinatorLayout, matching getRoot's return
      // type.
      return new FragmentMyVehiclesBinding((CoordinatorLayout) rootView, swipeRefreshLayout, rvMyVehicles, btnAddVehicle, vsEmptyState, fabAddVehicle);
    }
    // id is the ID of the first child that was not found, turned into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
