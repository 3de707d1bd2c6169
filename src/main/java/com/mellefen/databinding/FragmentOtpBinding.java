package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mellefen.R;
import in.aabhasjindal.otptextview.OtpTextView;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView otpPoints;

  @NonNull
  public final MaterialTextView otpPhone;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final Group grpOtpWaiting;

  @NonNull
  public final MaterialButton btnResendOtp;

  @NonNull
  public final MaterialButton btnVerify;

  private FragmentOtpBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView otpPoints, @NonNull MaterialTextView otpPhone, @NonNull OtpTextView otpView, @NonNull MaterialTextView timer, @NonNull Group grpOtpWaiting, @NonNull MaterialButton btnResendOtp, @NonNull MaterialButton btnVerify) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.otpPoints = otpPoints;
    this.otpPhone = otpPhone;
    this.otpView = otpView;
    this.timer = timer;
    this.grpOtpWaiting = grpOtpWaiting;
    this.btnResendOtp = btnResendOtp;
    this.btnVerify = btnVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.otp_points;
      RecyclerView otpPoints = ViewBindings.findChildViewById(rootView, id);
      if (otpPoints == null) {
        break missingId;
      }

      id = R.id.otpPhone;
      MaterialTextView otpPhone = ViewBindings.findChildViewById(rootView, id);
      if (otpPhone == null) {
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

      id = R.id.grp_otp_waiting;
      Group grpOtpWaiting = ViewBindings.findChildViewById(rootView, id);
      if (grpOtpWaiting == null) {
        break missingId;
      }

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

      return new FragmentOtpBinding((ConstraintLayout) rootView, toolbar, otpPoints, otpPhone, otpView, timer, grpOtpWaiting, btnResendOtp, btnVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
