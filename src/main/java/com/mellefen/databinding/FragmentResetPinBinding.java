/*
 * Holds typed references to the eleven required child views of one inflated fragment_reset_pin
 * tree, rooted at a CoordinatorLayout. Both inflate methods hand the new root to bind. bind looks
 * up each ID in a fixed order and throws naming the first absent one, so a returned binding has no
 * null fields.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentResetPinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Typed as TextInputLayout, the wrapper and not the text field inside it; the text field itself
   * is reached through the layout's getEditText.
   */
  @NonNull
  public final TextInputLayout editMobNumber;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final MaterialTextView labelTitle;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final MaterialTextView textCaption;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind establishes that every argument is non-null before this runs.
   */
  private FragmentResetPinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnContinue,
      @NonNull TextInputLayout editMobNumber, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull ShapeableImageView imgLogo,
      @NonNull MaterialTextView labelTitle, @NonNull MaterialCardView layoutFooter,
      @NonNull ConstraintLayout passwordLayout, @NonNull MaterialTextView textCaption,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.editMobNumber = editMobNumber;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgLogo = imgLogo;
    this.labelTitle = labelTitle;
    this.layoutFooter = layoutFooter;
    this.passwordLayout = passwordLayout;
    this.textCaption = textCaption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_reset_pin, parent, false);
    // attachToParent set to true needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentResetPinBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the failure; the constructor call at
    // its end runs only if no lookup failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Example: a layout without editMobNumber passes the appbar and btn_continue lookups, fails
      // here, and the message ends in id/editMobNumber; later IDs such as toolbar are not checked.
      id = R.id.editMobNumber;
      TextInputLayout editMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (editMobNumber == null) {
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

      id = R.id.labelTitle;
      MaterialTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.text_caption;
      MaterialTextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root element to be a CoordinatorLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view message.
      return new FragmentResetPinBinding((CoordinatorLayout) rootView, appbar, btnContinue,
          editMobNumber, guideEnd, guideStart, imgLogo, labelTitle, layoutFooter, passwordLayout,
          textCaption, toolbar);
    }
    // Only the first missing ID is reported; fixing it may expose the next one on the following
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
