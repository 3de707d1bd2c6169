/*
 * Binds the views of the fragment_pin_login layout to typed final fields. Either inflate overload
 * inflates that layout and passes the root to bind. bind resolves fifteen required children in a
 * fixed order and only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding. The
 * root must be a CoordinatorLayout; getRoot hands back that same instance.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import in.aabhasjindal.otptextview.OtpTextView;

public final class FragmentPinLoginBinding implements ViewBinding {
  /**
   * Root passed to bind; private so callers go through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnFingerPrintLogin;

  @NonNull
  public final MaterialButton btnForgotPin;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ShapeableImageView imgLogo;

  /**
   * Declared as plain TextView rather than MaterialTextView, so any TextView with this id
   * satisfies the lookup.
   */
  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final MaterialTextView orText;

  @NonNull
  public final TextView textMobNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final OtpTextView userPinView;

  /**
   * Typed as View, so the lookup accepts whatever widget carries this id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Called only from bind once all fifteen lookups succeeded, so every argument is non-null;
   * fields are final and never reassigned.
   */
  private FragmentPinLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnFingerPrintLogin, @NonNull MaterialButton btnForgotPin,
      @NonNull MaterialButton btnLogin, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ShapeableImageView imgLogo, @NonNull TextView labelSubtitle,
      @NonNull TextView labelTitle, @NonNull MaterialCardView layoutFooter,
      @NonNull MaterialTextView orText, @NonNull TextView textMobNumber,
      @NonNull MaterialToolbar toolbar, @NonNull OtpTextView userPinView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFingerPrintLogin = btnFingerPrintLogin;
    this.btnForgotPin = btnForgotPin;
    this.btnLogin = btnLogin;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgLogo = imgLogo;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.layoutFooter = layoutFooter;
    this.orText = orText;
    this.textMobNumber = textMobNumber;
    this.toolbar = toolbar;
    this.userPinView = userPinView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left detached and its layout_ attributes are not resolved
   * against a container; the caller adds getRoot wherever it belongs.
   */
  @NonNull
  public static FragmentPinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than parent, which the
    // CoordinatorLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_pin_login, parent, false);
    // A true attachToParent needs a non-null parent; a null parent here makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided every required id exists below it;
   * findChildViewById looks only beneath rootView, not at rootView itself.
   */
  @NonNull
  public static FragmentPinLoginBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return with id still
    // holding the failing lookup; for instance, if everything up to img_logo is found but
    // label_subtitle is absent, the message names label_subtitle.
    missingId: {
      id = R.id.appbar;
      // Assigning id before each lookup is what lets the throw below report the right name; the
      // order here decides which id is reported when several are missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_finger_print_login;
      MaterialButton btnFingerPrintLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerPrintLogin == null) {
        break missingId;
      }

      id = R.id.btn_forgot_pin;
      MaterialButton btnForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.img_logo;
      ShapeableImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.or_text;
      MaterialTextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.text_mob_number;
      TextView textMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMobNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_pin_view;
      OtpTextView userPinView = ViewBindings.findChildViewById(rootView, id);
      if (userPinView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; if rootView is not a
      // CoordinatorLayout, the cast throws ClassCastException.
      return new FragmentPinLoginBinding((CoordinatorLayout) rootView, appbar, btnFingerPrintLogin,
          btnForgotPin, btnLogin, guideEnd, guideStart, imgLogo, labelSubtitle, labelTitle,
          layoutFooter, orText, textMobNumber, toolbar, userPinView, viewDivider);
    }
    // getResourceName converts the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
