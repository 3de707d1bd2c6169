/*
 * Binds R.layout.scanned_pkg_list_item to typed fields: the card root, a Chip, an image and four
 * text views. The inflate overloads inflate detached, attach to the parent on request, then call
 * bind. bind searches the six ids in a fixed order and builds the instance only when every one is
 * found. Otherwise it throws a NullPointerException that names the first missing id.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class ScannedPkgListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field and the five below are only assigned from successful lookups in bind, so callers
   * can use them without null checks.
   */
  @NonNull
  public final Chip chipViewAll;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView textChildPackage;

  @NonNull
  public final MaterialTextView textCustomerName;

  @NonNull
  public final MaterialTextView textOrderNum;

  private ScannedPkgListItemBinding(@NonNull MaterialCardView rootView, @NonNull Chip chipViewAll,
      @NonNull AppCompatImageView imgDelete, @NonNull MaterialTextView textAddress,
      @NonNull MaterialTextView textChildPackage, @NonNull MaterialTextView textCustomerName,
      @NonNull MaterialTextView textOrderNum) {
    this.rootView = rootView;
    this.chipViewAll = chipViewAll;
    this.imgDelete = imgDelete;
    this.textAddress = textAddress;
    this.textChildPackage = textChildPackage;
    this.textCustomerName = textCustomerName;
    this.textOrderNum = textOrderNum;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannedPkgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload gives no parent, so the root keeps no container layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannedPkgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the item root itself. The later bind
    // therefore receives the card and not the parent.
    View root = inflater.inflate(R.layout.scanned_pkg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannedPkgListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is chip_view_all, img_delete, text_address, text_child_package,
    // text_customer_name, then text_order_num. If img_delete is the only missing view, the loop
    // breaks on the second step with id set to R.id.img_delete, and the later four lookups never
    // run.
    missingId: {
      id = R.id.chip_view_all;
      Chip chipViewAll = ViewBindings.findChildViewById(rootView, id);
      if (chipViewAll == null) {
        break missingId;
      }

      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.text_address;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_child_package;
      MaterialTextView textChildPackage = ViewBindings.findChildViewById(rootView, id);
      if (textChildPackage == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      MaterialTextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_order_num;
      MaterialTextView textOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNum == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after all six lookups, so a different root type
      // surfaces as ClassCastException here rather than as a missing-id error.
      return new ScannedPkgListItemBinding((MaterialCardView) rootView, chipViewAll, imgDelete,
          textAddress, textChildPackage, textCustomerName, textOrderNum);
    }
    // The stored id is turned into its resource name so the message shows a readable entry instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
