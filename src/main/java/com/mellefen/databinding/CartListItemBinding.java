/*
 * Binds the cart list item card: inflate builds the layout and delegates to bind, which looks up
 * eight required children in a fixed order and exposes the root card itself as cardService. The
 * first child not found stops the lookups and raises a NullPointerException naming its ID, so a
 * returned binding never has a null field.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CartListItemBinding implements ViewBinding {
  /**
   * Root card of the item, the same instance as cardService.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnMinusQty;

  @NonNull
  public final MaterialButton btnPlusQty;

  @NonNull
  public final MaterialCardView cardService;

  /**
   * A constraint Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupOrderQty;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final ShapeableImageView imgProduct;

  @NonNull
  public final MaterialTextView textDesc;

  @NonNull
  public final MaterialTextView textOrderQty;

  @NonNull
  public final MaterialTextView textPrice;

  @NonNull
  public final MaterialTextView textTitle;

  private CartListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnMinusQty, @NonNull MaterialButton btnPlusQty,
      @NonNull MaterialCardView cardService, @NonNull Group groupOrderQty,
      @NonNull AppCompatImageView imgDelete, @NonNull ShapeableImageView imgProduct,
      @NonNull MaterialTextView textDesc, @NonNull MaterialTextView textOrderQty,
      @NonNull MaterialTextView textPrice, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.btnMinusQty = btnMinusQty;
    this.btnPlusQty = btnPlusQty;
    this.cardService = cardService;
    this.groupOrderQty = groupOrderQty;
    this.imgDelete = imgDelete;
    this.imgProduct = imgProduct;
    this.textDesc = textDesc;
    this.textOrderQty = textOrderQty;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the returned view is the card root, and addView
    // below attaches it, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both the minus and plus buttons exist but
      // group_order_qty is missing, id is left at R.id.group_order_qty when the break occurs.
      id = R.id.btn_minus_qty;
      MaterialButton btnMinusQty = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusQty == null) {
        break missingId;
      }

      id = R.id.btn_plus_qty;
      MaterialButton btnPlusQty = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusQty == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only the root's descendants, not the
      // root; a non-card root throws ClassCastException here.
      MaterialCardView cardService = (MaterialCardView) rootView;

      id = R.id.group_order_qty;
      Group groupOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderQty == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_product;
      ShapeableImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.text_desc;
      MaterialTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_order_qty;
      MaterialTextView textOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (textOrderQty == null) {
        break missingId;
      }

      id = R.id.text_price;
      MaterialTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Both the root field and cardService receive the same cast root.
      return new CartListItemBinding((MaterialCardView) rootView, btnMinusQty, btnPlusQty,
          cardService, groupOrderQty, imgDelete, imgProduct, textDesc, textOrderQty, textPrice,
          textTitle);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
