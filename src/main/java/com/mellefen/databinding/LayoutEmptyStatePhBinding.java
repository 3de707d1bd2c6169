/*
 * Binds the empty-state placeholder layout: an image, a title, a subtitle and a button inside a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves four
 * children by id and takes the fifth reference, layoutEmptyState, from the root itself. If any
 * child is absent, binding stops with an exception naming that child's id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutEmptyStatePhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain Button, so any Button subclass carrying btn_place_holder binds here.
   */
  @NonNull
  public final Button btnPlaceHolder;

  @NonNull
  public final AppCompatImageView imgPlaceholder;

  /**
   * A plain TextView, while the title is a MaterialTextView. The assignment in bind checks only
   * the declared type of each.
   */
  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final MaterialTextView labelTitle;

  /**
   * The same object as rootView. The layout's root carries this reference, so bind sets it by
   * casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutEmptyState;

  private LayoutEmptyStatePhBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPlaceHolder, @NonNull AppCompatImageView imgPlaceholder,
      @NonNull TextView labelSubtitle, @NonNull MaterialTextView labelTitle,
      @NonNull ConstraintLayout layoutEmptyState) {
    this.rootView = rootView;
    this.btnPlaceHolder = btnPlaceHolder;
    this.imgPlaceholder = imgPlaceholder;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.layoutEmptyState = layoutEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStatePhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStatePhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.layout_empty_state_ph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStatePhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run button, image, subtitle, then title. If only label_title is absent, the first
    // three succeed and the message names label_title.
    missingId: {
      id = R.id.btn_place_holder;
      Button btnPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceHolder == null) {
        break missingId;
      }

      id = R.id.img_placeholder;
      AppCompatImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      MaterialTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, so an absent child is reported before
      // a wrong root type.
      ConstraintLayout layoutEmptyState = (ConstraintLayout) rootView;

      return new LayoutEmptyStatePhBinding((ConstraintLayout) rootView, btnPlaceHolder,
          imgPlaceholder, labelSubtitle, labelTitle, layoutEmptyState);
    }
    // Builds the message from the resource name of the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
