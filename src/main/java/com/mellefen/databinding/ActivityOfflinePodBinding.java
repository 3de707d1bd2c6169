/*
 * Inflates or binds the activity_offline_pod layout and keeps typed references to the children of
 * its LinearLayoutCompat root: a RecyclerView, a SwipeRefreshLayout, a text view and a toolbar.
 * bind finds the four children by ID in one pass. It either returns a fully populated binding or
 * throws, naming the first ID it could not find. The two inflate overloads differ only in whether
 * a parent is supplied.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityOfflinePodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvPod;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView textEmptyState;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind, once all four lookups have returned non-null views.
   */
  private ActivityOfflinePodBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvPod, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView textEmptyState, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvPod = rvPod;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textEmptyState = textEmptyState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflinePodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflinePodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens in the
    // addView below. That call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offline_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflinePodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the throw, carrying the current id. Lookups
    // after the failing one are never run.
    missingId: {
      id = R.id.rv_pod;
      RecyclerView rvPod = ViewBindings.findChildViewById(rootView, id);
      if (rvPod == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_empty_state;
      MaterialTextView textEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityOfflinePodBinding((LinearLayoutCompat) rootView, rvPod, swipeRefreshLayout, textEmptyState, toolbar);
    }
    // Resolves the int ID to its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
