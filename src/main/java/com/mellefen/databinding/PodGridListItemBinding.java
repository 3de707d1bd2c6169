/*
 * Wraps a view tree inflated from R.layout.pod_grid_list_item and exposes its ConstraintLayout
 * root and two required children as typed final fields. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so every instance has all three references
 * set.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PodGridListItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the passed view to ConstraintLayout only after both
   * lookups succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final AppCompatImageView imgRemove1;

  private PodGridListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull AppCompatImageView imgRemove1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.imgRemove1 = imgRemove1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params. When
    // attachToParent is true, the view is added on the next lines before binding.
    View root = inflater.inflate(R.layout.pod_grid_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodGridListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first id not found. For example,
    // if img_1 exists and img_remove_1 does not, the message names img_remove_1.
    missingId: {
      id = R.id.img_1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_remove_1;
      AppCompatImageView imgRemove1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove1 == null) {
        break missingId;
      }

      return new PodGridListItemBinding((ConstraintLayout) rootView, img1, imgRemove1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
