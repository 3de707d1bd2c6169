/*
 * Holds typed references to the views of one layout whose root is a CoordinatorLayout, so callers
 * reach its form fields, buttons, pager, list and toolbar without doing their own lookups. Both
 * inflate methods turn the layout resource into a view tree and pass it to bind. bind is the one
 * place that finds each child by ID, checks that it exists and builds the object through the
 * private constructor. Every reference is final and set once, so all of them stay tied to the same
 * root for the life of the object, and a missing view makes bind throw before any object exists.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class FragmentFoAddVehicleBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with its CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is non-null after bind succeeds, because bind refuses to build the
   * object if any lookup returns null.
   */
  @NonNull
  public final MaterialAutoCompleteTextView acVehicleContainer;

  @NonNull
  public final MaterialAutoCompleteTextView acVehicleFuelType;

  @NonNull
  public final MaterialAutoCompleteTextView acVehicleModel;

  @NonNull
  public final MaterialAutoCompleteTextView acVehicleYear;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialCardView cardDocumentContainer;

  @NonNull
  public final ViewPager2 documentViewPager;

  /**
   * A ConstraintLayout Group holds no content of its own; setting its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group grpMediaButton;

  /**
   * Guidelines are layout helpers that are not drawn, yet bind still requires both, so removing
   * either ID from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final LinearLayoutCompat layoutOwnVehicle;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final MaterialTextView textDocHint;

  @NonNull
  public final TextInputLayout tilDocNumber;

  @NonNull
  public final TextInputLayout tilVehicleContainer;

  @NonNull
  public final TextInputLayout tilVehicleFuelType;

  @NonNull
  public final TextInputLayout tilVehicleModel;

  @NonNull
  public final TextInputLayout tilVehicleYear;

  @NonNull
  public final MaterialButtonToggleGroup toggleIsOwnVehicle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores the references; all checking happens in bind, which is its sole caller.
   */
  private FragmentFoAddVehicleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView acVehicleContainer,
      @NonNull MaterialAutoCompleteTextView acVehicleFuelType,
      @NonNull MaterialAutoCompleteTextView acVehicleModel,
      @NonNull MaterialAutoCompleteTextView acVehicleYear, @NonNull MaterialButton btnCamera,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnGallery,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes,
      @NonNull MaterialCardView cardDocumentContainer, @NonNull ViewPager2 documentViewPager,
      @NonNull Group grpMediaButton, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialCardView layoutFooter,
      @NonNull LinearLayoutCompat layoutOwnVehicle, @NonNull RecyclerView rvPoints,
      @NonNull MaterialTextView textDocHint, @NonNull TextInputLayout tilDocNumber,
      @NonNull TextInputLayout tilVehicleContainer, @NonNull TextInputLayout tilVehicleFuelType,
      @NonNull TextInputLayout tilVehicleModel, @NonNull TextInputLayout tilVehicleYear,
      @NonNull MaterialButtonToggleGroup toggleIsOwnVehicle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.acVehicleContainer = acVehicleContainer;
    this.acVehicleFuelType = acVehicleFuelType;
    this.acVehicleModel = acVehicleModel;
    this.acVehicleYear = acVehicleYear;
    this.btnCamera = btnCamera;
    this.btnDone = btnDone;
    this.btnGallery = btnGallery;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cardDocumentContainer = cardDocumentContainer;
    this.documentViewPager = documentViewPager;
    this.grpMediaButton = grpMediaButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutFooter = layoutFooter;
    this.layoutOwnVehicle = layoutOwnVehicle;
    this.rvPoints = rvPoints;
    this.textDocHint = textDocHint;
    this.tilDocNumber = tilDocNumber;
    this.tilVehicleContainer = tilVehicleContainer;
    this.tilVehicleFuelType = tilVehicleFuelType;
    this.tilVehicleModel = tilVehicleModel;
    this.tilVehicleYear = tilVehicleYear;
    this.toggleIsOwnVehicle = toggleIsOwnVehicle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was passed to bind, typed as CoordinatorLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentFoAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the root gets layout params from that parent; passing attachToParent true with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentFoAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, because inflating with attach true would return the
    // parent instead of the layout's own root, and bind needs that root to search and cast.
    View root = inflater.inflate(R.layout.fragment_fo_add_vehicle, parent, false);
    // Adds the root as the last child of parent only when the caller asked for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, as long as its root is a CoordinatorLayout and it
   * contains every expected child ID.
   */
  @NonNull
  public static FragmentFoAddVehicleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was
    // missing, which the error message then uses.
    int id;
    // Lookups run in a fixed order inside this labeled block; the first null result breaks out
    // past the return, so later IDs are never checked and only the first missing one is reported.
    missingId: {
      // Worked case: if ac_vehicle_container and ac_vehicle_fuel_type exist but ac_vehicle_model
      // does not, id equals R.id.ac_vehicle_model when the third check breaks, and that name goes
      // into the exception.
      id = R.id.ac_vehicle_container;
      // findChildViewById searches the views below rootView; the result is assigned to the
      // declared widget type, so a view with this ID but another class fails with
      // ClassCastException here instead of returning null.
      MaterialAutoCompleteTextView acVehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (acVehicleContainer == null) {
        break missingId;
      }

      id = R.id.ac_vehicle_fuel_type;
      MaterialAutoCompleteTextView acVehicleFuelType = ViewBindings.findChildViewById(rootView, id);
      if (acVehicleFuelType == null) {
        break missingId;
      }

      id = R.id.ac_vehicle_model;
      MaterialAutoCompleteTextView acVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (acVehicleModel == null) {
        break missingId;
      }

      id = R.id.ac_vehicle_year;
      MaterialAutoCompleteTextView acVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (acVehicleYear == null) {
        break missingId;
      }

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

      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      id = R.id.layoutOwnVehicle;
      LinearLayoutCompat layoutOwnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnVehicle == null) {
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

      id = R.id.til_doc_number;
      TextInputLayout tilDocNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilDocNumber == null) {
        break missingId;
      }

      id = R.id.til_vehicle_container;
      TextInputLayout tilVehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilVehicleContainer == null) {
        break missingId;
      }

      id = R.id.til_vehicle_fuel_type;
      TextInputLayout tilVehicleFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tilVehicleFuelType == null) {
        break missingId;
      }

      id = R.id.til_vehicle_model;
      TextInputLayout tilVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (tilVehicleModel == null) {
        break missingId;
      }

      id = R.id.til_vehicle_year;
      TextInputLayout tilVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (tilVehicleYear == null) {
        break missingId;
      }

      id = R.id.toggleIsOwnVehicle;
      MaterialButtonToggleGroup toggleIsOwnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (toggleIsOwnVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast throws ClassCastException if the root
      // passed in is not a CoordinatorLayout, and it runs after the lookups, so missing IDs are
      // reported first.
      return new FragmentFoAddVehicleBinding((CoordinatorLayout) rootView, acVehicleContainer,
          acVehicleFuelType, acVehicleModel, acVehicleYear, btnCamera, btnDone, btnGallery, btnNo,
          btnYes, cardDocumentContainer, documentViewPager, grpMediaButton, guidelineEnd,
          guidelineStart, layoutFooter, layoutOwnVehicle, rvPoints, textDocHint, tilDocNumber,
          tilVehicleContainer, tilVehicleFuelType, tilVehicleModel, tilVehicleYear,
          toggleIsOwnVehicle, toolbar);
    }
    // Turns the numeric ID back into its resource name so the message shows which layout ID is
    // absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of these views therefore fails at the moment it is bound, never later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
