/*
 * Binds the fragment_legal_terms layout. inflate builds the tree and passes the root to bind. bind
 * finds the app bar, the RecyclerView and the toolbar by id and wraps them, together with the
 * CoordinatorLayout root, in one object. Callers fill rvLegal, set up toolbar through the fields,
 * and show getRoot().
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

public final class FragmentLegalTermsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rvLegal;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentLegalTermsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView rvLegal,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvLegal = rvLegal;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when asked, so the
    // binding's root is always the layout root.
    View root = inflater.inflate(R.layout.fragment_legal_terms, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalTermsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order appbar, rv_legal, toolbar. The first null leaves id on that view and
    // jumps past the return, so no partly filled binding is ever built.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_legal;
      RecyclerView rvLegal = ViewBindings.findChildViewById(rootView, id);
      if (rvLegal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a CoordinatorLayout.
      return new FragmentLegalTermsBinding((CoordinatorLayout) rootView, appbar, rvLegal, toolbar);
    }
    // Names the missing view in the exception message. For example, a layout lacking rv_legal
    // reports the name of R.id.rv_legal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
