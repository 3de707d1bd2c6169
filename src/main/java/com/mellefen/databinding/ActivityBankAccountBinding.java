/*
 * View binding for the activity_bank_account layout: inflate passes the inflated root to bind.
 * bind finds the loading FrameLayout, the Lottie animation view and the navigation host container
 * by ID and keeps them, with the CoordinatorLayout root, in final fields. A missing view makes
 * bind throw a NullPointerException naming its ID rather than return a partial binding.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;

public final class ActivityBankAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityBankAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout layoutLoading, @NonNull LottieAnimationView lottieAnimView, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.lottieAnimView = lottieAnimView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The root is added by hand when
    // attachToParent is true, which throws at addView if parent is null.
    View root = inflater.inflate(R.layout.activity_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // E.g. if only lottie_anim_view is missing, layoutLoading is found and id stays
      // R.id.lottie_anim_view, so nav_host_fragment is never looked up and the error names
      // lottie_anim_view.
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

      // The cast requires a CoordinatorLayout root; another type throws ClassCastException.
      return new ActivityBankAccountBinding((CoordinatorLayout) rootView, layoutLoading, lottieAnimView, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
