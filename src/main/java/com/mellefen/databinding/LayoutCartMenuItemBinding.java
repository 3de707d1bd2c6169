/*
 * Binds layout_cart_menu_item, a FrameLayout root with one MaterialTextView, cartBadge. bind needs
 * only that single child lookup because layoutCartItem is the root itself. Both inflate methods
 * end in bind.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutCartMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView cartBadge;

  @NonNull
  public final FrameLayout layoutCartItem;

  private LayoutCartMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView cartBadge, @NonNull FrameLayout layoutCartItem) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.layoutCartItem = layoutCartItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Only cart_badge can trigger the break, so it is the only ID this method can report as
    // missing.
    missingId: {
      id = R.id.cart_badge;
      MaterialTextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      // layoutCartItem is filled by casting the root instead of by a lookup. It and rootView are
      // therefore the same FrameLayout, and a root of another class throws ClassCastException.
      FrameLayout layoutCartItem = (FrameLayout) rootView;

      return new LayoutCartMenuItemBinding((FrameLayout) rootView, cartBadge, layoutCartItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
