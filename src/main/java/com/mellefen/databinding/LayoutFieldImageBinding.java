/*
 * Binds an image field row under a ConstraintLayout root. The row holds a card, three
 * AppCompatImageViews and a ShapeableImageView, four text views, two LinearLayouts, an inner
 * ConstraintLayout and a divider view. inflate builds the tree and passes its root to bind. bind
 * checks thirteen ids in field order, takes the root as layoutFieldImage, and builds the binding
 * only when every id resolves. Otherwise it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutFieldImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final AppCompatImageView imgCamera;

  @NonNull
  public final AppCompatImageView imgGallery;

  /**
   * Typed as ShapeableImageView, while the other image references are AppCompatImageView. bind's
   * assignments enforce exactly these types, so changing a view's class in the layout means
   * changing the field type too.
   */
  @NonNull
  public final ShapeableImageView imgPhoto;

  @NonNull
  public final AppCompatImageView imgPlaceholder;

  @NonNull
  public final MaterialTextView labelCamera;

  @NonNull
  public final MaterialTextView labelGallery;

  /**
   * A second ConstraintLayout, found by layout_avatar. It is distinct from the root, which
   * layoutFieldImage holds.
   */
  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutCamera;

  /**
   * The same object as rootView, set by casting in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutFieldImage;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final MaterialTextView textFieldName;

  @NonNull
  public final MaterialTextView textViewMandatory;

  /**
   * Held as a plain View, so any view type carrying view_div binds here.
   */
  @NonNull
  public final View viewDiv;

  /**
   * Parameters follow the field order, and bind passes its locals positionally. Several parameters
   * share a type, such as four MaterialTextViews and three AppCompatImageViews, so swapping two of
   * them still compiles and silently binds the wrong view. Adding a view therefore means adding a
   * field, a parameter, an assignment and a lookup, all in matching order.
   */
  private LayoutFieldImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardImage, @NonNull AppCompatImageView imgCamera,
      @NonNull AppCompatImageView imgGallery, @NonNull ShapeableImageView imgPhoto,
      @NonNull AppCompatImageView imgPlaceholder, @NonNull MaterialTextView labelCamera,
      @NonNull MaterialTextView labelGallery, @NonNull ConstraintLayout layoutAvatar,
      @NonNull LinearLayout layoutCamera, @NonNull ConstraintLayout layoutFieldImage,
      @NonNull LinearLayout layoutGallery, @NonNull MaterialTextView textFieldName,
      @NonNull MaterialTextView textViewMandatory, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.imgPhoto = imgPhoto;
    this.imgPlaceholder = imgPlaceholder;
    this.labelCamera = labelCamera;
    this.labelGallery = labelGallery;
    this.layoutAvatar = layoutAvatar;
    this.layoutCamera = layoutCamera;
    this.layoutFieldImage = layoutFieldImage;
    this.layoutGallery = layoutGallery;
    this.textFieldName = textFieldName;
    this.textViewMandatory = textViewMandatory;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFieldImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root. When attachToParent is
    // true, the root is then added to a parent that must not be null.
    View root = inflater.inflate(R.layout.layout_field_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFieldImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first absence. If cardImage and img_camera are found but img_gallery is
    // absent, the third step breaks, the message names img_gallery, and the ten later ids are
    // never checked.
    missingId: {
      id = R.id.cardImage;
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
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

      // This cast comes after the layout_camera lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only once the first nine lookups have succeeded.
      ConstraintLayout layoutFieldImage = (ConstraintLayout) rootView;

      id = R.id.layout_gallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.text_field_name;
      MaterialTextView textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = R.id.textViewMandatory;
      MaterialTextView textViewMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textViewMandatory == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so every argument is non-null.
      return new LayoutFieldImageBinding((ConstraintLayout) rootView, cardImage, imgCamera,
          imgGallery, imgPhoto, imgPlaceholder, labelCamera, labelGallery, layoutAvatar,
          layoutCamera, layoutFieldImage, layoutGallery, textFieldName, textViewMandatory, viewDiv);
    }
    // The id holds whichever lookup broke out, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
