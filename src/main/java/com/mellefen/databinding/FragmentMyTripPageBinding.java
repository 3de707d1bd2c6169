/*
 * Binds the fragment_my_trip_page layout, which has a tab strip, an indicator view and a page
 * container under a LinearLayout root. As in the other bindings, both inflate paths end in bind,
 * which resolves each child and throws on the first missing one instead of building a partial
 * object.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.mellefen.R;

public final class FragmentMyTripPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as plain View, so any widget class in the layout satisfies this lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind with all three children resolved.
   */
  private FragmentMyTripPageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabs,
      @NonNull View indicator,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTripPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTripPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and returning the parent; attaching, when asked for,
    // is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_my_trip_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTripPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached after tabs, indicator and viewpager all resolved; the cast assumes a LinearLayout
      // root element.
      return new FragmentMyTripPageBinding((LinearLayout) rootView, tabs, indicator, viewpager);
    }
    // id holds whichever of the three IDs was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
