/*
 * Wraps the trip_items_list_item layout, whose root is a single Chip with no child views to look
 * up, so the binding holds only that root; inflate builds it and bind casts it.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mellefen.R;
import com.google.android.material.chip.Chip;

public final class TripItemsListItemBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private TripItemsListItemBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_items_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripItemsListItemBinding bind(@NonNull View rootView) {
    // The only check bind does: a null root throws NullPointerException with message rootView, and
    // a root that is not a Chip throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TripItemsListItemBinding((Chip) rootView);
  }
}
