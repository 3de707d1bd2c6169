/*
 * Binds the fragment_login_startup layout. inflate builds the tree and hands the root to bind.
 * bind resolves fifteen child views by id, including the two Guidelines and the NestedScrollView,
 * and stores them with the CoordinatorLayout root in public final fields. Every field is filled
 * before the object exists, so callers can use any of them without null checks. A layout lacking
 * one of them fails in bind with that view's resource name in the message.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentLoginStartupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * appVersion is typed as a Button, not a TextView. Click handling is available on it, and this
   * class sets no text or listener.
   */
  @NonNull
  public final Button appVersion;

  @NonNull
  public final MaterialCardView bottomBar;

  /**
   * btnLanguage, btnQr and btnSettings are plain Buttons, while btnLogin and btnSignup are
   * MaterialButtons. Material-only calls such as setIconResource work only on the latter two.
   */
  @NonNull
  public final Button btnLanguage;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final Button btnQr;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final MaterialButton btnSignup;

  /**
   * Both guidelines are bound, so code can move them at run time, for example with
   * setGuidelinePercent. Views constrained to them follow the change.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView imgBigLogo;

  @NonNull
  public final AppCompatImageView imgCompanyLogo;

  /**
   * scrollView is a NestedScrollView, so it can take part in nested scrolling with the
   * CoordinatorLayout root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to get an instance, and every view it receives has already
   * been checked for null.
   */
  private FragmentLoginStartupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button appVersion, @NonNull MaterialCardView bottomBar,
      @NonNull Button btnLanguage, @NonNull MaterialButton btnLogin, @NonNull Button btnQr,
      @NonNull Button btnSettings, @NonNull MaterialButton btnSignup, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull ImageView imgBigLogo,
      @NonNull AppCompatImageView imgCompanyLogo, @NonNull NestedScrollView scrollView,
      @NonNull TextView textAppName, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.bottomBar = bottomBar;
    this.btnLanguage = btnLanguage;
    this.btnLogin = btnLogin;
    this.btnQr = btnQr;
    this.btnSettings = btnSettings;
    this.btnSignup = btnSignup;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgBigLogo = imgBigLogo;
    this.imgCompanyLogo = imgCompanyLogo;
    this.scrollView = scrollView;
    this.textAppName = textAppName;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only contributes layout params; the manual
    // addView below keeps the returned root equal to the layout root.
    View root = inflater.inflate(R.layout.fragment_login_startup, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStartupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing id out of the block. Checks go
    // from app_version to text_title, and when several views are missing only the first is
    // reported.
    missingId: {
      id = R.id.app_version;
      Button appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      MaterialCardView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_language;
      Button btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_qr;
      Button btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      MaterialButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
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

      id = R.id.img_big_logo;
      ImageView imgBigLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBigLogo == null) {
        break missingId;
      }

      id = R.id.img_company_logo;
      AppCompatImageView imgCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      TextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CoordinatorLayout, even when all
      // fifteen children were found.
      return new FragmentLoginStartupBinding((CoordinatorLayout) rootView, appVersion, bottomBar,
          btnLanguage, btnLogin, btnQr, btnSettings, btnSignup, guideEnd, guideStart, imgBigLogo,
          imgCompanyLogo, scrollView, textAppName, textSubtitle, textTitle);
    }
    // Builds the message from the resource name. For example, a layout without img_company_logo
    // passes ten checks and then reports the name of R.id.img_company_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
