/*
 * Binds R.layout.refer_driver_list_item, whose root is a MaterialCardView, to three typed text
 * fields that are found under that root. The inflate overloads pass the inflated root to bind, and
 * bind is the only code that calls the private constructor. Any absent child stops construction
 * with a NullPointerException naming that child's id.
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

public final class ReferDriverListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field and the two below are set only after a successful lookup, so none of them is null
   * on a built instance.
   */
  @NonNull
  public final MaterialTextView textBonus;

  @NonNull
  public final MaterialTextView textCreatedDt;

  @NonNull
  public final MaterialTextView textDriver;

  private ReferDriverListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textBonus, @NonNull MaterialTextView textCreatedDt,
      @NonNull MaterialTextView textDriver) {
    this.rootView = rootView;
    this.textBonus = textBonus;
    this.textCreatedDt = textCreatedDt;
    this.textDriver = textDriver;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferDriverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferDriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching. When attachToParent is true it is added to
    // the parent explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.refer_driver_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferDriverListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These ids are camelCase, textBonus, textCreatedDt and textDriver, unlike the snake_case ids
    // in the other bindings. They are searched in that order, and the first one missing leaves its
    // value in id.
    missingId: {
      id = R.id.textBonus;
      MaterialTextView textBonus = ViewBindings.findChildViewById(rootView, id);
      if (textBonus == null) {
        break missingId;
      }

      id = R.id.textCreatedDt;
      MaterialTextView textCreatedDt = ViewBindings.findChildViewById(rootView, id);
      if (textCreatedDt == null) {
        break missingId;
      }

      id = R.id.textDriver;
      MaterialTextView textDriver = ViewBindings.findChildViewById(rootView, id);
      if (textDriver == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after all three lookups succeed, so
      // missing children are reported ahead of a wrong root type.
      return new ReferDriverListItemBinding((MaterialCardView) rootView, textBonus, textCreatedDt,
          textDriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
