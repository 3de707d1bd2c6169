/*
 * Binds one row of the asset_capture_list_item layout, giving typed access to its remove icon and
 * its text view. A row is created either by inflating through this class or by passing an existing
 * root to bind. bind resolves both children before it constructs the object, so a binding never
 * exists with a missing view.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class AssetCaptureListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnRemove;

  @NonNull
  public final MaterialTextView nameTv2;

  /**
   * Private constructor; bind is the single place that supplies its arguments.
   */
  private AssetCaptureListItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView btnRemove, @NonNull MaterialTextView nameTv2) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.nameTv2 = nameTv2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetCaptureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetCaptureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets layout params that match it; the false keeps the
    // inflater from attaching the row and returning the parent instead.
    View root = inflater.inflate(R.layout.asset_capture_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a list adapter creating rows would
      // normally pass false and let the list attach them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetCaptureListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_remove;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own ID never satisfies this lookup.
      AppCompatImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.name_tv2;
      MaterialTextView nameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (nameTv2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout whose root element is of another type
      // fails here.
      return new AssetCaptureListItemBinding((LinearLayoutCompat) rootView, btnRemove, nameTv2);
    }
    // id still holds the ID whose lookup returned null, which is either btn_remove or name_tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
