/*
 * Exposes the views of the dialog_image_preview layout as typed final fields. Both inflate
 * overloads end in bind. bind finds two image views and two text views under a FrameLayout root,
 * and throws an exception naming the id when any of them is absent.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;

public final class DialogImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgForm;

  @NonNull
  public final AppCompatTextView textShortDesc;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Only bind reaches this constructor, and only after every lookup succeeds, so no field is ever
   * null.
   */
  private DialogImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgForm,
      @NonNull AppCompatTextView textShortDesc, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgForm = imgForm;
    this.textShortDesc = textShortDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches, so the parent only supplies layout params. addView follows
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      // Lookups run in a fixed order, so if img_form and text_title are both absent, the message
      // names img_form.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_form;
      AppCompatImageView imgForm = ViewBindings.findChildViewById(rootView, id);
      if (imgForm == null) {
        break missingId;
      }

      id = R.id.text_short_desc;
      AppCompatTextView textShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (textShortDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, even if all four
      // ids are present below it.
      return new DialogImagePreviewBinding((FrameLayout) rootView, imgClose, imgForm,
          textShortDesc, textTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
