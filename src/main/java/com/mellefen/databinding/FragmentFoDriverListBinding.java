/*
 * Binds a small list screen: a RecyclerView, a SwipeRefreshLayout and a ViewStub, all under a
 * CoordinatorLayout root. inflate produces the tree, and bind looks up the three views by ID in
 * order, throwing with the resource name of the first one that is missing.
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

public final class FragmentFoDriverListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvDriver;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Held as the stub itself; once inflated, a ViewStub replaces itself in the hierarchy, so this
   * reference then points at a detached view and the inflated content must be reached through the
   * view that inflate returns.
   */
  @NonNull
  public final ViewStub vsEmptyState;

  private FragmentFoDriverListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvDriver, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewStub vsEmptyState) {
    this.rootView = rootView;
    this.rvDriver = rvDriver;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vsEmptyState = vsEmptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that root stays the layout's own top view rather than
    // becoming the parent.
    View root = inflater.inflate(R.layout.fragment_fo_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoDriverListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_driver;
      RecyclerView rvDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvDriver == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vs_empty_state;
      ViewStub vsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyState == null) {
        break missingId;
      }

      // The root cast happens only after all three views are found, so a wrong root type surfaces
      // as ClassCastException, not as a missing ID.
      return new FragmentFoDriverListBinding((CoordinatorLayout) rootView, rvDriver,
          swipeRefreshLayout, vsEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
