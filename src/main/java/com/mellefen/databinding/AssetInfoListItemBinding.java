/*
 * Binds the asset_info_list_item layout, a card holding an add-more button, a nested list of
 * references and a title. Inflation goes through the inflate methods, which pass the created root
 * to bind, and bind can also wrap a root created elsewhere. bind looks up the three children in
 * order, returning a filled binding or throwing on the first one it cannot find.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AssetInfoListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddMore;

  /**
   * Only the RecyclerView itself is bound here; bind sets neither an adapter nor a layout manager,
   * so those are left to the caller.
   */
  @NonNull
  public final RecyclerView rvReference;

  @NonNull
  public final MaterialTextView textTitle;

  private AssetInfoListItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnAddMore, @NonNull RecyclerView rvReference, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.rvReference = rvReference;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the card is not attached during inflation; the parent only contributes
    // layout params, and attaching follows below when requested.
    View root = inflater.inflate(R.layout.asset_info_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetInfoListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_add_more;
      MaterialButton btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.rv_reference;
      RecyclerView rvReference = ViewBindings.findChildViewById(rootView, id);
      if (rvReference == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The card view is the layout root, so rootView is cast to MaterialCardView and getRoot
      // returns that type.
      return new AssetInfoListItemBinding((MaterialCardView) rootView, btnAddMore, rvReference, textTitle);
    }
    // Built only after a break, so the message names the first of btn_add_more, rv_reference and
    // text_title that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
