/*
 * Binds the trips screen, whose root is a CoordinatorLayout. It holds three children: a
 * pull-to-refresh container, a RecyclerView and a ViewStub for the empty state. Both inflate
 * overloads end in bind, which resolves the three in order and constructs the binding only when
 * all exist. Otherwise it throws with the first missing ID.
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

import com.mellefen.R;

public final class FragmentTripsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvMyVehicles;

  /**
   * A ViewStub can be inflated only once, and it then removes itself from its parent. This field
   * keeps pointing at the stub, not at the view it is replaced by.
   */
  @NonNull
  public final ViewStub vsEmptyState;

  private FragmentTripsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView rvMyVehicles,
      @NonNull ViewStub vsEmptyState) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvMyVehicles = rvMyVehicles;
    this.vsEmptyState = vsEmptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. The flag below decides whether addView runs, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripsBinding bind(@NonNull View rootView) {
    // Each null lookup breaks out of the block with id holding that ID. The return is reached only
    // when all three were found.
    int id;
    missingId: {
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

      id = R.id.vs_empty_state;
      // bind must run while the stub is still in the hierarchy. Once it has been inflated and
      // removed, this lookup would return null and bind would throw.
      ViewStub vsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentTripsBinding((CoordinatorLayout) rootView, swipeRefreshLayout, rvMyVehicles, vsEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
