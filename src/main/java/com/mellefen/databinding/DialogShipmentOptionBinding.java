/*
 * Gives typed access to the views of the dialog_shipment_option layout. Its ConstraintLayout root
 * holds a close button, three numbered option cards each with an image and text, three
 * LinearLayout button groups, two status texts and a title. The inflate overloads produce the tree
 * and hand it to bind, which looks up all sixteen children by id and builds the binding only when
 * none is missing. Callers keep the binding, attach getRoot where the dialog is shown, and drive
 * the content through the fields.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogShipmentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialCardView cardOption1;

  @NonNull
  public final MaterialCardView cardOption2;

  @NonNull
  public final MaterialCardView cardOption3;

  /**
   * Ids written in camelCase, such as deliverButtonLayout, keep their spelling as field names,
   * while snake_case ids such as card_option_1 are converted, giving cardOption1.
   */
  @NonNull
  public final LinearLayout deliverButtonLayout;

  /**
   * The three option sets are separate fields rather than an array, so code that treats every
   * option alike has to gather them by their index suffix itself.
   */
  @NonNull
  public final AppCompatImageView imgOption1;

  @NonNull
  public final AppCompatImageView imgOption2;

  @NonNull
  public final AppCompatImageView imgOption3;

  @NonNull
  public final LinearLayout rejectedButtonLayout;

  @NonNull
  public final MaterialTextView successTV;

  @NonNull
  public final MaterialTextView textOption1;

  @NonNull
  public final MaterialTextView textOption2;

  @NonNull
  public final MaterialTextView textOption3;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final MaterialTextView unableTV;

  @NonNull
  public final LinearLayout undeliverButtonLayout;

  /**
   * Arguments follow the alphabetical field order, and six of them share the MaterialTextView
   * type. A swapped argument among those would still compile and bind the wrong view.
   */
  private DialogShipmentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialCardView cardOption1,
      @NonNull MaterialCardView cardOption2, @NonNull MaterialCardView cardOption3,
      @NonNull LinearLayout deliverButtonLayout, @NonNull AppCompatImageView imgOption1,
      @NonNull AppCompatImageView imgOption2, @NonNull AppCompatImageView imgOption3,
      @NonNull LinearLayout rejectedButtonLayout, @NonNull MaterialTextView successTV,
      @NonNull MaterialTextView textOption1, @NonNull MaterialTextView textOption2,
      @NonNull MaterialTextView textOption3, @NonNull MaterialTextView textTitle,
      @NonNull MaterialTextView unableTV, @NonNull LinearLayout undeliverButtonLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardOption1 = cardOption1;
    this.cardOption2 = cardOption2;
    this.cardOption3 = cardOption3;
    this.deliverButtonLayout = deliverButtonLayout;
    this.imgOption1 = imgOption1;
    this.imgOption2 = imgOption2;
    this.imgOption3 = imgOption3;
    this.rejectedButtonLayout = rejectedButtonLayout;
    this.successTV = successTV;
    this.textOption1 = textOption1;
    this.textOption2 = textOption2;
    this.textOption3 = textOption3;
    this.textTitle = textTitle;
    this.unableTV = unableTV;
    this.undeliverButtonLayout = undeliverButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root's layout_ attributes are not turned into layout
   * params; whoever later adds this root to a container supplies them.
   */
  @NonNull
  public static DialogShipmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the method returns the inflated root itself. When
   * attachToParent is true the root is added afterwards, and parent must not be null.
   */
  @NonNull
  public static DialogShipmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shipment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from the same layout; the final cast throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static DialogShipmentOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block, skipping the return and falling through to the
    // error path with id set to the absent view.
    missingId: {
      // Lookups run in field order, so with several ids absent only the first is reported. With
      // both btn_close and deliverButtonLayout missing, the error names btn_close.
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.card_option_1;
      MaterialCardView cardOption1 = ViewBindings.findChildViewById(rootView, id);
      if (cardOption1 == null) {
        break missingId;
      }

      id = R.id.card_option_2;
      MaterialCardView cardOption2 = ViewBindings.findChildViewById(rootView, id);
      if (cardOption2 == null) {
        break missingId;
      }

      id = R.id.card_option_3;
      MaterialCardView cardOption3 = ViewBindings.findChildViewById(rootView, id);
      if (cardOption3 == null) {
        break missingId;
      }

      id = R.id.deliverButtonLayout;
      LinearLayout deliverButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliverButtonLayout == null) {
        break missingId;
      }

      id = R.id.img_option_1;
      AppCompatImageView imgOption1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOption1 == null) {
        break missingId;
      }

      id = R.id.img_option_2;
      AppCompatImageView imgOption2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOption2 == null) {
        break missingId;
      }

      id = R.id.img_option_3;
      AppCompatImageView imgOption3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOption3 == null) {
        break missingId;
      }

      id = R.id.rejectedButtonLayout;
      LinearLayout rejectedButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rejectedButtonLayout == null) {
        break missingId;
      }

      id = R.id.successTV;
      MaterialTextView successTV = ViewBindings.findChildViewById(rootView, id);
      if (successTV == null) {
        break missingId;
      }

      id = R.id.text_option_1;
      MaterialTextView textOption1 = ViewBindings.findChildViewById(rootView, id);
      if (textOption1 == null) {
        break missingId;
      }

      id = R.id.text_option_2;
      MaterialTextView textOption2 = ViewBindings.findChildViewById(rootView, id);
      if (textOption2 == null) {
        break missingId;
      }

      id = R.id.text_option_3;
      MaterialTextView textOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textOption3 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.unableTV;
      MaterialTextView unableTV = ViewBindings.findChildViewById(rootView, id);
      if (unableTV == null) {
        break missingId;
      }

      id = R.id.undeliverButtonLayout;
      LinearLayout undeliverButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (undeliverButtonLayout == null) {
        break missingId;
      }

      return new DialogShipmentOptionBinding((ConstraintLayout) rootView, btnClose, cardOption1,
          cardOption2, cardOption3, deliverButtonLayout, imgOption1, imgOption2, imgOption3,
          rejectedButtonLayout, successTV, textOption1, textOption2, textOption3, textTitle,
          unableTV, undeliverButtonLayout);
    }
    // The int id is turned into its full resource name, ending for example in id/successTV, so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout that lacks any of the sixteen views fails on
    // the first bind rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
