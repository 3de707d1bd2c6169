/*
 * Binds the fragment_document_page layout: a ConstraintLayout root with camera, gallery and close
 * buttons, a Group, an image view and a page label. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the six children in order, throwing on the first missing
 * one, and only then builds the instance through the private constructor.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDocumentPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnGallery;

  /**
   * Setting this Group's visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group grpMediaButton;

  @NonNull
  public final ImageView imgDocumentView;

  @NonNull
  public final TextView labelPage;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private FragmentDocumentPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCamera, @NonNull AppCompatImageButton btnClose,
      @NonNull MaterialButton btnGallery, @NonNull Group grpMediaButton,
      @NonNull ImageView imgDocumentView, @NonNull TextView labelPage) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnGallery = btnGallery;
    this.grpMediaButton = grpMediaButton;
    this.imgDocumentView = imgDocumentView;
    this.labelPage = labelPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params; attaching is
    // handled by this method.
    View root = inflater.inflate(R.layout.fragment_document_page, parent, false);
    // A true attachToParent with a null parent fails here, because parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call returns null when no descendant of rootView has the
   * id. The fixed order means the error names the first missing view in this sequence.
   */
  @NonNull
  public static FragmentDocumentPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // Assigning id before the lookup keeps the failing id available after the break.
      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.grp_media_button;
      Group grpMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (grpMediaButton == null) {
        break missingId;
      }

      id = R.id.img_document_view;
      ImageView imgDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumentView == null) {
        break missingId;
      }

      id = R.id.label_page;
      TextView labelPage = ViewBindings.findChildViewById(rootView, id);
      if (labelPage == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, the cast throws ClassCastException after all six
      // lookups have succeeded.
      return new FragmentDocumentPageBinding((ConstraintLayout) rootView, btnCamera, btnClose,
          btnGallery, grpMediaButton, imgDocumentView, labelPage);
    }
    // The numeric id is turned into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
