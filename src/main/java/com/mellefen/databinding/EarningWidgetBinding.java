/*
 * Binds the earning_widget layout, a LinearLayout holding three TextViews for a title, an amount
 * and a date range. bind finds each by id and keeps them in final fields; inflate creates the tree
 * and then hands it to bind.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;

public final class EarningWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three text fields are plain TextView types, so any TextView subclass under these ids
   * passes the cast in bind.
   */
  @NonNull
  public final TextView appwidgetAmount;

  @NonNull
  public final TextView appwidgetDateRange;

  @NonNull
  public final TextView appwidgetTitle;

  private EarningWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetAmount,
      @NonNull TextView appwidgetDateRange, @NonNull TextView appwidgetTitle) {
    this.rootView = rootView;
    this.appwidgetAmount = appwidgetAmount;
    this.appwidgetDateRange = appwidgetDateRange;
    this.appwidgetTitle = appwidgetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.earning_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return with id set to the failed lookup; if appwidget_amount is
    // missing, the other two ids are never checked.
    missingId: {
      id = R.id.appwidget_amount;
      TextView appwidgetAmount = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetAmount == null) {
        break missingId;
      }

      id = R.id.appwidget_date_range;
      TextView appwidgetDateRange = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDateRange == null) {
        break missingId;
      }

      id = R.id.appwidget_title;
      TextView appwidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new EarningWidgetBinding((LinearLayout) rootView, appwidgetAmount, appwidgetDateRange,
          appwidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
