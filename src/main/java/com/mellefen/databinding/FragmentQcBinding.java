/*
 * Binds the quality-check layout, whose root is a LinearLayoutCompat. Its children are pass and
 * fail buttons, a nested field container, an image RecyclerView and a toolbar. inflate builds a
 * detached tree, attaches it only on request and calls bind. bind then resolves the five children
 * one by one. Any missing ID stops construction with an exception naming it, so a returned binding
 * always holds all five views.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentQcBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat, and getRoot returns that type through a covariant
   * override of ViewBinding's View return.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnQcFailed;

  @NonNull
  public final MaterialButton btnQcPassed;

  /**
   * This is a second LinearLayoutCompat, distinct from the root, found by its own ID.
   */
  @NonNull
  public final LinearLayoutCompat layoutFields;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * btnQcFailed and btnQcPassed share a type. Swapping them here or in bind would compile and swap
   * the two buttons.
   */
  private FragmentQcBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnQcFailed, @NonNull MaterialButton btnQcPassed, @NonNull LinearLayoutCompat layoutFields, @NonNull RecyclerView rvImage, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnQcFailed = btnQcFailed;
    this.btnQcPassed = btnQcPassed;
    this.layoutFields = layoutFields;
    this.rvImage = rvImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The addView below attaches only when attachToParent is true, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_qc_failed;
      // findChildViewById returns null if the ID is absent. A view of the wrong class fails at
      // this assignment with ClassCastException instead.
      MaterialButton btnQcFailed = ViewBindings.findChildViewById(rootView, id);
      if (btnQcFailed == null) {
        break missingId;
      }

      id = R.id.btn_qc_passed;
      MaterialButton btnQcPassed = ViewBindings.findChildViewById(rootView, id);
      if (btnQcPassed == null) {
        break missingId;
      }

      id = R.id.layout_fields;
      LinearLayoutCompat layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new FragmentQcBinding((LinearLayoutCompat) rootView, btnQcFailed, btnQcPassed, layoutFields, rvImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID that failed, so the message names the first missing view in check
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
