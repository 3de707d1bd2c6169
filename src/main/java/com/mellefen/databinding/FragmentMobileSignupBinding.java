/*
 * Binds the fragment_mobile_signup layout, the largest here, with ten child views. These are a
 * create button, a conditions checkbox, an account image, a footer card, three selection inputs,
 * invite-code and mobile-number inputs, and a toolbar. Callers inflate through this class or pass
 * an existing root to bind. bind resolves every child in a fixed order and only then constructs
 * the object, so each of the ten fields is non-null on any instance that exists.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMobileSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialCheckBox checkConditions;

  @NonNull
  public final ShapeableImageView imgUserAccount;

  /**
   * A card, not a plain layout, so its card styling is reachable through this field's
   * MaterialCardView type.
   */
  @NonNull
  public final MaterialCardView layoutFooter;

  /**
   * selectCity, selectFoType and selectSupplySource are TextInputLayout wrappers like the two til
   * fields below; the widget inside each one is reached through getEditText, not through this
   * binding.
   */
  @NonNull
  public final TextInputLayout selectCity;

  @NonNull
  public final TextInputLayout selectFoType;

  @NonNull
  public final TextInputLayout selectSupplySource;

  @NonNull
  public final TextInputLayout tilInviteCode;

  @NonNull
  public final TextInputLayout tilMobNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments follow the same order as the lookups in bind; the parameter list is long, so a new
   * view must be added in both places.
   */
  private FragmentMobileSignupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCreate, @NonNull MaterialCheckBox checkConditions, @NonNull ShapeableImageView imgUserAccount, @NonNull MaterialCardView layoutFooter, @NonNull TextInputLayout selectCity, @NonNull TextInputLayout selectFoType, @NonNull TextInputLayout selectSupplySource, @NonNull TextInputLayout tilInviteCode, @NonNull TextInputLayout tilMobNumber, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.checkConditions = checkConditions;
    this.imgUserAccount = imgUserAccount;
    this.layoutFooter = layoutFooter;
    this.selectCity = selectCity;
    this.selectFoType = selectFoType;
    this.selectSupplySource = selectSupplySource;
    this.tilInviteCode = tilInviteCode;
    this.tilMobNumber = tilMobNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root rather than
    // the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_mobile_signup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileSignupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The lookups run in this order, btn_create first and toolbar last. If select_city and
      // toolbar were both missing, select_city is found missing first, the block is left there,
      // and only select_city is named in the error.
      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.check_conditions;
      MaterialCheckBox checkConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkConditions == null) {
        break missingId;
      }

      id = R.id.img_user_account;
      ShapeableImageView imgUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAccount == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.select_city;
      TextInputLayout selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.select_fo_type;
      TextInputLayout selectFoType = ViewBindings.findChildViewById(rootView, id);
      if (selectFoType == null) {
        break missingId;
      }

      id = R.id.select_supply_source;
      TextInputLayout selectSupplySource = ViewBindings.findChildViewById(rootView, id);
      if (selectSupplySource == null) {
        break missingId;
      }

      id = R.id.til_invite_code;
      TextInputLayout tilInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tilInviteCode == null) {
        break missingId;
      }

      id = R.id.til_mob_number;
      TextInputLayout tilMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast assumes a LinearLayout root
      // element.
      return new FragmentMobileSignupBinding((LinearLayout) rootView, btnCreate, checkConditions, imgUserAccount, layoutFooter, selectCity, selectFoType, selectSupplySource, tilInviteCode, tilMobNumber, toolbar);
    }
    // Reports just one ID per failure, so fixing one missing view can reveal the next one in
    // lookup order on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
