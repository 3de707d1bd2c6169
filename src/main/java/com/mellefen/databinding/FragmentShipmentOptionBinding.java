/*
 * Binds the inflated shipment-option layout to typed, final references to its views, so callers
 * never look them up by id themselves. Instances come only from the static inflate overloads or
 * from bind. Each inflate overload builds the tree from R.layout.fragment_shipment_option and
 * hands its root to bind. bind resolves all twenty-three child views by id and then calls the
 * private constructor. The object holds no other state and never changes after construction. A
 * missing child makes bind throw, so no public field is ever null.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing this concrete class.
 */
public final class FragmentShipmentOptionBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout. bind casts whatever view it receives, so a root
   * of another type fails with ClassCastException, and only after every child lookup has already
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnCallMasking;

  @NonNull
  public final MaterialButton btnSendOtp;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardAsset;

  @NonNull
  public final MaterialCardView cardOtp;

  @NonNull
  public final MaterialCardView cardPackage;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so this field shows or hides a set of views together.
   */
  @NonNull
  public final Group grpCallMasking;

  /**
   * Same Group mechanism as grpCallMasking; its visibility governs the views it references, not a
   * single widget.
   */
  @NonNull
  public final Group grpOtpWaiting;

  @NonNull
  public final MaterialTextView labelAssetInfo;

  @NonNull
  public final MaterialTextView labelCallMasking;

  @NonNull
  public final MaterialTextView labelOtpHintMsg;

  @NonNull
  public final MaterialTextView labelOtpRequire;

  @NonNull
  public final MaterialTextView labelReason;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final RadioGroup rgOption;

  @NonNull
  public final MaterialTextView textAssetInfo;

  @NonNull
  public final TextInputLayout tilDateTime;

  @NonNull
  public final TextInputLayout tilNeightbour;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only caller is bind, which passes references it has already checked for null;
   * the assignments below just store them.
   */
  private FragmentShipmentOptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnCallMasking,
      @NonNull MaterialButton btnSendOtp, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cardAsset, @NonNull MaterialCardView cardOtp,
      @NonNull MaterialCardView cardPackage, @NonNull Group grpCallMasking,
      @NonNull Group grpOtpWaiting, @NonNull MaterialTextView labelAssetInfo,
      @NonNull MaterialTextView labelCallMasking, @NonNull MaterialTextView labelOtpHintMsg,
      @NonNull MaterialTextView labelOtpRequire, @NonNull MaterialTextView labelReason,
      @NonNull MaterialCardView layoutFooter, @NonNull LinearProgressIndicator linearProgress,
      @NonNull RadioGroup rgOption, @NonNull MaterialTextView textAssetInfo,
      @NonNull TextInputLayout tilDateTime, @NonNull TextInputLayout tilNeightbour,
      @NonNull TextInputLayout tilOtp, @NonNull MaterialTextView timer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCallMasking = btnCallMasking;
    this.btnSendOtp = btnSendOtp;
    this.btnSubmit = btnSubmit;
    this.cardAsset = cardAsset;
    this.cardOtp = cardOtp;
    this.cardPackage = cardPackage;
    this.grpCallMasking = grpCallMasking;
    this.grpOtpWaiting = grpOtpWaiting;
    this.labelAssetInfo = labelAssetInfo;
    this.labelCallMasking = labelCallMasking;
    this.labelOtpHintMsg = labelOtpHintMsg;
    this.labelOtpRequire = labelOtpRequire;
    this.labelReason = labelReason;
    this.layoutFooter = layoutFooter;
    this.linearProgress = linearProgress;
    this.rgOption = rgOption;
    this.textAssetInfo = textAssetInfo;
    this.tilDateTime = tilDateTime;
    this.tilNeightbour = tilNeightbour;
    this.tilOtp = tilOtp;
    this.timer = timer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view that bind received, now typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static FragmentShipmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true while parent is null makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static FragmentShipmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is always false. This keeps the return value the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_shipment_option, parent, false);
    if (attachToParent) {
      // Adding by hand after inflating gives the same tree as attachToRoot true would, while root
      // stays the inflated view needed by bind.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // Every failed check breaks to the error path past the constructor call. id always holds the
    // id of the last lookup attempted, so after a break it names the failing view. Example: if
    // appbar and the three buttons are found but cardAsset is not, the break happens with id equal
    // to R.id.cardAsset.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView and skips rootView itself, so a root carrying
      // one of these ids does not satisfy the lookup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnCallMasking;
      MaterialButton btnCallMasking = ViewBindings.findChildViewById(rootView, id);
      if (btnCallMasking == null) {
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

      id = R.id.cardAsset;
      MaterialCardView cardAsset = ViewBindings.findChildViewById(rootView, id);
      if (cardAsset == null) {
        break missingId;
      }

      id = R.id.cardOtp;
      MaterialCardView cardOtp = ViewBindings.findChildViewById(rootView, id);
      if (cardOtp == null) {
        break missingId;
      }

      id = R.id.cardPackage;
      MaterialCardView cardPackage = ViewBindings.findChildViewById(rootView, id);
      if (cardPackage == null) {
        break missingId;
      }

      id = R.id.grp_call_masking;
      Group grpCallMasking = ViewBindings.findChildViewById(rootView, id);
      if (grpCallMasking == null) {
        break missingId;
      }

      id = R.id.grp_otp_waiting;
      Group grpOtpWaiting = ViewBindings.findChildViewById(rootView, id);
      if (grpOtpWaiting == null) {
        break missingId;
      }

      id = R.id.labelAssetInfo;
      MaterialTextView labelAssetInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelAssetInfo == null) {
        break missingId;
      }

      id = R.id.label_call_masking;
      MaterialTextView labelCallMasking = ViewBindings.findChildViewById(rootView, id);
      if (labelCallMasking == null) {
        break missingId;
      }

      id = R.id.label_otp_hint_msg;
      MaterialTextView labelOtpHintMsg = ViewBindings.findChildViewById(rootView, id);
      if (labelOtpHintMsg == null) {
        break missingId;
      }

      id = R.id.labelOtpRequire;
      MaterialTextView labelOtpRequire = ViewBindings.findChildViewById(rootView, id);
      if (labelOtpRequire == null) {
        break missingId;
      }

      id = R.id.label_reason;
      MaterialTextView labelReason = ViewBindings.findChildViewById(rootView, id);
      if (labelReason == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.rgOption;
      RadioGroup rgOption = ViewBindings.findChildViewById(rootView, id);
      if (rgOption == null) {
        break missingId;
      }

      id = R.id.textAssetInfo;
      MaterialTextView textAssetInfo = ViewBindings.findChildViewById(rootView, id);
      if (textAssetInfo == null) {
        break missingId;
      }

      id = R.id.tilDateTime;
      TextInputLayout tilDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tilDateTime == null) {
        break missingId;
      }

      id = R.id.tilNeightbour;
      TextInputLayout tilNeightbour = ViewBindings.findChildViewById(rootView, id);
      if (tilNeightbour == null) {
        break missingId;
      }

      id = R.id.tilOtp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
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

      // Reached only when all twenty-three lookups returned non-null. The argument order must
      // match the constructor's parameters, because many share a type, and a swap would still
      // compile while binding the wrong widget.
      return new FragmentShipmentOptionBinding((CoordinatorLayout) rootView, appbar,
          btnCallMasking, btnSendOtp, btnSubmit, cardAsset, cardOtp, cardPackage, grpCallMasking,
          grpOtpWaiting, labelAssetInfo, labelCallMasking, labelOtpHintMsg, labelOtpRequire,
          labelReason, layoutFooter, linearProgress, rgOption, textAssetInfo, tilDateTime,
          tilNeightbour, tilOtp, timer, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced; callers see the missing
    // view's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
