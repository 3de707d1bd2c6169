/*
 * Binds the views of the fragment_pin_set layout to typed final fields. Both inflate overloads end
 * in bind, which resolves ten required children in a fixed order before calling the private
 * constructor. The first missing id ends the lookup with a NullPointerException that names it. The
 * root must be a CoordinatorLayout, and getRoot returns it as given.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import in.aabhasjindal.otptextview.OtpTextView;

public final class FragmentPinSetBinding implements ViewBinding {
  /**
   * Root handed to bind; private, exposed only by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView iconSecure;

  @NonNull
  public final MaterialTextView labelEnterPasscode;

  @NonNull
  public final MaterialTextView passwordMismatched;

  @NonNull
  public final OtpTextView pinView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout stepperView;

  @NonNull
  public final MaterialTextView titleLabelPasscode;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * bind is the only caller, and it calls this only after all ten lookups succeed, so no field is
   * null; each is final.
   */
  private FragmentPinSetBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ShapeableImageView iconSecure, @NonNull MaterialTextView labelEnterPasscode,
      @NonNull MaterialTextView passwordMismatched, @NonNull OtpTextView pinView,
      @NonNull FrameLayout stepperView, @NonNull MaterialTextView titleLabelPasscode,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconSecure = iconSecure;
    this.labelEnterPasscode = labelEnterPasscode;
    this.passwordMismatched = passwordMismatched;
    this.pinView = pinView;
    this.stepperView = stepperView;
    this.titleLabelPasscode = titleLabelPasscode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root detached and its layout_ attributes unresolved; the caller must
   * attach getRoot itself.
   */
  @NonNull
  public static FragmentPinSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not parent, as the cast in bind
    // requires; attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.fragment_pin_set, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinSetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw, with id left on that lookup; e.g. if
    // pin_view is absent after the earlier six succeed, the message names pin_view.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView only; the first absent id in this sequence is
      // the one reported.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.icon_secure;
      ShapeableImageView iconSecure = ViewBindings.findChildViewById(rootView, id);
      if (iconSecure == null) {
        break missingId;
      }

      id = R.id.label_enter_passcode;
      MaterialTextView labelEnterPasscode = ViewBindings.findChildViewById(rootView, id);
      if (labelEnterPasscode == null) {
        break missingId;
      }

      id = R.id.password_mismatched;
      MaterialTextView passwordMismatched = ViewBindings.findChildViewById(rootView, id);
      if (passwordMismatched == null) {
        break missingId;
      }

      id = R.id.pin_view;
      OtpTextView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.stepper_view;
      FrameLayout stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      id = R.id.title_label_passcode;
      MaterialTextView titleLabelPasscode = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelPasscode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast fails with
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentPinSetBinding((CoordinatorLayout) rootView, appbar, guidelineEnd,
          guidelineStart, iconSecure, labelEnterPasscode, passwordMismatched, pinView, stepperView,
          titleLabelPasscode, toolbar);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
