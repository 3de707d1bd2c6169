/*
 * Binds the views of the fragment_call_verification layout to typed final fields. The inflate
 * methods inflate that layout and pass the result to bind, and bind looks up each required child
 * by ID in a fixed order. If all are found it returns a new binding whose getRoot is the top
 * CoordinatorLayout. If any is missing it throws a NullPointerException carrying that view's
 * resource name.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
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
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCallVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not looked up by ID but is the view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnVerification;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to all the views the layout names
   * as its members.
   */
  @NonNull
  public final Group grpOtpWaiting;

  /**
   * Guidelines are invisible ConstraintLayout anchors that other views are positioned against;
   * bind still requires them like any other view.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Declared as a plain TextView rather than MaterialTextView, so any TextView subclass in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final TextView labelPhVerification;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final MaterialTextView otpPhone;

  @NonNull
  public final RecyclerView otpPoints;

  /**
   * A LottieAnimationView under the progress_bar ID; it is required like the rest, so the layout
   * must contain it.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only reachable through bind, which has already checked every argument for null; the
   * constructor just stores them.
   */
  private FragmentCallVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnVerification,
      @NonNull Group grpOtpWaiting, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView imgLogo,
      @NonNull TextView labelPhVerification, @NonNull MaterialCardView layoutFooter,
      @NonNull MaterialTextView otpPhone, @NonNull RecyclerView otpPoints,
      @NonNull LottieAnimationView progressBar, @NonNull MaterialTextView timer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnVerification = btnVerification;
    this.grpOtpWaiting = grpOtpWaiting;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgLogo = imgLogo;
    this.labelPhVerification = labelPhVerification;
    this.layoutFooter = layoutFooter;
    this.otpPhone = otpPhone;
    this.otpPoints = otpPoints;
    this.progressBar = progressBar;
    this.timer = timer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the method calls parent.addView on
   * it.
   */
  @NonNull
  public static FragmentCallVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply layout parameters suited
    // to parent; attaching, if asked for, is done on the next line.
    View root = inflater.inflate(R.layout.fragment_call_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallVerificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in it; the first missing
    // view in this order is the one reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      MaterialButton btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.grp_otp_waiting;
      Group grpOtpWaiting = ViewBindings.findChildViewById(rootView, id);
      if (grpOtpWaiting == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.label_ph_verification;
      TextView labelPhVerification = ViewBindings.findChildViewById(rootView, id);
      if (labelPhVerification == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.otpPhone;
      MaterialTextView otpPhone = ViewBindings.findChildViewById(rootView, id);
      if (otpPhone == null) {
        break missingId;
      }

      id = R.id.otp_points;
      RecyclerView otpPoints = ViewBindings.findChildViewById(rootView, id);
      if (otpPoints == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // Checked last; a layout missing only the toolbar passes every check above before failing
      // here.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here; a root that is not a CoordinatorLayout throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentCallVerificationBinding((CoordinatorLayout) rootView, appbar,
          btnVerification, grpOtpWaiting, guidelineEnd, guidelineStart, imgLogo, labelPhVerification,
          layoutFooter, otpPhone, otpPoints, progressBar, timer, toolbar);
    }
    // Reached only through a break; the numeric id becomes its resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
