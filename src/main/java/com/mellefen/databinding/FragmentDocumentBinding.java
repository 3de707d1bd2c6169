/*
 * Holds typed references to the nineteen required child views of the fragment_document layout plus
 * its CoordinatorLayout root. Both inflate overloads end in bind, and callers holding an already
 * inflated root can call bind directly. bind looks up each view by id in a fixed order and throws
 * on the first one it cannot find. Because the fields are final and set only by the private
 * constructor, an instance exists only when every lookup succeeded.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentDocumentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot is the only way to reach it from
   * outside.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final MaterialCardView cardDocumentContainer;

  @NonNull
  public final ViewPager2 documentViewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group grpMediaButton;

  /**
   * Guidelines draw nothing and only serve as anchors for other views' constraints. They are still
   * required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final MaterialTextView textDocHint;

  @NonNull
  public final MaterialTextView textHint;

  @NonNull
  public final MaterialTextView textRejectedMsg;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilDocName;

  @NonNull
  public final TextInputLayout tilDocNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnGallery, @NonNull MaterialCardView cardDocumentContainer,
      @NonNull ViewPager2 documentViewPager, @NonNull DotsIndicator dotsIndicator,
      @NonNull Group grpMediaButton, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialCardView layoutFooter,
      @NonNull RecyclerView rvPoints, @NonNull MaterialTextView textDocHint,
      @NonNull MaterialTextView textHint, @NonNull MaterialTextView textRejectedMsg,
      @NonNull TextInputLayout tilDob, @NonNull TextInputLayout tilDocName,
      @NonNull TextInputLayout tilDocNumber, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView toolbarTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnDone = btnDone;
    this.btnGallery = btnGallery;
    this.cardDocumentContainer = cardDocumentContainer;
    this.documentViewPager = documentViewPager;
    this.dotsIndicator = dotsIndicator;
    this.grpMediaButton = grpMediaButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutFooter = layoutFooter;
    this.rvPoints = rvPoints;
    this.textDocHint = textDocHint;
    this.textHint = textHint;
    this.textRejectedMsg = textRejectedMsg;
    this.tilDob = tilDob;
    this.tilDocName = tilDocName;
    this.tilDocNumber = tilDocNumber;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Always a CoordinatorLayout, because bind casts the root before calling the constructor.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent type from which to build layout params, so the
   * root's own layout_ attributes are dropped. The result is attached nowhere.
   */
  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater build the root's layout params from
   * the parent without adding the root to it. When attachToParent is true, parent must be non-null
   * because it is used directly.
   */
  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    // The method attaches the root itself instead of passing true to inflate. With true, inflate
    // would return the parent rather than the layout's own top view, and bind needs the top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * and returns null when none has the id. The lookup order decides which id is reported: if both
   * btnCamera and btnDone are missing, the sequence stops at the first check and the error names
   * only btnCamera.
   */
  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // The assignment comes before the lookup so that, after a break, id still holds the id that
      // failed rather than the previous one.
      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.card_document_container;
      MaterialCardView cardDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDocumentContainer == null) {
        break missingId;
      }

      id = R.id.documentViewPager;
      ViewPager2 documentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (documentViewPager == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.grpMediaButton;
      Group grpMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (grpMediaButton == null) {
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

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.rv_points;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.textDocHint;
      MaterialTextView textDocHint = ViewBindings.findChildViewById(rootView, id);
      if (textDocHint == null) {
        break missingId;
      }

      id = R.id.text_hint;
      MaterialTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_rejected_msg;
      MaterialTextView textRejectedMsg = ViewBindings.findChildViewById(rootView, id);
      if (textRejectedMsg == null) {
        break missingId;
      }

      id = R.id.til_dob;
      TextInputLayout tilDob = ViewBindings.findChildViewById(rootView, id);
      if (tilDob == null) {
        break missingId;
      }

      id = R.id.til_doc_name;
      TextInputLayout tilDocName = ViewBindings.findChildViewById(rootView, id);
      if (tilDocName == null) {
        break missingId;
      }

      id = R.id.til_doc_number;
      TextInputLayout tilDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilDocNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. If rootView is not a
      // CoordinatorLayout, the cast throws ClassCastException here even though every child was
      // found.
      return new FragmentDocumentBinding((CoordinatorLayout) rootView, btnCamera, btnDone, btnGallery,
          cardDocumentContainer, documentViewPager, dotsIndicator, grpMediaButton, guidelineEnd,
          guidelineStart, layoutFooter, rvPoints, textDocHint, textHint, textRejectedMsg, tilDob,
          tilDocName, tilDocNumber, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is more
    // readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
