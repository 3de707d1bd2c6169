/*
 * Binds the offline_pod_list_item layout, rooted in a MaterialCardView, to four MaterialTextView
 * fields for count, date-time, order number and status. Callers either inflate the layout through
 * inflate or pass an already inflated root to bind. Both paths meet in bind, which finds the four
 * children in a fixed order and constructs the binding only when all are present.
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
import com.google.android.material.textview.MaterialTextView;

public final class OfflinePodListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textCount;

  @NonNull
  public final MaterialTextView textDateTime;

  @NonNull
  public final MaterialTextView textOrderNum;

  @NonNull
  public final MaterialTextView textStatus;

  private OfflinePodListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textCount, @NonNull MaterialTextView textDateTime,
      @NonNull MaterialTextView textOrderNum, @NonNull MaterialTextView textStatus) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textDateTime = textDateTime;
    this.textOrderNum = textOrderNum;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflinePodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflinePodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for the root's layout params only. The child is attached by
    // addView below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.offline_pod_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflinePodListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each lookup bail out with a single break. Since id is reassigned
    // before every lookup, the statement after the block always sees the ID that failed.
    missingId: {
      id = R.id.text_count;
      MaterialTextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      MaterialTextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_order_num;
      MaterialTextView textOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNum == null) {
        break missingId;
      }

      id = R.id.text_status;
      MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the view passed in to be a MaterialCardView,
      // as the inflated layout's root is.
      return new OfflinePodListItemBinding((MaterialCardView) rootView, textCount, textDateTime,
          textOrderNum, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
