/*
 * Gives typed access to the views of the dialog_signature_delivery_v2 layout. Its root is a
 * CoordinatorLayout with an app bar and toolbar, a SignaturePad, clear and done buttons, and a
 * constraint Group. The inflate overloads build the tree, and bind checks that all six children
 * exist before creating the binding.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import se.warting.signatureview.views.SignaturePad;

public final class DialogSignatureDeliveryV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility applies to every
   * view it references, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group grpButton;

  @NonNull
  public final SignaturePad signatureView;

  @NonNull
  public final MaterialToolbar toolbar;

  private DialogSignatureDeliveryV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton clearButton,
      @NonNull MaterialButton doneButton, @NonNull Group grpButton,
      @NonNull SignaturePad signatureView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.grpButton = grpButton;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureDeliveryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides layout param creation. The root is never attached during inflation and
   * is added with addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogSignatureDeliveryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signature_delivery_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureDeliveryV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads to the exception below, with id naming
    // the first view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clearButton;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.grpButton;
      Group grpButton = ViewBindings.findChildViewById(rootView, id);
      if (grpButton == null) {
        break missingId;
      }

      id = R.id.signature_view;
      // findChildViewById returns a generic type, so the view is cast at this assignment. If the
      // layout holds something other than a SignaturePad under signature_view, a
      // ClassCastException is thrown here rather than the missing-view error.
      SignaturePad signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a view tree with another root type
      // throws ClassCastException here after every child was found.
      return new DialogSignatureDeliveryV2Binding((CoordinatorLayout) rootView, appbar, clearButton,
          doneButton, grpButton, signatureView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
