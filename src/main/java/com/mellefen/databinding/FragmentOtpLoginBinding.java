/*
 * Connects the views of the fragment_otp_login layout to typed fields, so callers reach each child
 * view through this object instead of searching the tree themselves. Both inflate overloads create
 * the tree from the layout resource and then hand it to bind. Callers that already hold an
 * inflated tree call bind directly. bind looks up twenty ids under the root in a fixed order and
 * passes the results to the private constructor. The object keeps no state beyond these view
 * references, and getRoot gives back the root to place on screen.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * All public fields are final and set once by the private constructor, which only bind calls. A
 * binding is therefore tied to the one tree that was passed to bind; another tree needs a new bind
 * call.
 */
public final class FragmentOtpLoginBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final Group grpOtpWaiting;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final TextView labelPhVerification;

  @NonNull
  public final TextView labelWaitingMsg;

  @NonNull
  public final ConstraintLayout layoutOtp;

  @NonNull
  public final MaterialTextView otp1;

  @NonNull
  public final MaterialTextView otp2;

  @NonNull
  public final MaterialTextView otp3;

  @NonNull
  public final MaterialTextView otp4;

  @NonNull
  public final MaterialTextView otpPhone;

  @NonNull
  public final RecyclerView otpPoints;

  @NonNull
  public final ProgressBar otpProgressBar;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton verify;

  private FragmentOtpLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnResendOtp, @NonNull Group grpOtpWaiting,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imgLogo, @NonNull TextView labelPhVerification,
      @NonNull TextView labelWaitingMsg, @NonNull ConstraintLayout layoutOtp,
      @NonNull MaterialTextView otp1, @NonNull MaterialTextView otp2, @NonNull MaterialTextView otp3,
      @NonNull MaterialTextView otp4, @NonNull MaterialTextView otpPhone,
      @NonNull RecyclerView otpPoints, @NonNull ProgressBar otpProgressBar,
      @NonNull OtpTextView otpView, @NonNull MaterialTextView timer,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton verify) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnResendOtp = btnResendOtp;
    this.grpOtpWaiting = grpOtpWaiting;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgLogo = imgLogo;
    this.labelPhVerification = labelPhVerification;
    this.labelWaitingMsg = labelWaitingMsg;
    this.layoutOtp = layoutOtp;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otpPhone = otpPhone;
    this.otpPoints = otpPoints;
    this.otpProgressBar = otpProgressBar;
    this.otpView = otpView;
    this.timer = timer;
    this.toolbar = toolbar;
    this.verify = verify;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so layout_
    // attributes on the root element of the layout are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is used only to
    // create the root's LayoutParams, so the call returns the layout root and not the parent, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_otp_login, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The one-argument overload always passes
      // false together with its null parent.
      parent.addView(root);
    }
    // The lookups depend only on the tree under root, so bind gives the same result whether or not
    // root was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOtpLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call with id
    // still holding the id that failed. Only the first missing view is reported, so the order of
    // the checks decides which name appears. For example, if btn_resend_otp is absent, the second
    // lookup breaks, the last eighteen are never made, and the message ends in :id/btn_resend_otp.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. Its generic result is cast to the declared type on assignment, so a view of an
      // incompatible class with this id fails with ClassCastException rather than with the
      // missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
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

      id = R.id.label_waiting_msg;
      TextView labelWaitingMsg = ViewBindings.findChildViewById(rootView, id);
      if (labelWaitingMsg == null) {
        break missingId;
      }

      id = R.id.layout_otp;
      ConstraintLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.otp1;
      MaterialTextView otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      MaterialTextView otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      MaterialTextView otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      MaterialTextView otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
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

      id = R.id.otpProgressBar;
      ProgressBar otpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (otpProgressBar == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.timer;
      MaterialTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verify;
      MaterialButton verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all twenty lookups have passed.
      return new FragmentOtpLoginBinding((CoordinatorLayout) rootView, appbar, btnResendOtp,
          grpOtpWaiting, guidelineEnd, guidelineStart, imgLogo, labelPhVerification,
          labelWaitingMsg, layoutOtp, otp1, otp2, otp3, otp4, otpPhone, otpPoints, otpProgressBar,
          otpView, timer, toolbar, verify);
    }
    // Reached only through a break, so id always holds one of the looked-up ids. getResourceName
    // turns that number into the package:type/entry form, so the message names the view instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
