/*
 * Exposes the dialog_package_list layout's app bar, package RecyclerView and toolbar, under a
 * CoordinatorLayout root, as typed final fields. inflate creates the tree and bind resolves each
 * child in order. The constructor stores the views once, so later reads never repeat the lookup.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class DialogPackageListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rvPackages;

  /**
   * Found through the whole subtree of the root, so the toolbar may sit inside the app bar rather
   * than beside it.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private DialogPackageListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView rvPackages,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvPackages = rvPackages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout params and nothing is added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_package_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this call, not the inflater, carries out the attach
      // flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_packages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      // Last lookup, so a missing toolbar is reported only after appbar and rv_packages were both
      // found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogPackageListBinding((CoordinatorLayout) rootView, appbar, rvPackages,
          toolbar);
    }
    // For a missing toolbar, the message reads "Missing required view with ID:" followed by the
    // toolbar's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
