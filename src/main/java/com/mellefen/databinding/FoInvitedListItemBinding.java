/*
 * Binds the fo_invited_list_item layout, a card holding a dial chip, a driver image and two texts
 * for info and an invite number. inflate creates the tree and hands it to bind, which resolves the
 * four children by id in order and builds a holder with final fields. A layout lacking any of them
 * fails in bind with an exception naming the first missing id.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FoInvitedListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as Chip, so bind throws ClassCastException when the btn_dial view is of another class.
   */
  @NonNull
  public final Chip btnDial;

  @NonNull
  public final ShapeableImageView imgDriver;

  @NonNull
  public final MaterialTextView textInfo;

  @NonNull
  public final MaterialTextView textInviteNum;

  /**
   * Only bind calls this, once all four lookups have returned a view.
   */
  private FoInvitedListItemBinding(@NonNull MaterialCardView rootView, @NonNull Chip btnDial,
      @NonNull ShapeableImageView imgDriver, @NonNull MaterialTextView textInfo,
      @NonNull MaterialTextView textInviteNum) {
    this.rootView = rootView;
    this.btnDial = btnDial;
    this.imgDriver = imgDriver;
    this.textInfo = textInfo;
    this.textInviteNum = textInviteNum;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoInvitedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoInvitedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fo_invited_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoInvitedListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if btn_dial and img_driver are found but textInfo is not, the third check
    // breaks with id set to R.id.textInfo and text_invite_num is never looked up.
    missingId: {
      id = R.id.btn_dial;
      Chip btnDial = ViewBindings.findChildViewById(rootView, id);
      if (btnDial == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ShapeableImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.textInfo;
      MaterialTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_invite_num;
      MaterialTextView textInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (textInviteNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a MaterialCardView.
      return new FoInvitedListItemBinding((MaterialCardView) rootView, btnDial, imgDriver, textInfo,
          textInviteNum);
    }
    // The id becomes its full resource name so the message points at the layout entry rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
