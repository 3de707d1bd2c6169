/*
 * Binds R.layout.sku_list_item to typed fields: a ConstraintLayout root, a return button, a
 * heading reference and three text views. inflate creates the tree detached, attaches it on
 * request, then calls bind. bind checks btn_return, casts the root, then checks the three text
 * ids, and throws a NullPointerException naming the first absent id.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SkuListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReturn;

  /**
   * This is not a separate child. bind assigns it the root cast to ConstraintLayout, so heading
   * and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout heading;

  @NonNull
  public final MaterialTextView textName;

  @NonNull
  public final MaterialTextView textPrice;

  @NonNull
  public final MaterialTextView textQuantity;

  private SkuListItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnReturn,
      @NonNull ConstraintLayout heading, @NonNull MaterialTextView textName,
      @NonNull MaterialTextView textPrice, @NonNull MaterialTextView textQuantity) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.heading = heading;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textQuantity = textQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the result is the item root. addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.sku_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_return;
      MaterialButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing btn_return is reported first, but a
      // non-ConstraintLayout root throws ClassCastException before textName is checked.
      ConstraintLayout heading = (ConstraintLayout) rootView;

      // These text ids are camelCase, textName, textPrice and textQuantity. If textPrice is the
      // first one absent, id is left at R.id.textPrice for the message.
      id = R.id.textName;
      MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPrice;
      MaterialTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textQuantity;
      MaterialTextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      // rootView is cast again here, which gives the same object already held in heading.
      return new SkuListItemBinding((ConstraintLayout) rootView, btnReturn, heading, textName,
          textPrice, textQuantity);
    }
    // getResourceName converts the int in id to its package:id/entry name, so the message
    // identifies the exact child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
