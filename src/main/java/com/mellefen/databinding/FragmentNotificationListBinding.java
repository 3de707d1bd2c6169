/*
 * Holds the views of the notification list layout so callers can use typed fields instead of
 * repeated ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the four required child views, checks each one, and hands them with the root to the
 * private constructor. If the layout lacks any of them, bind fails at once with the resource name
 * of the first missing ID, rather than failing later on first use.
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

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNotificationListBinding implements ViewBinding {
  /**
   * This is the layout's root. getRoot returns it typed as LinearLayout instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView textEmptyState;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after it has already rejected any null lookup.
   */
  private FragmentNotificationListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView textEmptyState, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvNotifications = rvNotifications;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textEmptyState = textEmptyState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout parameters
    // without adding the view to it. Adding happens on the next lines, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentNotificationListBinding((LinearLayout) rootView, rvNotifications, swipeRefreshLayout, textEmptyState, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
