/*
 * Holds typed references to the required child views of one inflated fragment_request_fo tree,
 * whose root must be a CoordinatorLayout. The inflate methods create the tree and pass it to bind,
 * and bind can also take a root inflated elsewhere. bind checks sixteen IDs in a fixed order and
 * throws with the resource name of the first one that is absent, so every field of a returned
 * instance is non-null.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Created only through bind and the private constructor; its fields are final and fixed for the
 * object's life.
 */
public final class FragmentRequestFoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A ConstraintLayout Barrier positions against the edge of the views it references and is not
   * drawn. It must still exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final MaterialCardView cardFoDetails;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ShapeableImageView imgUser;

  /**
   * This container and progressBar are both required, so removing either from the layout makes
   * bind throw rather than return a partial binding.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Typed as a Lottie animation view, so the layout's progress_bar element must be one. Otherwise
   * the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final MaterialTextView textCity;

  @NonNull
  public final MaterialTextView textMobileNumber;

  @NonNull
  public final MaterialTextView textUserName;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentRequestFoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Barrier barrier4, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnRequest, @NonNull MaterialCardView cardFoDetails,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ShapeableImageView imgUser, @NonNull FrameLayout layoutLoading,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView rvPoints,
      @NonNull MaterialTextView textCity, @NonNull MaterialTextView textMobileNumber,
      @NonNull MaterialTextView textUserName, @NonNull TextInputLayout tilSearch,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barrier4 = barrier4;
    this.btnCancel = btnCancel;
    this.btnRequest = btnRequest;
    this.cardFoDetails = cardFoDetails;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgUser = imgUser;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.rvPoints = rvPoints;
    this.textCity = textCity;
    this.textMobileNumber = textMobileNumber;
    this.textUserName = textUserName;
    this.tilSearch = tilSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestFoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout parameters are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestFoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so any attaching is done once, by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_request_fo, parent, false);
    // attachToParent set to true requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestFoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id still set to the failing ID, skipping the
    // constructor.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_request;
      MaterialButton btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.card_fo_details;
      MaterialCardView cardFoDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardFoDetails == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // R.id.rv_points and R.id.toolbar are app-wide ID constants also looked up by other
      // bindings; which view they find depends only on the root passed in.
      id = R.id.rv_points;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.textCity;
      MaterialTextView textCity = ViewBindings.findChildViewById(rootView, id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textMobileNumber;
      MaterialTextView textMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMobileNumber == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      MaterialTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast fails with ClassCastException if
      // the root is not a CoordinatorLayout.
      return new FragmentRequestFoBinding((CoordinatorLayout) rootView, appbar, barrier4, btnCancel,
          btnRequest, cardFoDetails, guideEnd, guideStart, imgUser, layoutLoading, progressBar,
          rvPoints, textCity, textMobileNumber, textUserName, tilSearch, toolbar);
    }
    // Converts the failing int ID to its package:type/entry name. For example, a layout missing
    // tilSearch yields a message ending in id/tilSearch, and toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
