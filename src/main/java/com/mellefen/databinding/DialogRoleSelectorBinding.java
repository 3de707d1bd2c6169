/*
 * Gives typed access to the views of the dialog_role_selector layout. Its root is a
 * ConstraintLayout holding two MaterialCardView role cards, each paired with images and title and
 * description text, plus two guidelines and header text. Both inflate overloads build the view
 * tree and pass it to bind, which finds every required child by id before calling the private
 * constructor. An instance therefore exists only when all fourteen children were found, and
 * callers show getRoot and work through the public fields.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogRoleSelectorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardDriverRole;

  @NonNull
  public final MaterialCardView cardVendorRole;

  /**
   * Guidelines draw nothing; they are bound only because they carry ids in the layout and serve as
   * constraint anchors.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ShapeableImageView imgDriver;

  @NonNull
  public final ImageView imgDriverRole;

  @NonNull
  public final ShapeableImageView imgFo;

  @NonNull
  public final ImageView imgFoRole;

  @NonNull
  public final TextView roleSelectDes;

  @NonNull
  public final TextView textDriverDesc;

  @NonNull
  public final TextView textDriverTitle;

  @NonNull
  public final TextView textFoDesc;

  @NonNull
  public final TextView textFoTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been null-checked
   * before it arrives.
   */
  private DialogRoleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardDriverRole, @NonNull MaterialCardView cardVendorRole,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ShapeableImageView imgDriver, @NonNull ImageView imgDriverRole,
      @NonNull ShapeableImageView imgFo, @NonNull ImageView imgFoRole,
      @NonNull TextView roleSelectDes, @NonNull TextView textDriverDesc,
      @NonNull TextView textDriverTitle, @NonNull TextView textFoDesc, @NonNull TextView textFoTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardDriverRole = cardDriverRole;
    this.cardVendorRole = cardVendorRole;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgDriver = imgDriver;
    this.imgDriverRole = imgDriverRole;
    this.imgFo = imgFo;
    this.imgFoRole = imgFoRole;
    this.roleSelectDes = roleSelectDes;
    this.textDriverDesc = textDriverDesc;
    this.textDriverTitle = textDriverTitle;
    this.textFoDesc = textFoDesc;
    this.textFoTitle = textFoTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater so the root's layout_ attributes become real layout
   * params, but attachToRoot stays false so the inflated root, not the parent, comes back.
   * Attaching is then done by hand. With attachToParent true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static DialogRoleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_role_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a child still throws but leaves the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRoleSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: a null lookup breaks past the return with id
    // still holding the view that was absent. Checking therefore stops at the first missing id,
    // and later ids are never examined.
    missingId: {
      id = R.id.card_driver_role;
      // findChildViewById searches the descendants of rootView and does not match rootView itself.
      MaterialCardView cardDriverRole = ViewBindings.findChildViewById(rootView, id);
      if (cardDriverRole == null) {
        break missingId;
      }

      id = R.id.card_vendor_role;
      MaterialCardView cardVendorRole = ViewBindings.findChildViewById(rootView, id);
      if (cardVendorRole == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ShapeableImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.img_driver_role;
      ImageView imgDriverRole = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverRole == null) {
        break missingId;
      }

      id = R.id.img_fo;
      ShapeableImageView imgFo = ViewBindings.findChildViewById(rootView, id);
      if (imgFo == null) {
        break missingId;
      }

      id = R.id.img_fo_role;
      ImageView imgFoRole = ViewBindings.findChildViewById(rootView, id);
      if (imgFoRole == null) {
        break missingId;
      }

      id = R.id.role_select_des;
      TextView roleSelectDes = ViewBindings.findChildViewById(rootView, id);
      if (roleSelectDes == null) {
        break missingId;
      }

      id = R.id.text_driver_desc;
      TextView textDriverDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDriverDesc == null) {
        break missingId;
      }

      id = R.id.text_driver_title;
      TextView textDriverTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDriverTitle == null) {
        break missingId;
      }

      id = R.id.text_fo_desc;
      TextView textFoDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFoDesc == null) {
        break missingId;
      }

      id = R.id.text_fo_title;
      TextView textFoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFoTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogRoleSelectorBinding((ConstraintLayout) rootView, cardDriverRole,
          cardVendorRole, guideEnd, guideStart, imgDriver, imgDriverRole, imgFo, imgFoRole,
          roleSelectDes, textDriverDesc, textDriverTitle, textFoDesc, textFoTitle, textTitle);
    }
    // getResourceName yields the full package:type/entry form, so a missing card_driver_role is
    // reported with a name ending in id/card_driver_role.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a dedicated type, and that is what
    // a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
