/*
 * View binding for the accounts_menu_list_item layout: both inflate methods inflate it and pass
 * the root to bind. bind finds the menu icon and the title by ID and keeps them, with the
 * ConstraintLayout root, in final fields. A layout lacking either view makes bind throw a
 * NullPointerException naming the missing ID instead of returning a partial binding.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.mellefen.R;

public final class AccountsMenuListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMenuIcon;

  @NonNull
  public final MaterialTextView textTitle;

  private AccountsMenuListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgMenuIcon, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.imgMenuIcon = imgMenuIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so layout params still come from parent, then adds the
    // root itself. The one-argument inflate passes a null parent and false; passing true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.accounts_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsMenuListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_menu_icon;
      AppCompatImageView imgMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new AccountsMenuListItemBinding((ConstraintLayout) rootView, imgMenuIcon, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
