/*
 * Holds typed references to the four views of the dialog_force_update layout: an update button, a
 * logo image and two text views, all under a MaterialCardView root. Callers either use inflate,
 * which passes the new root to bind, or call bind on an existing root; bind returns a binding only
 * when all four children are found.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Class representing ViewBinding object for dialog_force_update.xml
 */
public final class DialogForceUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot with the MaterialCardView type that the cast in bind gives it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final MaterialTextView labelPod;

  @NonNull
  public final MaterialTextView textSubTitle;

  private DialogForceUpdateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnUpdate, @NonNull AppCompatImageView imgLogo,
      @NonNull MaterialTextView labelPod, @NonNull MaterialTextView textSubTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgLogo = imgLogo;
    this.labelPod = labelPod;
    this.textSubTitle = textSubTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    // Only this branch adds the root to parent, so attachToParent true with a null parent fails
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Checks run in field-name order, so if several views are absent, the first missing one in
      // that order is the one reported.
      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.label_pod;
      MaterialTextView labelPod = ViewBindings.findChildViewById(rootView, id);
      if (labelPod == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      MaterialTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      return new DialogForceUpdateBinding((MaterialCardView) rootView, btnUpdate, imgLogo, labelPod,
          textSubTitle);
    }
    // id holds the failed lookup. With btn_update and img_logo found but label_pod absent, the
    // message ends with the label_pod resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
