/*
 * Gives typed access to the views of lang_selection_list_item: a MaterialCardView root holding two
 * MaterialTextViews and an AppCompatImageView. inflate builds the tree, and bind resolves
 * text_sub_title, text_title and tickImage in that order. bind returns a binding only if all three
 * exist.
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
import com.google.android.material.textview.MaterialTextView;

public final class LangSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textSubTitle;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final AppCompatImageView tickImage;

  private LangSelectionListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textSubTitle, @NonNull MaterialTextView textTitle,
      @NonNull AppCompatImageView tickImage) {
    this.rootView = rootView;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LangSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards, so the value handed to bind is the card
    // itself even when a parent is supplied.
    View root = inflater.inflate(R.layout.lang_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangSelectionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_sub_title;
      MaterialTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tickImage;
      AppCompatImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      return new LangSelectionListItemBinding((MaterialCardView) rootView, textSubTitle, textTitle,
          tickImage);
    }
    // Reached only through a break. getResourceName turns the stored integer ID into its full
    // resource name so the message is readable. The failure is thrown as NullPointerException
    // rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
