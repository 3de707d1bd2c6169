/*
 * Binds the trip_stats_widget layout, a RelativeLayout root holding five TextViews, to typed
 * fields. The inflate overloads inflate the layout and call bind, which finds each TextView by id
 * in a fixed order and builds the binding only when all five exist. Otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;

public final class TripStatsWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView widgetCustomerName;

  @NonNull
  public final TextView widgetTripDistance;

  @NonNull
  public final TextView widgetTripDuration;

  @NonNull
  public final TextView widgetTripNumber;

  @NonNull
  public final TextView widgetTripStatus;

  /**
   * Private, so only bind constructs instances, after every lookup has succeeded.
   */
  private TripStatsWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView widgetCustomerName, @NonNull TextView widgetTripDistance,
      @NonNull TextView widgetTripDuration, @NonNull TextView widgetTripNumber,
      @NonNull TextView widgetTripStatus) {
    this.rootView = rootView;
    this.widgetCustomerName = widgetCustomerName;
    this.widgetTripDistance = widgetTripDistance;
    this.widgetTripDuration = widgetTripDuration;
    this.widgetTripNumber = widgetTripNumber;
    this.widgetTripStatus = widgetTripStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripStatsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripStatsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the RelativeLayout root; attaching happens just
    // below when requested.
    View root = inflater.inflate(R.layout.trip_stats_widget, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripStatsWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break lands on the throw with id naming the failed lookup; e.g. if only widgetTripStatus
    // is absent, the first four succeed and id equals R.id.widgetTripStatus.
    missingId: {
      id = R.id.widgetCustomerName;
      TextView widgetCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (widgetCustomerName == null) {
        break missingId;
      }

      id = R.id.widgetTripDistance;
      TextView widgetTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (widgetTripDistance == null) {
        break missingId;
      }

      id = R.id.widgetTripDuration;
      TextView widgetTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (widgetTripDuration == null) {
        break missingId;
      }

      id = R.id.widgetTripNumber;
      TextView widgetTripNumber = ViewBindings.findChildViewById(rootView, id);
      if (widgetTripNumber == null) {
        break missingId;
      }

      id = R.id.widgetTripStatus;
      TextView widgetTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (widgetTripStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new TripStatsWidgetBinding((RelativeLayout) rootView, widgetCustomerName,
          widgetTripDistance, widgetTripDuration, widgetTripNumber, widgetTripStatus);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
