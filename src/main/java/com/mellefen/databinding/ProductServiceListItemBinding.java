/*
 * Holds typed references into R.layout.product_service_list_item: the card root, the same card
 * under the name cardService, an icon and a title. inflate creates the tree detached, attaches it
 * to the parent only if attachToParent is true, and then calls bind. bind finds the two children
 * in order and throws a NullPointerException that names the first one not found.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ProductServiceListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same instance as the root, so holding both fields gives callers two names for one
   * view.
   */
  @NonNull
  public final MaterialCardView cardService;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final MaterialTextView textTitle;

  private ProductServiceListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardService, @NonNull ShapeableImageView imgIcon,
      @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.cardService = cardService;
    this.imgIcon = imgIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductServiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductServiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params. Attaching by hand on the
    // next lines lets this method return the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.product_service_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductServiceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before either lookup, so a root of another type throws ClassCastException
      // even when both children exist.
      MaterialCardView cardService = (MaterialCardView) rootView;

      // The lookups run img_icon, then text_title. If only text_title is absent, id is left at
      // R.id.text_title for the message.
      id = R.id.img_icon;
      ShapeableImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ProductServiceListItemBinding((MaterialCardView) rootView, cardService, imgIcon,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
