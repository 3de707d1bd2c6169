/*
 * Inflates or binds the activity_trip layout and keeps typed references to five children of its
 * FrameLayout root: three text views, a FragmentContainerView and a LinearLayout container. bind
 * looks up the five IDs in a fixed order and builds the binding only when all are present. The
 * first absent one stops the search and is named in a NullPointerException. The two inflate
 * overloads add inflation and optional attachment in front of bind.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;

public final class ActivityTripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelNoConnection;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView textCustomerName;

  @NonNull
  public final TextView textTripNumber;

  @NonNull
  public final LinearLayout tripInfoContainer;

  /**
   * Receives the views in the same order bind finds them, and each is stored once in a final
   * field.
   */
  private ActivityTripBinding(@NonNull FrameLayout rootView, @NonNull TextView labelNoConnection,
      @NonNull FragmentContainerView navHostFragment, @NonNull TextView textCustomerName,
      @NonNull TextView textTripNumber, @NonNull LinearLayout tripInfoContainer) {
    this.rootView = rootView;
    this.labelNoConnection = labelNoConnection;
    this.navHostFragment = navHostFragment;
    this.textCustomerName = textCustomerName;
    this.textTripNumber = textTripNumber;
    this.tripInfoContainer = tripInfoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. The addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // The order is label_no_connection, nav_host_fragment, text_customer_name, text_trip_number,
    // trip_info_container. If only text_trip_number is absent, three lookups succeed and the
    // fourth breaks out with id set to text_trip_number.
    missingId: {
      id = R.id.label_no_connection;
      TextView labelNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (labelNoConnection == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.text_customer_name;
      TextView textCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textCustomerName == null) {
        break missingId;
      }

      id = R.id.text_trip_number;
      TextView textTripNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTripNumber == null) {
        break missingId;
      }

      id = R.id.trip_info_container;
      LinearLayout tripInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripInfoContainer == null) {
        break missingId;
      }

      // The FrameLayout cast requires this layout's root type; any other type throws
      // ClassCastException.
      return new ActivityTripBinding((FrameLayout) rootView, labelNoConnection, navHostFragment,
          textCustomerName, textTripNumber, tripInfoContainer);
    }
    // Turns the failing int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
