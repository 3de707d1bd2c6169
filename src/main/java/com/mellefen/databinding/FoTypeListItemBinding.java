/*
 * Holds typed references to the views of the fo_type_list_item layout: a card root and two text
 * views. Inflation passes the new root to bind, which checks that both text views exist before
 * building the binding and otherwise throws with the missing id's name.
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

public final class FoTypeListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by a child lookup.
   */
  @NonNull
  public final MaterialCardView cardDriverRole;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private FoTypeListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardDriverRole, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardDriverRole = cardDriverRole;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attaching happens on the next lines, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fo_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoTypeListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root needs no search and cannot be missing, so no id is recorded for it; a root that
      // is not a MaterialCardView throws ClassCastException here.
      MaterialCardView cardDriverRole = (MaterialCardView) rootView;

      id = R.id.textDesc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      // Checked after textDesc, so if both are absent the error names textDesc.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FoTypeListItemBinding((MaterialCardView) rootView, cardDriverRole, textDesc,
          textTitle);
    }
    // id here is always the one whose lookup failed, since every break follows an assignment to
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
