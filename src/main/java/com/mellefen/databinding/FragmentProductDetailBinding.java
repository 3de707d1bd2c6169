/*
 * Binds the product detail layout to thirteen typed child views plus its LinearLayout root. The
 * children are a toolbar, an image, title, description and two price texts, an attribute
 * container, add-to-cart and buy buttons, and a quantity stepper made of minus and plus buttons, a
 * count text and a Group. Every entry point ends in bind. bind resolves the children one after
 * another in declaration order and constructs the binding only when all thirteen are found. The
 * first missing one aborts with a NullPointerException naming its ID, so holders of a binding
 * never see a null field.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.mellefen.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final MaterialTextView textDesc;

  @NonNull
  public final MaterialTextView textMrpPrice;

  @NonNull
  public final MaterialTextView textPrice;

  /**
   * This is a nested LinearLayout separate from the root, found by its own ID.
   */
  @NonNull
  public final LinearLayout layoutAttr;

  @NonNull
  public final MaterialButton btnAddCart;

  @NonNull
  public final MaterialButton btnMinusQty;

  @NonNull
  public final MaterialTextView textOrderQty;

  @NonNull
  public final MaterialButton btnPlusQty;

  /**
   * As a ConstraintLayout Group, this sets the visibility of every view it references with one
   * call. It does not hold them as children.
   */
  @NonNull
  public final Group groupOrderQty;

  @NonNull
  public final MaterialButton btnBuy;

  /**
   * Five MaterialTextView and four MaterialButton parameters share types. Reordering them here or
   * in the call from bind would still compile but would bind texts and buttons to the wrong
   * fields.
   */
  private FragmentProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull ImageView imgProduct,
      @NonNull MaterialTextView textTitle,
      @NonNull MaterialTextView textDesc,
      @NonNull MaterialTextView textMrpPrice,
      @NonNull MaterialTextView textPrice,
      @NonNull LinearLayout layoutAttr,
      @NonNull MaterialButton btnAddCart,
      @NonNull MaterialButton btnMinusQty,
      @NonNull MaterialTextView textOrderQty,
      @NonNull MaterialButton btnPlusQty,
      @NonNull Group groupOrderQty,
      @NonNull MaterialButton btnBuy) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgProduct = imgProduct;
    this.textTitle = textTitle;
    this.textDesc = textDesc;
    this.textMrpPrice = textMrpPrice;
    this.textPrice = textPrice;
    this.layoutAttr = layoutAttr;
    this.btnAddCart = btnAddCart;
    this.btnMinusQty = btnMinusQty;
    this.textOrderQty = textOrderQty;
    this.btnPlusQty = btnPlusQty;
    this.groupOrderQty = groupOrderQty;
    this.btnBuy = btnBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. The explicit addView below is the only
    // step that attaches the view.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, and every failure breaks out of the block. After the
    // block, id therefore names the view that stopped binding. For example, if textMrpPrice and
    // btnBuy were both absent, the error would name textMrpPrice, because it is checked earlier.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.img_product;
      // findChildViewById returns null for a missing ID. A view of a different class fails at this
      // assignment with ClassCastException.
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_desc;
      MaterialTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_mrp_price;
      MaterialTextView textMrpPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMrpPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      MaterialTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.layout_attr;
      LinearLayout layoutAttr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttr == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      MaterialButton btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btn_minus_qty;
      MaterialButton btnMinusQty = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusQty == null) {
        break missingId;
      }

      id = R.id.text_order_qty;
      MaterialTextView textOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (textOrderQty == null) {
        break missingId;
      }

      id = R.id.btn_plus_qty;
      MaterialButton btnPlusQty = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusQty == null) {
        break missingId;
      }

      id = R.id.group_order_qty;
      Group groupOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderQty == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order exactly. The cast fails
      // if the layout's root is not a LinearLayout.
      return new FragmentProductDetailBinding((LinearLayout) rootView, toolbar, imgProduct, textTitle, textDesc, textMrpPrice, textPrice, layoutAttr, btnAddCart, btnMinusQty, textOrderQty, btnPlusQty, groupOrderQty, btnBuy);
    }
    // getResourceName gives the package:type/entry form, which is joined to the prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
