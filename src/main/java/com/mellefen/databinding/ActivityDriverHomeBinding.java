/*
 * Binds the views of R.layout.activity_driver_home, under a CoordinatorLayout root, to nine typed
 * final fields. inflate creates the tree and delegates to bind, which resolves each child by ID in
 * a fixed order. The private constructor is called only when every lookup returns a view. The
 * first null result ends bind with a NullPointerException naming that ID, so a returned binding
 * has no null fields.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDriverHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final MaterialTextView labelNoConnection;

  @NonNull
  public final LinearLayout layoutDownProgress;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Declared as NavigationBarView, the Material base class of the bottom navigation and navigation
   * rail views, so the cast in bind accepts either subclass under nav_view.
   */
  @NonNull
  public final NavigationBarView navView;

  @NonNull
  public final MaterialTextView textCustomerName;

  @NonNull
  public final MaterialTextView textDownProgress;

  @NonNull
  public final MaterialTextView textTripNumber;

  @NonNull
  public final ConstraintLayout tripInfoContainer;

  private ActivityDriverHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeableImageView imgLogo, @NonNull MaterialTextView labelNoConnection,
      @NonNull LinearLayout layoutDownProgress, @NonNull FragmentContainerView navHostFragment,
      @NonNull NavigationBarView navView, @NonNull MaterialTextView textCustomerName,
      @NonNull MaterialTextView textDownProgress, @NonNull MaterialTextView textTripNumber,
      @NonNull ConstraintLayout tripInfoContainer) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.labelNoConnection = labelNoConnection;
    this.layoutDownProgress = layoutDownProgress;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.textCustomerName = textCustomerName;
    this.textDownProgress = textDownProgress;
    this.textTripNumber = textTripNumber;
    this.tripInfoContainer = tripInfoContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than parent; parent
    // only shapes the root's layout params. Attaching with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_driver_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere. Each child is found below rootView by
   * findChildViewById, and a view whose class does not match its local's type throws
   * ClassCastException on assignment rather than counting as missing.
   */
  @NonNull
  public static ActivityDriverHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // Lookup order decides which ID the error names. If img_logo and nav_view are both absent,
    // only img_logo is reported, because id is set to it and the block exits before nav_view is
    // searched. labelNoConnection is the one camelCase ID in this layout.
    missingId: {
      id = R.id.img_logo;
      ShapeableImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.labelNoConnection;
      MaterialTextView labelNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (labelNoConnection == null) {
        break missingId;
      }

      id = R.id.layout_down_progress;
      LinearLayout layoutDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownProgress == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationBarView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      MaterialTextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_down_progress;
      MaterialTextView textDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (textDownProgress == null) {
        break missingId;
      }

      id = R.id.text_trip_number;
      MaterialTextView textTripNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTripNumber == null) {
        break missingId;
      }

      id = R.id.trip_info_container;
      ConstraintLayout tripInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripInfoContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root is cast to
      // CoordinatorLayout last, so a wrong root class is caught after the children are found.
      return new ActivityDriverHomeBinding((CoordinatorLayout) rootView, imgLogo, labelNoConnection,
          layoutDownProgress, navHostFragment, navView, textCustomerName, textDownProgress,
          textTripNumber, tripInfoContainer);
    }
    // The message carries the resource's package:type/entry name, for example the
    // trip_info_container entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
