/*
 * Wraps one inflated fragment_rc_document view tree and keeps a typed, non-null reference to each
 * of its required child views. Callers use one of the two inflate methods, which both end in bind,
 * or pass a root inflated elsewhere straight to bind. bind looks up every child by resource ID in
 * a fixed order. It stops at the first one it cannot find and throws with that ID's resource name,
 * so a returned instance never has a missing field. The root must be a CoordinatorLayout, and the
 * fields never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, through the private constructor, so holding one means all
 * twenty-four child lookups succeeded against the same root.
 */
public final class FragmentRcDocumentBinding implements ViewBinding {
  /**
   * The view passed to bind is kept private and exposed only through getRoot; it is the same
   * object the child views were searched under.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so changes must be made on
   * the view object itself; a field can never be pointed at another view.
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
  public final MaterialCardView cardDocument;

  @NonNull
  public final ViewPager2 documentViewPager;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views are shown or hidden together rather than one by one.
   */
  @NonNull
  public final Group grpMediaButton;

  /**
   * Guidelines are positioning helpers that are never drawn, but they are still required here, so
   * removing one from the layout makes bind throw.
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
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final ConstraintLayout vehicleInfoContainer;

  /**
   * Private and without checks of its own: the non-null guarantee rests entirely on bind having
   * tested every argument first.
   */
  private FragmentRcDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialAutoCompleteTextView acVehicleContainer,
      @NonNull MaterialAutoCompleteTextView acVehicleFuelType,
      @NonNull MaterialAutoCompleteTextView acVehicleModel,
      @NonNull MaterialAutoCompleteTextView acVehicleYear, @NonNull MaterialButton btnCamera,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnGallery,
      @NonNull MaterialCardView cardDocument, @NonNull ViewPager2 documentViewPager,
      @NonNull Group grpMediaButton, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialCardView layoutFooter,
      @NonNull RecyclerView rvPoints, @NonNull MaterialTextView textDocHint,
      @NonNull MaterialTextView textHint, @NonNull TextInputLayout tilDocNumber,
      @NonNull TextInputLayout tilVehicleContainer, @NonNull TextInputLayout tilVehicleFuelType,
      @NonNull TextInputLayout tilVehicleModel, @NonNull TextInputLayout tilVehicleYear,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView toolbarTitle,
      @NonNull ConstraintLayout vehicleInfoContainer) {
    this.rootView = rootView;
    this.acVehicleContainer = acVehicleContainer;
    this.acVehicleFuelType = acVehicleFuelType;
    this.acVehicleModel = acVehicleModel;
    this.acVehicleYear = acVehicleYear;
    this.btnCamera = btnCamera;
    this.btnDone = btnDone;
    this.btnGallery = btnGallery;
    this.cardDocument = cardDocument;
    this.documentViewPager = documentViewPager;
    this.grpMediaButton = grpMediaButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutFooter = layoutFooter;
    this.rvPoints = rvPoints;
    this.textDocHint = textDocHint;
    this.textHint = textHint;
    this.tilDocNumber = tilDocNumber;
    this.tilVehicleContainer = tilVehicleContainer;
    this.tilVehicleFuelType = tilVehicleFuelType;
    this.tilVehicleModel = tilVehicleModel;
    this.tilVehicleYear = tilVehicleYear;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vehicleInfoContainer = vehicleInfoContainer;
  }

  /**
   * Returns the root stored at construction, already typed as CoordinatorLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static FragmentRcDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout parameters, even though
   * attaching is left to the explicit step below.
   */
  @NonNull
  public static FragmentRcDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, so attaching happens at most once, through the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_rc_document, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because addView is called
    // on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID. Throws ClassCastException instead if
   * a found view or the root has a different type than its declared field.
   */
  @NonNull
  public static FragmentRcDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. The view
    // locals are scoped inside it, so only id survives to the error path.
    missingId: {
      id = R.id.ac_vehicle_container;
      // Searches beneath rootView for a view with this ID; a null result means the layout has no
      // such view and ends the scan.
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

      // Example: if the layout lacked btn_done, the first five lookups succeed and this one
      // returns null. The break leaves id holding R.id.btn_done, and the message ends in
      // id/btn_done; later views are never checked.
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

      id = R.id.card_document;
      MaterialCardView cardDocument = ViewBindings.findChildViewById(rootView, id);
      if (cardDocument == null) {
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

      id = R.id.vehicle_info_container;
      ConstraintLayout vehicleInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the cast assumes the layout's
      // root element is a CoordinatorLayout.
      return new FragmentRcDocumentBinding((CoordinatorLayout) rootView, acVehicleContainer,
          acVehicleFuelType, acVehicleModel, acVehicleYear, btnCamera, btnDone, btnGallery,
          cardDocument, documentViewPager, grpMediaButton, guidelineEnd, guidelineStart,
          layoutFooter, rvPoints, textDocHint, textHint, tilDocNumber, tilVehicleContainer,
          tilVehicleFuelType, tilVehicleModel, tilVehicleYear, toolbar, toolbarTitle,
          vehicleInfoContainer);
    }
    // Turns the int ID left by the failed step into its resource name, in package:type/entry form,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
