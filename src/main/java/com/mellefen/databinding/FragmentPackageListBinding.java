/*
 * Gives typed access to the views of the fragment_package_list layout, so callers work with named
 * fields instead of searching the tree. inflate builds the tree from the layout resource and
 * forwards it to bind. bind also serves trees the caller inflated itself, and it checks nineteen
 * ids in sequence before handing the found views to the private constructor. Apart from these
 * references nothing is stored, and getRoot returns the CoordinatorLayout at the top of the tree.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances exist only through bind, because the constructor is private. Each field therefore
 * holds a view that was present in the tree at bind time.
 */
public final class FragmentPackageListBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower CoordinatorLayout type, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCardView cardInfo;

  @NonNull
  public final MaterialCardView cardInput;

  @NonNull
  public final MaterialCardView cardScan;

  @NonNull
  public final TextInputEditText editBarcodeInput;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView imgBarcode;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final MaterialTextView labelInfo;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final LinearLayout layoutSearchHeader;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final LabelTextView textHint;

  /**
   * Typed as plain View, so whatever view class carries this id is accepted.
   */
  @NonNull
  public final View view2;

  /**
   * Takes nineteen views after the root, in the same order bind finds them; none can be null,
   * because bind leaves before this call on any missing id.
   */
  private FragmentPackageListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnContinue,
      @NonNull MaterialCardView cardInfo, @NonNull MaterialCardView cardInput,
      @NonNull MaterialCardView cardScan, @NonNull TextInputEditText editBarcodeInput,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView imgBarcode, @NonNull AppCompatImageView imgSearch,
      @NonNull ConstraintLayout inputContainer, @NonNull MaterialTextView labelInfo,
      @NonNull MaterialCardView layoutFooter, @NonNull LinearLayout layoutSearchHeader,
      @NonNull RecyclerView rvCustomer, @NonNull RecyclerView rvPackages,
      @NonNull RecyclerView rvPoints, @NonNull LabelTextView textHint, @NonNull View view2) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnContinue = btnContinue;
    this.cardInfo = cardInfo;
    this.cardInput = cardInput;
    this.cardScan = cardScan;
    this.editBarcodeInput = editBarcodeInput;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgBarcode = imgBarcode;
    this.imgSearch = imgSearch;
    this.inputContainer = inputContainer;
    this.labelInfo = labelInfo;
    this.layoutFooter = layoutFooter;
    this.layoutSearchHeader = layoutSearchHeader;
    this.rvCustomer = rvCustomer;
    this.rvPackages = rvPackages;
    this.rvPoints = rvPoints;
    this.textHint = textHint;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, so the root comes back detached, and layout_ attributes
    // on the layout's root element cannot be turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned View is the layout root itself. The parent, when given,
    // only lets the inflater produce matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_package_list, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate; passing true for attachToParent with a
      // null parent is not supported by this call.
      parent.addView(root);
    }
    // bind reads only from root's own subtree, so adding root to a parent first does not change
    // what it finds.
    return bind(root);
  }

  @NonNull
  public static FragmentPackageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The block is left by break on the first null lookup, carrying that id to the error path
    // below. Example: if rv_points is missing, the first sixteen lookups succeed, the seventeenth
    // breaks, and text_hint and view2 are not looked up at all.
    missingId: {
      id = R.id.btnClear;
      // Returns null when no descendant of rootView has this id. The returned view is cast to
      // MaterialButton on assignment, so a different view class under this id throws
      // ClassCastException instead of reaching the missing-view path.
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_info;
      MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_input;
      MaterialCardView cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.card_scan;
      MaterialCardView cardScan = ViewBindings.findChildViewById(rootView, id);
      if (cardScan == null) {
        break missingId;
      }

      id = R.id.edit_barcode_input;
      TextInputEditText editBarcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (editBarcodeInput == null) {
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

      id = R.id.img_barcode;
      AppCompatImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.label_info;
      MaterialTextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_search_header;
      LinearLayout layoutSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHeader == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.rv_packages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.rv_points;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.text_hint;
      LabelTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.view2;
      // Because of the plain View type, this check can fail only when no view with the id exists.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here, even though every child was found.
      return new FragmentPackageListBinding((CoordinatorLayout) rootView, btnClear, btnContinue,
          cardInfo, cardInput, cardScan, editBarcodeInput, guideEnd, guideStart, imgBarcode,
          imgSearch, inputContainer, labelInfo, layoutFooter, layoutSearchHeader, rvCustomer,
          rvPackages, rvPoints, textHint, view2);
    }
    // id is always set at this point, because every break comes after an assignment. The resource
    // name gives the message a readable package:type/entry name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops bind from ever returning a binding with an unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
