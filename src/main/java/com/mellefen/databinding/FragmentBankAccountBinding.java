/*
 * Binds fragment_bank_account to typed final fields covering its app bar, refresh chip,
 * add-account button, bank detail card, and the text views for account and status details. Callers
 * inflate through either inflate overload or pass an existing root to bind. Both paths reach bind,
 * which finds all twenty-one views in a fixed order and only then runs the private constructor.
 * The first id that cannot be found ends binding with an exception naming it, so a returned
 * binding never holds a null view.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBankAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Chip chipRefresh;

  /**
   * A ConstraintLayout Barrier draws nothing, yet it is required like the visible views; dropping
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final MaterialCardView cvBankDetail;

  @NonNull
  public final MaterialButton fabAddAccount;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Both header fields are typed as plain View, so any view class under these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View headerLeft;

  @NonNull
  public final View headerRight;

  @NonNull
  public final AppCompatImageView imgAshok;

  @NonNull
  public final ShapeableImageView imgBankPh;

  @NonNull
  public final MaterialTextView labelDocNo;

  @NonNull
  public final MaterialTextView labelNoPermission;

  @NonNull
  public final MaterialTextView textAccName;

  @NonNull
  public final MaterialTextView textAccNum;

  @NonNull
  public final MaterialTextView textBankName;

  @NonNull
  public final MaterialTextView textIfscCode;

  /**
   * LabelTextView comes from this app's custom package. The binding only stores the reference and
   * calls nothing on it.
   */
  @NonNull
  public final LabelTextView textStatus;

  @NonNull
  public final MaterialTextView textStatusInfo;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBankAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Chip chipRefresh, @NonNull Barrier contentBarrier,
      @NonNull MaterialCardView cvBankDetail, @NonNull MaterialButton fabAddAccount,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull View headerLeft,
      @NonNull View headerRight, @NonNull AppCompatImageView imgAshok,
      @NonNull ShapeableImageView imgBankPh, @NonNull MaterialTextView labelDocNo,
      @NonNull MaterialTextView labelNoPermission, @NonNull MaterialTextView textAccName,
      @NonNull MaterialTextView textAccNum, @NonNull MaterialTextView textBankName,
      @NonNull MaterialTextView textIfscCode, @NonNull LabelTextView textStatus,
      @NonNull MaterialTextView textStatusInfo, @NonNull MaterialTextView textTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chipRefresh = chipRefresh;
    this.contentBarrier = contentBarrier;
    this.cvBankDetail = cvBankDetail;
    this.fabAddAccount = fabAddAccount;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.imgAshok = imgAshok;
    this.imgBankPh = imgBankPh;
    this.labelDocNo = labelDocNo;
    this.labelNoPermission = labelNoPermission;
    this.textAccName = textAccName;
    this.textAccNum = textAccNum;
    this.textBankName = textBankName;
    this.textIfscCode = textIfscCode;
    this.textStatus = textStatus;
    this.textStatusInfo = textStatusInfo;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind received, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes produce no layout params, and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for building layout params; attach stays false so that the inflater
    // returns the layout root, not parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_bank_account, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views in field order and stops at the first absent one. For example, if
   * header_left is found but header_right is not, id still holds R.id.header_right at the break.
   * The exception names that view, and img_ashok and everything after it are never searched.
   */
  @NonNull
  public static FragmentBankAccountBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Leaving this labeled block by break means one lookup failed. Falling through to the return
    // means every view was found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chip_refresh;
      Chip chipRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chipRefresh == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      // The lookup's generic result is cast to Barrier, so a different view class under
      // content_barrier throws ClassCastException at this assignment instead of returning null.
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.cv_bank_detail;
      MaterialCardView cvBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvBankDetail == null) {
        break missingId;
      }

      id = R.id.fab_add_account;
      MaterialButton fabAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAccount == null) {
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

      id = R.id.header_left;
      // Because the variable is declared as View, this lookup fails only when header_left is
      // absent, never because of the view's class.
      View headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_right;
      View headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.img_ashok;
      AppCompatImageView imgAshok = ViewBindings.findChildViewById(rootView, id);
      if (imgAshok == null) {
        break missingId;
      }

      id = R.id.img_bank_ph;
      ShapeableImageView imgBankPh = ViewBindings.findChildViewById(rootView, id);
      if (imgBankPh == null) {
        break missingId;
      }

      id = R.id.label_doc_no;
      MaterialTextView labelDocNo = ViewBindings.findChildViewById(rootView, id);
      if (labelDocNo == null) {
        break missingId;
      }

      id = R.id.label_no_permission;
      MaterialTextView labelNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPermission == null) {
        break missingId;
      }

      id = R.id.text_acc_name;
      MaterialTextView textAccName = ViewBindings.findChildViewById(rootView, id);
      if (textAccName == null) {
        break missingId;
      }

      id = R.id.text_acc_num;
      MaterialTextView textAccNum = ViewBindings.findChildViewById(rootView, id);
      if (textAccNum == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      MaterialTextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_ifsc_code;
      MaterialTextView textIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (textIfscCode == null) {
        break missingId;
      }

      id = R.id.text_status;
      // The custom class is found like any framework view; the id only has to exist and hold a
      // LabelTextView.
      LabelTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_status_info;
      MaterialTextView textStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (textStatusInfo == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires the layout root to be a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new FragmentBankAccountBinding((CoordinatorLayout) rootView, appbar, chipRefresh,
          contentBarrier, cvBankDetail, fabAddAccount, guidelineEnd, guidelineStart, headerLeft,
          headerRight, imgAshok, imgBankPh, labelDocNo, labelNoPermission, textAccName, textAccNum,
          textBankName, textIfscCode, textStatus, textStatusInfo, textTitle, toolbar);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException; the caller receives no binding at all,
    // never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
