/*
 * Collects the views of the activity_vendor_driver layout into one object, so callers reach the
 * toolbar, the no-connection label, the fragment container and the bottom navigation through typed
 * fields instead of looking each one up. Callers either inflate the layout through this class or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up all four
 * children and builds an instance only when every one is found. Each field is final and set once
 * in the private constructor, so a binding always reflects the hierarchy it was built from.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

import com.mellefen.R;

public final class ActivityVendorDriverBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it with its concrete LinearLayout
   * type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView labelNoConnection;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityVendorDriverBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView labelNoConnection,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.labelNoConnection = labelNoConnection;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVendorDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container; use the
    // three-argument form when the view will sit inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendorDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself: parent only supplies
    // layout params, and the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_vendor_driver, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVendorDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.label_no_connection;
      MaterialTextView labelNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (labelNoConnection == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout's root element
      // is a LinearLayout, and any other root type fails here with a ClassCastException.
      return new ActivityVendorDriverBinding((LinearLayout) rootView, toolbar, labelNoConnection, navHostFragment, navView);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
