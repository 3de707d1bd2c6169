/*
 * Binds fragment_all_stop_map, a layout holding a MapView, a back button and a ViewPager2, to
 * typed final fields. Both inflate overloads end in bind, which looks up the three views in order
 * and builds the binding only when all are present; otherwise it throws, naming the missing id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mellefen.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

public final class FragmentAllStopMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the reference is held here. The binding forwards no lifecycle calls to the MapView, so
   * whatever owns the binding has to forward them.
   */
  @NonNull
  public final MapView allStopMapView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAllStopMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView allStopMapView, @NonNull MaterialButton btnBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allStopMapView = allStopMapView;
    this.btnBack = btnBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllStopMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllStopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the returned view is the layout root rather than parent.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_stop_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllStopMapBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // After a break, id holds the lookup that failed. For example, if view_pager is missing, the
    // error names it even though the map and the button were already found.
    missingId: {
      id = R.id.all_stop_map_view;
      MapView allStopMapView = ViewBindings.findChildViewById(rootView, id);
      if (allStopMapView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so binding a root of any other type throws
      // ClassCastException.
      return new FragmentAllStopMapBinding((CoordinatorLayout) rootView, allStopMapView, btnBack,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
