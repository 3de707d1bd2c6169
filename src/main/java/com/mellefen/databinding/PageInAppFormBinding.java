/*
 * Binds the page_in_app_form layout, whose root is a NestedScrollView, to two buttons, a header
 * image, a LinearLayout container and two text views. Callers reach the views through the final
 * public fields after inflate or bind, and reach the scrolling root through getRoot. bind resolves
 * the six children in a fixed order. On the first absent one it throws an exception naming its
 * resource instead of returning a partial binding.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class PageInAppFormBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ShapeableImageView imgHeader;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final MaterialTextView textShortDesc;

  @NonNull
  public final MaterialTextView textTitle;

  private PageInAppFormBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnSkip,
      @NonNull MaterialButton btnSubmit, @NonNull ShapeableImageView imgHeader,
      @NonNull LinearLayout layoutFields, @NonNull MaterialTextView textShortDesc,
      @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.imgHeader = imgHeader;
    this.layoutFields = layoutFields;
    this.textShortDesc = textShortDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInAppFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInAppFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root. Attaching is left to addView below,
    // so the returned root is the form itself in both cases.
    View root = inflater.inflate(R.layout.page_in_app_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInAppFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single labeled block holds all lookups, so any failure jumps straight to the error path
    // with id naming the failed child.
    missingId: {
      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_header;
      ShapeableImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layout_fields;
      // Like every lookup here, this searches below rootView, so the root's own ID is not matched.
      LinearLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.text_short_desc;
      MaterialTextView textShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (textShortDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All six children exist. The cast requires rootView to be a NestedScrollView, otherwise it
      // throws ClassCastException.
      return new PageInAppFormBinding((NestedScrollView) rootView, btnSkip, btnSubmit, imgHeader,
          layoutFields, textShortDesc, textTitle);
    }
    // For example, if btn_skip and btn_submit are found but img_header is not, id holds
    // R.id.img_header. getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
