/*
 * Binds the fragment_legacy_login layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up eleven child views by id and passes them, with the root, to the
 * private constructor. Callers then reach the widgets through the public final fields and return
 * getRoot() as the fragment's view. Once built, the object only holds references and never
 * searches the tree again, so a view swapped out of the layout later is not reflected here.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLegacyLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which is typed as CoordinatorLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnDriver;

  @NonNull
  public final MaterialButton btnFleetOwner;

  /**
   * The toggle group is bound as its own field next to btnDriver and btnFleetOwner, so listeners
   * can go on the group or on each button.
   */
  @NonNull
  public final MaterialButtonToggleGroup btnGrpUser;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * btnQr holds the view with id btn_qr, and tilPassword the one with id til_password; the other
   * ids here already match their field names.
   */
  @NonNull
  public final MaterialButton btnQr;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final ConstraintLayout layoutLoginForm;

  @NonNull
  public final MaterialCardView pagerCardView;

  @NonNull
  public final MaterialTextView textVersion;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilUserName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private FragmentLegacyLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnDriver, @NonNull MaterialButton btnFleetOwner,
      @NonNull MaterialButtonToggleGroup btnGrpUser, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnQr, @NonNull ShapeableImageView imgLogo,
      @NonNull ConstraintLayout layoutLoginForm, @NonNull MaterialCardView pagerCardView,
      @NonNull MaterialTextView textVersion, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilUserName) {
    this.rootView = rootView;
    this.btnDriver = btnDriver;
    this.btnFleetOwner = btnFleetOwner;
    this.btnGrpUser = btnGrpUser;
    this.btnLogin = btnLogin;
    this.btnQr = btnQr;
    this.imgLogo = imgLogo;
    this.layoutLoginForm = layoutLoginForm;
    this.pagerCardView = pagerCardView;
    this.textVersion = textVersion;
    this.tilPassword = tilPassword;
    this.tilUserName = tilUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the parent only supplies layout
    // params. Attaching is done by hand below, which keeps the return value the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_legacy_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was absent. Lookups
    // run in constructor order, and if several views are missing only the first one is reported.
    missingId: {
      id = R.id.btnDriver;
      MaterialButton btnDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnDriver == null) {
        break missingId;
      }

      id = R.id.btnFleetOwner;
      MaterialButton btnFleetOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnFleetOwner == null) {
        break missingId;
      }

      id = R.id.btnGrpUser;
      MaterialButtonToggleGroup btnGrpUser = ViewBindings.findChildViewById(rootView, id);
      if (btnGrpUser == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_qr;
      MaterialButton btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ShapeableImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutLoginForm;
      ConstraintLayout layoutLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginForm == null) {
        break missingId;
      }

      id = R.id.pagerCardView;
      MaterialCardView pagerCardView = ViewBindings.findChildViewById(rootView, id);
      if (pagerCardView == null) {
        break missingId;
      }

      id = R.id.textVersion;
      MaterialTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CoordinatorLayout.
      return new FragmentLegacyLoginBinding((CoordinatorLayout) rootView, btnDriver, btnFleetOwner,
          btnGrpUser, btnLogin, btnQr, imgLogo, layoutLoginForm, pagerCardView, textVersion,
          tilPassword, tilUserName);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // textVersion gets through the first eight checks and then reports the name of
    // R.id.textVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
