/*
 * Binds the ob_doc_list_item layout, whose root is a MaterialCardView, to five typed child views:
 * an arrow image, a status image and three text views. inflate builds the view tree from
 * R.layout.ob_doc_list_item and hands it to bind. bind resolves the children in the order
 * img_arrow, img_status, text_doc_name, text_stage, text_status. Either all five are found and
 * wrapped in a new binding, or the first absent ID is turned into an exception.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ObDocListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ShapeableImageView imgStatus;

  @NonNull
  public final MaterialTextView textDocName;

  @NonNull
  public final TextView textStage;

  @NonNull
  public final MaterialTextView textStatus;

  private ObDocListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull ShapeableImageView imgStatus,
      @NonNull MaterialTextView textDocName, @NonNull TextView textStage,
      @NonNull MaterialTextView textStatus) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgStatus = imgStatus;
    this.textDocName = textDocName;
    this.textStage = textStage;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ObDocListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObDocListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the root is added by
    // the explicit addView call below rather than by the inflater.
    View root = inflater.inflate(R.layout.ob_doc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObDocListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_status;
      ShapeableImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.text_doc_name;
      MaterialTextView textDocName = ViewBindings.findChildViewById(rootView, id);
      if (textDocName == null) {
        break missingId;
      }

      id = R.id.text_stage;
      // text_stage is looked up as a plain TextView, unlike the other text fields, so only
      // TextView methods are available on it.
      TextView textStage = ViewBindings.findChildViewById(rootView, id);
      if (textStage == null) {
        break missingId;
      }

      id = R.id.text_status;
      MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new ObDocListItemBinding((MaterialCardView) rootView, imgArrow, imgStatus, textDocName,
          textStage, textStatus);
    }
    // Reached only by a break, so id holds the ID of the first child not found. getResourceName
    // turns it into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
