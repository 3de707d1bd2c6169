/*
 * Gives typed, final references to the views of R.layout.fragment_shipment_payment. inflate builds
 * the tree and passes its root to bind. bind finds nineteen children by id and constructs the
 * binding only if every one exists, otherwise it throws with the missing id's name. getRoot then
 * exposes the CoordinatorLayout at the top, which is the view to attach or display. The object has
 * no mutable state; all setup of the referenced widgets happens in the caller.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implementing ViewBinding exposes the root through getRoot, so generic code can handle this
 * binding like any other.
 */
public final class FragmentShipmentPaymentBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind. A root that is not a CoordinatorLayout throws
   * ClassCastException after all child lookups pass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * activityRoot is a ConstraintLayout found below the root, not the root itself, because
   * findChildViewById skips rootView.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnCheckStatus;

  @NonNull
  public final MaterialButton btnDownloadApk;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * A Group's visibility is applied to every view it references, so toggling it shows or hides
   * that whole set at once.
   */
  @NonNull
  public final Group checkStatusGroup;

  @NonNull
  public final MaterialCardView cvPayment;

  @NonNull
  public final Group grpPaymentLink;

  /**
   * Guidelines are invisible helpers with no size of their own. Moving guideEnd or guideStart
   * shifts every view constrained to them.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final MaterialTextView labelPaymentApp;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialTextView paymentMode;

  @NonNull
  public final MaterialTextView paymentTitle;

  /**
   * A RecyclerView shows nothing until the caller gives it a layout manager and an adapter; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final MaterialTextView textView10;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvTotalAmt;

  /**
   * Private, so bind is the only creator and every argument has passed its null check.
   */
  private FragmentShipmentPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnCheckStatus, @NonNull MaterialButton btnDownloadApk,
      @NonNull MaterialButton btnSubmit, @NonNull Group checkStatusGroup,
      @NonNull MaterialCardView cvPayment, @NonNull Group grpPaymentLink,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull MaterialTextView labelPaymentApp, @NonNull MaterialCardView layoutFooter,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialTextView paymentMode,
      @NonNull MaterialTextView paymentTitle, @NonNull RecyclerView rvPaymentType,
      @NonNull MaterialTextView textView10, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvTotalAmt) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.appbar = appbar;
    this.btnCheckStatus = btnCheckStatus;
    this.btnDownloadApk = btnDownloadApk;
    this.btnSubmit = btnSubmit;
    this.checkStatusGroup = checkStatusGroup;
    this.cvPayment = cvPayment;
    this.grpPaymentLink = grpPaymentLink;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.labelPaymentApp = labelPaymentApp;
    this.layoutFooter = layoutFooter;
    this.nestedScrollView = nestedScrollView;
    this.paymentMode = paymentMode;
    this.paymentTitle = paymentTitle;
    this.rvPaymentType = rvPaymentType;
    this.textView10 = textView10;
    this.toolbar = toolbar;
    this.tvTotalAmt = tvTotalAmt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root receives no container layout params, and attaching it is left to the
   * caller.
   */
  @NonNull
  public static FragmentShipmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true fails at parent.addView with
   * NullPointerException.
   */
  @NonNull
  public static FragmentShipmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root. parent only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_shipment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the tree already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of the block it still
    // holds that lookup's id. Example: if the first seven views resolve but grp_payment_link does
    // not, id equals R.id.grp_payment_link at the break.
    missingId: {
      id = R.id.activityRoot;
      // Lookups run in the listed order, and only the first missing view is reported even if
      // several are absent.
      ConstraintLayout activityRoot = ViewBindings.findChildViewById(rootView, id);
      if (activityRoot == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_check_status;
      MaterialButton btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStatus == null) {
        break missingId;
      }

      id = R.id.btn_download_apk;
      MaterialButton btnDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadApk == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkStatusGroup;
      Group checkStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusGroup == null) {
        break missingId;
      }

      id = R.id.cv_payment;
      MaterialCardView cvPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.grp_payment_link;
      Group grpPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (grpPaymentLink == null) {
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

      id = R.id.label_payment_app;
      MaterialTextView labelPaymentApp = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentApp == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      MaterialTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.payment_title;
      MaterialTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.rv_payment_type;
      RecyclerView rvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentType == null) {
        break missingId;
      }

      id = R.id.textView10;
      MaterialTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      MaterialTextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. Several arguments share a type, so their
      // order must track the constructor's parameter list exactly.
      return new FragmentShipmentPaymentBinding((CoordinatorLayout) rootView, activityRoot, appbar,
          btnCheckStatus, btnDownloadApk, btnSubmit, checkStatusGroup, cvPayment, grpPaymentLink,
          guideEnd, guideStart, labelPaymentApp, layoutFooter, nestedScrollView, paymentMode,
          paymentTitle, rvPaymentType, textView10, toolbar, tvTotalAmt);
    }
    // getResourceName gives the package:type/name form of id, so the message shows the view's
    // resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; the message, not the type, tells which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
