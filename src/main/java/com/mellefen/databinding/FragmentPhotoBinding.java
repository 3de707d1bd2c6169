/*
 * Binds the fragment_photo layout, rooted in a CoordinatorLayout, to typed fields for its camera,
 * gallery and upload buttons, guidelines, avatar, footer card, point list, stepper container and
 * toolbar texts. inflate builds the view tree and passes its root to bind. bind looks up twelve
 * views by id in a fixed order and stops at the first missing one with a NullPointerException that
 * names it. The root is cast only after every lookup succeeds, and only then is the instance
 * created, so every public field refers to a view that exists in the tree.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to CoordinatorLayout when building the instance, so
   * any other root type fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final MaterialButton btnUpload;

  /**
   * Guidelines are views in the tree too, so bind requires guideBegin and guideEnd like any other
   * child, and a layout without them cannot be bound.
   */
  @NonNull
  public final Guideline guideBegin;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final FrameLayout stepperView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarSubTitle;

  @NonNull
  public final MaterialTextView toolbarTitle;

  private FragmentPhotoBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnCamera,
      @NonNull MaterialButton btnGallery, @NonNull MaterialButton btnUpload,
      @NonNull Guideline guideBegin, @NonNull Guideline guideEnd,
      @NonNull ShapeableImageView imgAvatar, @NonNull MaterialCardView layoutFooter,
      @NonNull RecyclerView rvPoints, @NonNull FrameLayout stepperView,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView toolbarSubTitle,
      @NonNull MaterialTextView toolbarTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnUpload = btnUpload;
    this.guideBegin = guideBegin;
    this.guideEnd = guideEnd;
    this.imgAvatar = imgAvatar;
    this.layoutFooter = layoutFooter;
    this.rvPoints = rvPoints;
    this.stepperView = stepperView;
    this.toolbar = toolbar;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root rather than the
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      // Passing true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break exits this block with id set to the view that was missing; a complete match
    // returns from inside, so the code after the block is only the failure path.
    missingId: {
      // Order matters for reporting: with several views absent, only the first in this sequence is
      // named.
      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.guide_begin;
      Guideline guideBegin = ViewBindings.findChildViewById(rootView, id);
      if (guideBegin == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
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

      id = R.id.stepper_view;
      FrameLayout stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // The id name toolbar is shared with other layouts, but the lookup only searches below this
      // root, so it finds this layout's toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_sub_title;
      MaterialTextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast comes only after all twelve lookups succeed, so a missing view is reported by
      // name before a wrong root type would surface as ClassCastException.
      return new FragmentPhotoBinding((CoordinatorLayout) rootView, btnCamera, btnGallery,
          btnUpload, guideBegin, guideEnd, imgAvatar, layoutFooter, rvPoints, stepperView, toolbar,
          toolbarSubTitle, toolbarTitle);
    }
    // Converts the numeric id to package:id/name form, so a missing rv_points gives a message
    // ending in id/rv_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
