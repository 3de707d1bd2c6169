/*
 * Binds the trip_create_list_item layout, a MaterialCardView root holding an image and two text
 * views, into final fields. Either inflate overload builds the tree and passes it to bind. Bind
 * exposes the root itself as cardDriverRole, finds the three children by id and throws on the
 * first one missing.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class TripCreateListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, since bind casts the root instead of looking it up.
   */
  @NonNull
  public final MaterialCardView cardDriverRole;

  @NonNull
  public final ShapeableImageView imgOption;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private TripCreateListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardDriverRole, @NonNull ShapeableImageView imgOption,
      @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardDriverRole = cardDriverRole;
    this.imgOption = imgOption;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripCreateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCreateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutParams come from its type; attaching is done by hand below
    // and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.trip_create_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCreateListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      // Casting the root cannot break out and can only fail with ClassCastException; id is first
      // set for imgOption.
      MaterialCardView cardDriverRole = (MaterialCardView) rootView;

      id = R.id.imgOption;
      ShapeableImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new TripCreateListItemBinding((MaterialCardView) rootView, cardDriverRole, imgOption,
          textDesc, textTitle);
    }
    // Reached by break only; id names the first of imgOption, textDesc and textTitle not found,
    // e.g. R.id.textDesc when the image is present but the description is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
