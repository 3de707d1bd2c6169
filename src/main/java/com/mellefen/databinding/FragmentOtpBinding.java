/*
 * Binds the OTP entry screen: two buttons, a Group, a phone text, a RecyclerView, an OtpTextView,
 * a timer text and a toolbar, all under a LinearLayout root. inflate builds the tree without
 * attaching it, optionally adds it to a parent, and delegates to bind. bind resolves the eight
 * children one by one in the order they appear and builds the binding only when all are present.
 * Otherwise it throws with the name of the first ID it failed to find.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import in.aabhasjindal.otptextview.OtpTextView;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final MaterialButton btnVerify;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references. Setting
   * visibility on this field changes all of them together, not a single container.
   */
  @NonNull
  public final Group grpOtpWaiting;

  @NonNull
  public final MaterialTextView otpPhone;

  @NonNull
  public final RecyclerView otpPoints;

  /**
   * OtpTextView comes from an outside library. The layout must declare that exact class for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Two MaterialButton and two MaterialTextView parameters share a type. Swapping them here or in
   * the call from bind would compile and silently bind the wrong view.
   */
  private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnResendOtp, @NonNull MaterialButton btnVerify, @NonNull Group grpOtpWaiting, @NonNull MaterialTextView otpPhone, @NonNull RecyclerView otpPoints, @NonNull OtpTextView otpView, @NonNull MaterialTextView timer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnResendOtp = btnResendOtp;
    this.btnVerify = btnVerify;
    this.grpOtpWaiting = grpOtpWaiting;
    this.otpPhone = otpPhone;
    this.otpPoints = otpPoints;
    this.otpView = otpView;
    this.timer = timer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the addView below is the only place attaching happens.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_resend_otp;
      MaterialButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.grp_otp_waiting;
      Group grpOtpWaiting = ViewBindings.findChildViewById(rootView, id);
      if (grpOtpWaiting == null) {
        break missingId;
      }

      id = R.id.otp_phone;
      MaterialTextView otpPhone = ViewBindings.findChildViewById(rootView, id);
      if (otpPhone == null) {
        break missingId;
      }

      id = R.id.otp_points;
      RecyclerView otpPoints = ViewBindings.findChildViewById(rootView, id);
      if (otpPoints == null) {
        break missingId;
      }

      id = R.id.otp_view;
      // A view with this ID that is not an OtpTextView fails at this assignment with
      // ClassCastException, not with the missing-view message.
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

      // All eight references come from the same root. The cast throws if that root is not a
      // LinearLayout.
      return new FragmentOtpBinding((LinearLayout) rootView, btnResendOtp, btnVerify, grpOtpWaiting, otpPhone, otpPoints, otpView, timer, toolbar);
    }
    // id still holds the ID whose lookup returned null, so the error names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
