/*
 * Binds the fragment_trip_form layout, rooted in a CoordinatorLayout, with a toolbar, a form card
 * and container, an OTP section and a footer with send and submit buttons. The inflate methods
 * inflate the layout and delegate to bind, which looks up the eleven required ids in a fixed
 * order. The private constructor is called only when all of them were found, so every field is
 * non-null. A missing view throws NullPointerException naming the first absent id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTripFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnSendOtp;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardForm;

  /**
   * Only the container is bound; any views added to it at runtime are not fields of this binding.
   */
  @NonNull
  public final LinearLayout formContainer;

  /**
   * Hiding or showing this Group changes the visibility of the views it references, which here is
   * the OTP section. It does not change the Group's own children, because it has none.
   */
  @NonNull
  public final Group grpOtp;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentTripFormBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnSendOtp, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cardForm, @NonNull LinearLayout formContainer,
      @NonNull Group grpOtp, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull MaterialCardView layoutFooter, @NonNull TextInputLayout tilOtp,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSendOtp = btnSendOtp;
    this.btnSubmit = btnSubmit;
    this.cardForm = cardForm;
    this.formContainer = formContainer;
    this.grpOtp = grpOtp;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.layoutFooter = layoutFooter;
    this.tilOtp = tilOtp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root stays the inflated CoordinatorLayout. The parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_trip_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripFormBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below, with id still set to the view that was not
    // found, so only the first gap in this order is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSendOtp;
      MaterialButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardForm;
      MaterialCardView cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.grpOtp;
      Group grpOtp = ViewBindings.findChildViewById(rootView, id);
      if (grpOtp == null) {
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

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.tilOtp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all eleven views were found. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentTripFormBinding((CoordinatorLayout) rootView, appbar, btnSendOtp,
          btnSubmit, cardForm, formContainer, grpOtp, guideEnd, guideStart, layoutFooter, tilOtp,
          toolbar);
    }
    // getResourceName makes the message name the id, for example in the form <package>:id/tilOtp,
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
