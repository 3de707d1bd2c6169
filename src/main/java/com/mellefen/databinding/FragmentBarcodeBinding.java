/*
 * Wraps the views of the fragment_barcode layout in one object that holds the layout's root, its
 * camera preview and its toolbar. Both inflate overloads build the view tree from that layout and
 * pass its root to bind, so every instance comes out of bind. For a tree that is already inflated,
 * a caller can call bind directly. bind finds each view by id and keeps it in a final field, so a
 * new instance must be bound if the view tree changes.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added afterwards, so the returned root is
    // the layout's own top view. Parent is still passed so the root's layout params are built for
    // it. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.camera_view;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A root of any other type
      // fails here with ClassCastException, even when both child views were found.
      return new FragmentBarcodeBinding((ConstraintLayout) rootView, cameraView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
