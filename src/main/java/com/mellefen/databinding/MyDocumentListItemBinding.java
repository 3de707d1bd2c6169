/*
 * Binds a document list row whose root is a MaterialCardView, exposing a constraint barrier, an
 * upload icon, the document image, the item's ConstraintLayout container and two text labels. The
 * root card is also exposed as cardView. bind looks up two children, then takes cardView from the
 * root by cast and resolves the remaining four by id. It throws with the name of the first absent
 * id. Both inflate overloads finish through bind, so every instance holds eight non-null views.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class MyDocumentListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout helper view; it is found by id like any other child and must be present for
   * bind to succeed.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ShapeableImageView btnUpload;

  /**
   * Refers to the same card as rootView, not to a child view.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView imgDocument;

  /**
   * The inner ConstraintLayout found under the root card, separate from the card itself.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final MaterialTextView textDocName;

  @NonNull
  public final MaterialTextView textStatus;

  private MyDocumentListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier2, @NonNull ShapeableImageView btnUpload,
      @NonNull MaterialCardView cardView, @NonNull ShapeableImageView imgDocument,
      @NonNull ConstraintLayout itemContainer, @NonNull MaterialTextView textDocName,
      @NonNull MaterialTextView textStatus) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnUpload = btnUpload;
    this.cardView = cardView;
    this.imgDocument = imgDocument;
    this.itemContainer = itemContainer;
    this.textDocName = textDocName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the card root that bind casts. With
    // attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.my_document_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDocumentListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier2;
      // Checked first, so with barrier2 and textStatus both absent the message names barrier2.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      ShapeableImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // The root is cast only after barrier2 and btn_upload are found. So a root that is not a
      // card but has those two children fails here with ClassCastException, while a root lacking
      // either child is reported by id first.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The remaining lookups run in field order after the root cast.
      id = R.id.img_document;
      ShapeableImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgDocument == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.textDocName;
      MaterialTextView textDocName = ViewBindings.findChildViewById(rootView, id);
      if (textDocName == null) {
        break missingId;
      }

      id = R.id.textStatus;
      MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // rootView and cardView are passed as one object, so getRoot() and cardView return the same
      // card.
      return new MyDocumentListItemBinding((MaterialCardView) rootView, barrier2, btnUpload,
          cardView, imgDocument, itemContainer, textDocName, textStatus);
    }
    // Reached only by a break, so id names the last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
