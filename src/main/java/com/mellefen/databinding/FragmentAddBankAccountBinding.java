/*
 * Binds the fragment_add_bank_account layout to typed, final fields so callers reach its twenty
 * views without looking each one up themselves. Callers either inflate the layout through one of
 * the two inflate overloads or hand an existing root to bind. Both paths end in bind, which finds
 * every required view by id in a fixed order and only then runs the private constructor. If any id
 * is absent, the whole bind fails with an exception, so a caller never gets a partially filled
 * binding.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAddBankAccountBinding implements ViewBinding {
  /**
   * The layout root is kept private and returned by getRoot. Because bind casts the given root to
   * CoordinatorLayout, the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final MaterialCheckBox checkTerms;

  @NonNull
  public final Chip chipSearchIfsc;

  @NonNull
  public final MaterialCardView cvBankDetails;

  @NonNull
  public final FrameLayout frameBankDetails;

  /**
   * Both guidelines are ConstraintLayout helpers that draw nothing, yet they are required like any
   * visible view, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final MaterialTextView labelBankDetails;

  @NonNull
  public final MaterialTextView textBankAddress;

  @NonNull
  public final MaterialTextView textBankName;

  @NonNull
  public final MaterialTextView textBranchName;

  @NonNull
  public final MaterialTextView textIfscCode;

  @NonNull
  public final MaterialTextView textTerms;

  @NonNull
  public final TextInputLayout tilAccNum;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputLayout tilConfirmAccNum;

  @NonNull
  public final TextInputLayout tilIfscCode;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentAddBankAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnUpload,
      @NonNull MaterialCheckBox checkTerms, @NonNull Chip chipSearchIfsc,
      @NonNull MaterialCardView cvBankDetails, @NonNull FrameLayout frameBankDetails,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView imgDelete, @NonNull MaterialTextView labelBankDetails,
      @NonNull MaterialTextView textBankAddress, @NonNull MaterialTextView textBankName,
      @NonNull MaterialTextView textBranchName, @NonNull MaterialTextView textIfscCode,
      @NonNull MaterialTextView textTerms, @NonNull TextInputLayout tilAccNum,
      @NonNull TextInputLayout tilBankName, @NonNull TextInputLayout tilConfirmAccNum,
      @NonNull TextInputLayout tilIfscCode, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnUpload = btnUpload;
    this.checkTerms = checkTerms;
    this.chipSearchIfsc = chipSearchIfsc;
    this.cvBankDetails = cvBankDetails;
    this.frameBankDetails = frameBankDetails;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgDelete = imgDelete;
    this.labelBankDetails = labelBankDetails;
    this.textBankAddress = textBankAddress;
    this.textBankName = textBankName;
    this.textBranchName = textBranchName;
    this.textIfscCode = textIfscCode;
    this.textTerms = textTerms;
    this.tilAccNum = tilAccNum;
    this.tilBankName = tilBankName;
    this.tilConfirmAccNum = tilConfirmAccNum;
    this.tilIfscCode = tilIfscCode;
    this.toolbar = toolbar;
  }

  /**
   * Returns exactly the root that was passed to bind. The return type is narrowed to
   * CoordinatorLayout, which Java's covariant return types allow for this ViewBinding override.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not turned into layout
   * params, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so that the inflater can build layout params suited to it, but attach
    // is always false. That way the inflater returns the layout's own root rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_add_bank_account, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required id fails right at
    // inflation time.
    return bind(root);
  }

  /**
   * Finds each required view under rootView in the order the fields are declared and stops at the
   * first one that is absent. For example, if appbar and btnUpload are found but check_terms is
   * not, id still holds R.id.check_terms when the block is left; the exception then names that
   * view, and none of the later seventeen lookups runs.
   */
  @NonNull
  public static FragmentAddBankAccountBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each failed check jumps straight to the error path below this labeled block. Reaching the
    // return at the end of the block means all twenty lookups succeeded.
    missingId: {
      // id is reassigned before every lookup, so after a break it identifies exactly the lookup
      // that returned null.
      id = R.id.appbar;
      // findChildViewById returns null when no view below rootView carries the id. Its generic
      // result is cast to the variable's type, so a view of another class under this id fails with
      // ClassCastException here instead of yielding null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.check_terms;
      MaterialCheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.chip_search_ifsc;
      Chip chipSearchIfsc = ViewBindings.findChildViewById(rootView, id);
      if (chipSearchIfsc == null) {
        break missingId;
      }

      id = R.id.cv_bank_details;
      MaterialCardView cvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvBankDetails == null) {
        break missingId;
      }

      id = R.id.frame_bank_details;
      FrameLayout frameBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (frameBankDetails == null) {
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

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.label_bank_details;
      MaterialTextView labelBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelBankDetails == null) {
        break missingId;
      }

      id = R.id.text_bank_address;
      MaterialTextView textBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (textBankAddress == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      MaterialTextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_branch_name;
      MaterialTextView textBranchName = ViewBindings.findChildViewById(rootView, id);
      if (textBranchName == null) {
        break missingId;
      }

      id = R.id.text_ifsc_code;
      MaterialTextView textIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (textIfscCode == null) {
        break missingId;
      }

      id = R.id.text_terms;
      MaterialTextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.til_acc_num;
      TextInputLayout tilAccNum = ViewBindings.findChildViewById(rootView, id);
      if (tilAccNum == null) {
        break missingId;
      }

      id = R.id.til_bank_name;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.til_confirm_acc_num;
      TextInputLayout tilConfirmAccNum = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmAccNum == null) {
        break missingId;
      }

      id = R.id.til_ifsc_code;
      TextInputLayout tilIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tilIfscCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentAddBankAccountBinding((CoordinatorLayout) rootView, appbar, btnUpload,
          checkTerms, chipSearchIfsc, cvBankDetails, frameBankDetails, guidelineEnd, guidelineStart,
          imgDelete, labelBankDetails, textBankAddress, textBankName, textBranchName, textIfscCode,
          textTerms, tilAccNum, tilBankName, tilConfirmAccNum, tilIfscCode, toolbar);
    }
    // This line is reached only through a break. getResourceName turns the numeric id back into
    // its package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives no binding at all, rather than one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
