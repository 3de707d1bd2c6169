/*
 * Binds the order_history_list_item layout, whose root is a MaterialCardView, to six child views:
 * a ConstraintLayout container and five MaterialTextView fields. The inflate overloads create the
 * view tree and pass it to bind. bind looks up the children by ID in a fixed order, stops at the
 * first one absent and raises an exception that names it. A successful bind yields an instance
 * whose fields are final, so it describes one view tree for its whole life.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class OrderHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView textBrand;

  @NonNull
  public final MaterialTextView textDateTime;

  @NonNull
  public final MaterialTextView textProduct;

  @NonNull
  public final MaterialTextView textStatus;

  private OrderHistoryListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout linearLayout4, @NonNull MaterialTextView materialTextView,
      @NonNull MaterialTextView textBrand, @NonNull MaterialTextView textDateTime,
      @NonNull MaterialTextView textProduct, @NonNull MaterialTextView textStatus) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.materialTextView = materialTextView;
    this.textBrand = textBrand;
    this.textDateTime = textDateTime;
    this.textProduct = textProduct;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_list_item, parent, false);
    // Attaching happens here, after inflation with attachToRoot false, so the bound root is the
    // item itself whether or not it was attached. Parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.linearLayout4;
      // findChildViewById returns the view as the declared variable type, so a view with this ID
      // that is not a ConstraintLayout fails with ClassCastException at this assignment.
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.text_brand;
      MaterialTextView textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      MaterialTextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_product;
      MaterialTextView textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      id = R.id.text_status;
      MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which keeps the @NonNull contract on
      // every field.
      return new OrderHistoryListItemBinding((MaterialCardView) rootView, linearLayout4,
          materialTextView, textBrand, textDateTime, textProduct, textStatus);
    }
    // For example, if text_brand is missing, linearLayout4 and materialTextView were already
    // found. The break leaves id at R.id.text_brand, and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
