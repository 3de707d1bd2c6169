/*
 * Binds the in_app_grid_list_item layout, whose root is a MaterialCardView, to fields for two
 * image views and two text views. The inflate methods create the tree and hand it to bind. bind
 * looks the children up one by one and builds the object only when all four are found, so every
 * public field is non-null afterwards. inAppGridItem and the private root refer to the same card.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;

public final class InAppGridListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgLink;

  @NonNull
  public final MaterialCardView inAppGridItem;

  @NonNull
  public final AppCompatTextView textShortDesc;

  @NonNull
  public final AppCompatTextView textTitle;

  private InAppGridListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgHeader, @NonNull AppCompatImageView imgLink,
      @NonNull MaterialCardView inAppGridItem, @NonNull AppCompatTextView textShortDesc,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgLink = imgLink;
    this.inAppGridItem = inAppGridItem;
    this.textShortDesc = textShortDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_app_grid_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppGridListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first view that was
    // not found. For example, if img_header exists but img_link does not, bind stops there and
    // reports img_link without checking the text views.
    missingId: {
      id = R.id.img_header;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_link;
      AppCompatImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      // The card is the root itself rather than a child, so it is taken by casting rootView. A
      // root of another type raises ClassCastException.
      MaterialCardView inAppGridItem = (MaterialCardView) rootView;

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

      return new InAppGridListItemBinding((MaterialCardView) rootView, imgHeader, imgLink,
          inAppGridItem, textShortDesc, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
