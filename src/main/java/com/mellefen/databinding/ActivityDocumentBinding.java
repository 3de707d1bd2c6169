/*
 * Binds the views of R.layout.activity_document, under a CoordinatorLayout root, to nine typed
 * final fields. Both inflate overloads hand the inflated root to bind. bind looks each child up by
 * ID in a fixed order and builds the binding only when all nine are found; otherwise it throws a
 * NullPointerException naming the first missing ID. getRoot returns the root that was passed to
 * bind.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final AppCompatImageView imgDial;

  @NonNull
  public final AppCompatImageView imgError;

  @NonNull
  public final AppCompatImageView imgSignOut;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Typed as the Lottie library's LottieAnimationView, so bind's assignment throws
   * ClassCastException if the view with this ID is of some other class.
   */
  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialTextView textMsg;

  private ActivityDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnRefresh, @NonNull AppCompatImageView imgDial,
      @NonNull AppCompatImageView imgError, @NonNull AppCompatImageView imgSignOut,
      @NonNull ConstraintLayout layoutError, @NonNull FrameLayout layoutLoading,
      @NonNull LottieAnimationView lottieAnimView, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialTextView textMsg) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgDial = imgDial;
    this.imgError = imgError;
    this.imgSignOut = imgSignOut;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.lottieAnimView = lottieAnimView;
    this.navHostFragment = navHostFragment;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, not parent;
    // attaching happens below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. findChildViewById searches below the root and returns
   * null when no view has the ID, while a found view of the wrong class fails the cast on
   * assignment.
   */
  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out to the throw. For example, if
    // every view is present except layout_loading, id holds R.id.layout_loading and the last three
    // lookups are skipped.
    missingId: {
      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_dial;
      AppCompatImageView imgDial = ViewBindings.findChildViewById(rootView, id);
      if (imgDial == null) {
        break missingId;
      }

      id = R.id.img_error;
      AppCompatImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_sign_out;
      AppCompatImageView imgSignOut = ViewBindings.findChildViewById(rootView, id);
      if (imgSignOut == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.lottie_anim_view;
      LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.text_msg;
      MaterialTextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The CoordinatorLayout cast here throws
      // ClassCastException for a root of another class.
      return new ActivityDocumentBinding((CoordinatorLayout) rootView, btnRefresh, imgDial, imgError,
          imgSignOut, layoutError, layoutLoading, lottieAnimView, navHostFragment, textMsg);
    }
    // getResourceName gives a package:type/entry string, so the message shows the snake_case
    // layout ID, such as btn_refresh, rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
