/*
 * Binds the seventeen views of the fragment_parking_charges layout, a CoordinatorLayout-rooted
 * screen, to typed public fields. Inflation and binding are split: inflate only builds and
 * optionally attaches the tree, and bind does all lookups. That split lets bind also be used on a
 * root that was inflated elsewhere. Each lookup is checked for null in a fixed order; the first
 * miss aborts with an exception naming that view. The constructor runs only when every view was
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentParkingChargesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardReceipt;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView imgCamera;

  @NonNull
  public final AppCompatImageView imgGallery;

  /**
   * A Material ShapeableImageView, unlike the other image fields, which are AppCompatImageView.
   */
  @NonNull
  public final ShapeableImageView imgPhoto;

  @NonNull
  public final AppCompatImageView imgPlaceholder;

  @NonNull
  public final MaterialTextView labelCamera;

  @NonNull
  public final MaterialTextView labelGallery;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutCamera;

  /**
   * Typed as MaterialCardView, so card methods are available on it directly.
   */
  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final LinearLayout layoutGallery;

  /**
   * TextInputLayout wraps an input field; the edit text inside is reached through this layout, for
   * example with getEditText, and is not held as a field here.
   */
  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilData;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the root plus one argument per field in the same order bind passes them; two arguments
   * of the same type given in swapped order would still compile but bind the wrong views.
   */
  private FragmentParkingChargesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialCardView cardReceipt,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView imgCamera, @NonNull AppCompatImageView imgGallery,
      @NonNull ShapeableImageView imgPhoto, @NonNull AppCompatImageView imgPlaceholder,
      @NonNull MaterialTextView labelCamera, @NonNull MaterialTextView labelGallery,
      @NonNull ConstraintLayout layoutAvatar, @NonNull LinearLayout layoutCamera,
      @NonNull MaterialCardView layoutFooter, @NonNull LinearLayout layoutGallery,
      @NonNull TextInputLayout tilAmount, @NonNull TextInputLayout tilData,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardReceipt = cardReceipt;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.imgPhoto = imgPhoto;
    this.imgPlaceholder = imgPlaceholder;
    this.labelCamera = labelCamera;
    this.labelGallery = labelGallery;
    this.layoutAvatar = layoutAvatar;
    this.layoutCamera = layoutCamera;
    this.layoutFooter = layoutFooter;
    this.layoutGallery = layoutGallery;
    this.tilAmount = tilAmount;
    this.tilData = tilData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static FragmentParkingChargesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; false leaves
   * attaching to the caller.
   */
  @NonNull
  public static FragmentParkingChargesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the root gets parent-based layout parameters
    // without being added during inflation.
    View root = inflater.inflate(R.layout.fragment_parking_charges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but only a root of this layout passes every lookup and the cast.
   */
  @NonNull
  public static FragmentParkingChargesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still identifies the view that was not
    // found.
    int id;
    // A break from any check skips the return and lands on the throw after this block.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_receipt;
      MaterialCardView cardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cardReceipt == null) {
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

      id = R.id.img_camera;
      AppCompatImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      AppCompatImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ShapeableImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      AppCompatImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.label_camera;
      MaterialTextView labelCamera = ViewBindings.findChildViewById(rootView, id);
      if (labelCamera == null) {
        break missingId;
      }

      id = R.id.label_gallery;
      MaterialTextView labelGallery = ViewBindings.findChildViewById(rootView, id);
      if (labelGallery == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_gallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilData;
      TextInputLayout tilData = ViewBindings.findChildViewById(rootView, id);
      if (tilData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all seventeen lookups succeed, so a wrong
      // root type with all children present fails here with ClassCastException.
      return new FragmentParkingChargesBinding((CoordinatorLayout) rootView, btnSubmit, cardReceipt,
          guideEnd, guideStart, imgCamera, imgGallery, imgPhoto, imgPlaceholder, labelCamera,
          labelGallery, layoutAvatar, layoutCamera, layoutFooter, layoutGallery, tilAmount, tilData,
          toolbar);
    }
    // Reached only by a break; for example, if layout_footer is missing, the twelve lookups before
    // it succeed, id equals R.id.layout_footer, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
