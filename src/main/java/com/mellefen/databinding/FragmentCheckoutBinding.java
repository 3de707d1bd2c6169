/*
 * Builds the binding for the fragment_checkout layout, either by inflating it or by wrapping a
 * tree already inflated from it. It resolves seventeen child views by id into public final fields.
 * inflate always hands its new root to bind, and bind walks the ids in a fixed order. If an id
 * cannot be found, bind throws with the name of the first missing one. Only a complete set of
 * views produces an object, so code using the fields needs no null checks. The tree holds two
 * parallel sets of card, toggle button and image views, two guidelines, a footer card, labels, a
 * button and a text input layout.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the layout file fragment_checkout.xml
 * Auto generated from the corresponding layout file
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Private root, exposed only as the CoordinatorLayout returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cardPaytm;

  @NonNull
  public final MaterialCardView cardRazor;

  /**
   * An AppCompatToggleButton keeps its own checked state. This class only holds the reference and
   * sets nothing on it.
   */
  @NonNull
  public final AppCompatToggleButton checkPaytm;

  @NonNull
  public final AppCompatToggleButton checkRazor;

  /**
   * ConstraintLayout guidelines are invisible anchors, but they are bound like any other view.
   * Removing one from the layout therefore makes bind throw even though nothing is drawn.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imgPaytm;

  @NonNull
  public final AppCompatImageView imgRazor;

  @NonNull
  public final MaterialTextView labelPayable;

  @NonNull
  public final MaterialTextView labelPayment;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final ConstraintLayout layoutPaytm;

  @NonNull
  public final MaterialTextView textPayable;

  /**
   * A TextInputLayout wraps its edit field. The typed text is reached through getEditText, since
   * no separate field holds the inner editor.
   */
  @NonNull
  public final TextInputLayout tilHub;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private constructor called only by bind, which null-checks each argument first. All seventeen
   * fields are therefore set once and are never null.
   */
  private FragmentCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnContinue,
      @NonNull MaterialCardView cardPaytm, @NonNull MaterialCardView cardRazor,
      @NonNull AppCompatToggleButton checkPaytm, @NonNull AppCompatToggleButton checkRazor,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imgPaytm, @NonNull AppCompatImageView imgRazor,
      @NonNull MaterialTextView labelPayable, @NonNull MaterialTextView labelPayment,
      @NonNull MaterialCardView layoutFooter, @NonNull ConstraintLayout layoutPaytm,
      @NonNull MaterialTextView textPayable, @NonNull TextInputLayout tilHub,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnContinue = btnContinue;
    this.cardPaytm = cardPaytm;
    this.cardRazor = cardRazor;
    this.checkPaytm = checkPaytm;
    this.checkRazor = checkRazor;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgPaytm = imgPaytm;
    this.imgRazor = imgRazor;
    this.labelPayable = labelPayable;
    this.labelPayment = labelPayment;
    this.layoutFooter = layoutFooter;
    this.layoutPaytm = layoutPaytm;
    this.textPayable = textPayable;
    this.tilHub = tilHub;
    this.toolbar = toolbar;
  }

  /**
   * Hands back the root view, suitable as the view a fragment returns from onCreateView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with a true attachToParent would fail at addView, so a true flag needs
   * a real parent.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws, the inflated view has already been
    // added to its parent.
    return bind(root);
  }

  /**
   * Fails the whole bind if any one of the seventeen ids is missing below rootView.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, leaving id
    // naming the failing view.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one,
      // counting from appbar, is reported.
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

      id = R.id.card_paytm;
      MaterialCardView cardPaytm = ViewBindings.findChildViewById(rootView, id);
      if (cardPaytm == null) {
        break missingId;
      }

      id = R.id.card_razor;
      MaterialCardView cardRazor = ViewBindings.findChildViewById(rootView, id);
      if (cardRazor == null) {
        break missingId;
      }

      id = R.id.check_paytm;
      AppCompatToggleButton checkPaytm = ViewBindings.findChildViewById(rootView, id);
      if (checkPaytm == null) {
        break missingId;
      }

      id = R.id.check_razor;
      AppCompatToggleButton checkRazor = ViewBindings.findChildViewById(rootView, id);
      if (checkRazor == null) {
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

      id = R.id.img_paytm;
      AppCompatImageView imgPaytm = ViewBindings.findChildViewById(rootView, id);
      if (imgPaytm == null) {
        break missingId;
      }

      id = R.id.img_razor;
      AppCompatImageView imgRazor = ViewBindings.findChildViewById(rootView, id);
      if (imgRazor == null) {
        break missingId;
      }

      id = R.id.label_payable;
      MaterialTextView labelPayable = ViewBindings.findChildViewById(rootView, id);
      if (labelPayable == null) {
        break missingId;
      }

      id = R.id.label_payment;
      MaterialTextView labelPayment = ViewBindings.findChildViewById(rootView, id);
      if (labelPayment == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_paytm;
      ConstraintLayout layoutPaytm = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaytm == null) {
        break missingId;
      }

      id = R.id.text_payable;
      MaterialTextView textPayable = ViewBindings.findChildViewById(rootView, id);
      if (textPayable == null) {
        break missingId;
      }

      id = R.id.til_hub;
      TextInputLayout tilHub = ViewBindings.findChildViewById(rootView, id);
      if (tilHub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every check above has passed. A root of any type other than
      // CoordinatorLayout raises ClassCastException here.
      return new FragmentCheckoutBinding((CoordinatorLayout) rootView, appbar, btnContinue,
          cardPaytm, cardRazor, checkPaytm, checkRazor, guidelineEnd, guidelineStart, imgPaytm,
          imgRazor, labelPayable, labelPayment, layoutFooter, layoutPaytm, textPayable, tilHub,
          toolbar);
    }
    // getResourceName gives the id's full name, for example one ending in id/til_hub. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException that carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
