/*
 * Binds the fragment_photo_take layout, rooted in a CoordinatorLayout, to typed fields for its
 * camera preview, capture, flash, switch, retake and continue buttons, photo view, two mode
 * groups, guidelines, footer, toolbar and texts. inflate builds the view tree and always finishes
 * through bind. bind looks up seventeen views by id in a fixed order, and it also takes
 * cameraContainer from the root itself rather than from a lookup. The first lookup that comes back
 * null ends the scan with a NullPointerException that names that id. Only when all seventeen are
 * found is an instance built, so no public field is null.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPhotoTakeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as cameraContainer, since both come from casting the
   * root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnCameraCapture;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnFlash;

  @NonNull
  public final MaterialButton btnRetake;

  @NonNull
  public final MaterialButton btnSwitchCamera;

  /**
   * Not found by id: bind takes it from the root cast, because the child lookups search below the
   * root and would not return the root itself.
   */
  @NonNull
  public final CoordinatorLayout cameraContainer;

  @NonNull
  public final MaterialCardView cardDocumentContainer;

  /**
   * Group is a ConstraintLayout helper that is itself a view, so it must be present in the tree
   * and is required like any other child; the same holds for grpSaveMode.
   */
  @NonNull
  public final Group grpCameraMode;

  @NonNull
  public final Group grpSaveMode;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * CameraX preview surface; bind requires it like every other view, so a layout without it cannot
   * be bound.
   */
  @NonNull
  public final PreviewView viewFinder;

  private FragmentPhotoTakeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton btnCameraCapture,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnFlash,
      @NonNull MaterialButton btnRetake, @NonNull MaterialButton btnSwitchCamera,
      @NonNull CoordinatorLayout cameraContainer,
      @NonNull MaterialCardView cardDocumentContainer, @NonNull Group grpCameraMode,
      @NonNull Group grpSaveMode, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imgPhoto,
      @NonNull MaterialCardView layoutFooter, @NonNull MaterialTextView textSubtitle,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView toolbarTitle,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCameraCapture = btnCameraCapture;
    this.btnContinue = btnContinue;
    this.btnFlash = btnFlash;
    this.btnRetake = btnRetake;
    this.btnSwitchCamera = btnSwitchCamera;
    this.cameraContainer = cameraContainer;
    this.cardDocumentContainer = cardDocumentContainer;
    this.grpCameraMode = grpCameraMode;
    this.grpSaveMode = grpSaveMode;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgPhoto = imgPhoto;
    this.layoutFooter = layoutFooter;
    this.textSubtitle = textSubtitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root rather than the
    // parent, while a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_photo_take, parent, false);
    if (attachToParent) {
      // Passing true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoTakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the failed lookup; the code after the block runs
    // only then, because the full match returns inside it.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this
      // sequence is named in the exception.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_camera_capture;
      ImageButton btnCameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraCapture == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      MaterialButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      MaterialButton btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      MaterialButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      // The cast sits after the first six lookups: if one of those six views is missing, that id
      // is reported by name, but if all six exist and the root is not a CoordinatorLayout, this
      // line throws ClassCastException before the remaining views are checked.
      CoordinatorLayout cameraContainer = (CoordinatorLayout) rootView;

      id = R.id.card_document_container;
      MaterialCardView cardDocumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardDocumentContainer == null) {
        break missingId;
      }

      id = R.id.grp_camera_mode;
      Group grpCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (grpCameraMode == null) {
        break missingId;
      }

      id = R.id.grp_save_mode;
      Group grpSaveMode = ViewBindings.findChildViewById(rootView, id);
      if (grpSaveMode == null) {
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

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      MaterialTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The id name toolbar also appears in other layouts; the lookup only searches below this
      // root, so it resolves to this layout's toolbar.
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

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // rootView and cameraContainer are passed as the same view, once cast here and once in the
      // block above.
      return new FragmentPhotoTakeBinding((CoordinatorLayout) rootView, appbar, btnCameraCapture,
          btnContinue, btnFlash, btnRetake, btnSwitchCamera, cameraContainer,
          cardDocumentContainer, grpCameraMode, grpSaveMode, guidelineEnd, guidelineStart, imgPhoto,
          layoutFooter, textSubtitle, toolbar, toolbarTitle, viewFinder);
    }
    // getResourceName yields package:id/name, so a missing view_finder gives a message ending in
    // id/view_finder instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
