/*
 * Binds the product-and-service list layout: a toolbar, an empty-state text, a pull-to-refresh
 * container and a RecyclerView under a LinearLayout root. Callers either inflate through one of
 * the two overloads or call bind on an existing root. bind resolves the four children in the order
 * listed and returns a binding only if all are found. Otherwise it throws with the name of the
 * first missing ID.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import com.mellefen.R;

public final class FragmentProductServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Despite the layout prefix in its name, this is looked up and typed as a MaterialTextView. The
   * layout must declare a MaterialTextView or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView layoutEmptyState;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvProductService;

  /**
   * bind passes arguments in this order. The types differ, so a swap would not compile.
   */
  private FragmentProductServiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView layoutEmptyState,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView rvProductService) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutEmptyState = layoutEmptyState;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvProductService = rvProductService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. Any attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_product_service, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductServiceBinding bind(@NonNull View rootView) {
    // id always holds the ID being tried. A null result breaks out of the block, so the code after
    // it reports exactly that ID.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      MaterialTextView layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product_service;
      RecyclerView rvProductService = ViewBindings.findChildViewById(rootView, id);
      if (rvProductService == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. It throws if the root is not a
      // LinearLayout.
      return new FragmentProductServiceBinding((LinearLayout) rootView, toolbar, layoutEmptyState, swipeRefreshLayout, rvProductService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is the resource's package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
