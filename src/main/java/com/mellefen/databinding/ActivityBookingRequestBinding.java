/*
 * Binds the booking request layout's views to typed final fields so callers can reach them without
 * repeated lookups. Both inflate overloads build the tree from R.layout.activity_booking_request
 * and pass its root to bind. bind searches for twenty-four child views by ID in a fixed order and
 * only then calls the private constructor. The first lookup that returns null ends the search with
 * a NullPointerException naming that view, so a returned binding never holds a null view. getRoot
 * hands back the root that was given to bind.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityBookingRequestBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout because bind casts the root to that class. A layout
   * with another root class fails there with a ClassCastException, but only after all child
   * lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton acceptBtn;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final MaterialCardView cardAction;

  /**
   * A ConstraintLayout Group is itself a View, so bind finds it by ID and requires it just like
   * the visible widgets.
   */
  @NonNull
  public final Group grpLabour;

  @NonNull
  public final ShapeableImageView imgCustomer;

  @NonNull
  public final AppCompatImageView imgDrop;

  @NonNull
  public final AppCompatImageView imgLabour;

  @NonNull
  public final AppCompatImageView imgPickUp;

  @NonNull
  public final AppCompatImageView imgPickUpDate;

  @NonNull
  public final AppCompatImageView imgStops;

  @NonNull
  public final TextView labelAction;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final MaterialDivider lineStop;

  @NonNull
  public final CircularProgressIndicator progressDuration;

  @NonNull
  public final TextView textCustomer;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final MaterialTextView textDrop;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textLabour;

  @NonNull
  public final MaterialTextView textPickUp;

  @NonNull
  public final TextView textPickUpDate;

  @NonNull
  public final TextView textStops;

  /**
   * Private, so bind is the only way to build a binding, and every field comes from one tree whose
   * lookups all passed.
   */
  private ActivityBookingRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton acceptBtn, @NonNull MaterialButton btnReject,
      @NonNull MaterialCardView cardAction, @NonNull Group grpLabour,
      @NonNull ShapeableImageView imgCustomer, @NonNull AppCompatImageView imgDrop,
      @NonNull AppCompatImageView imgLabour, @NonNull AppCompatImageView imgPickUp,
      @NonNull AppCompatImageView imgPickUpDate, @NonNull AppCompatImageView imgStops,
      @NonNull TextView labelAction, @NonNull TextView labelDuration,
      @NonNull ConstraintLayout layoutAction, @NonNull ConstraintLayout layoutAddress,
      @NonNull MaterialDivider lineStop, @NonNull CircularProgressIndicator progressDuration,
      @NonNull TextView textCustomer, @NonNull TextView textDistance,
      @NonNull MaterialTextView textDrop, @NonNull TextView textDuration,
      @NonNull TextView textLabour, @NonNull MaterialTextView textPickUp,
      @NonNull TextView textPickUpDate, @NonNull TextView textStops) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.btnReject = btnReject;
    this.cardAction = cardAction;
    this.grpLabour = grpLabour;
    this.imgCustomer = imgCustomer;
    this.imgDrop = imgDrop;
    this.imgLabour = imgLabour;
    this.imgPickUp = imgPickUp;
    this.imgPickUpDate = imgPickUpDate;
    this.imgStops = imgStops;
    this.labelAction = labelAction;
    this.labelDuration = labelDuration;
    this.layoutAction = layoutAction;
    this.layoutAddress = layoutAddress;
    this.lineStop = lineStop;
    this.progressDuration = progressDuration;
    this.textCustomer = textCustomer;
    this.textDistance = textDistance;
    this.textDrop = textDrop;
    this.textDuration = textDuration;
    this.textLabour = textLabour;
    this.textPickUp = textPickUp;
    this.textPickUpDate = textPickUpDate;
    this.textStops = textStops;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root comes back detached and the caller
   * must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityBookingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because when it is true the inflater returns the parent
    // rather than the new view. parent only supplies layout params for the root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_booking_request, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already left inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. ViewBindings.findChildViewById searches
   * the views below rootView and returns null when none has the ID. Its generic result is cast to
   * each local's declared type on assignment, so a view with the right ID but a different class
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActivityBookingRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // The only normal exit is the return at the end of this block, and every break falls through
    // to the throw below. For example, if acceptBtn is found but btnReject is not, id still holds
    // R.id.btnReject at the break, and the remaining twenty-two views are never looked up.
    missingId: {
      id = R.id.acceptBtn;
      MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.cardAction;
      MaterialCardView cardAction = ViewBindings.findChildViewById(rootView, id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.grpLabour;
      Group grpLabour = ViewBindings.findChildViewById(rootView, id);
      if (grpLabour == null) {
        break missingId;
      }

      id = R.id.imgCustomer;
      ShapeableImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.imgDrop;
      AppCompatImageView imgDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.imgLabour;
      AppCompatImageView imgLabour = ViewBindings.findChildViewById(rootView, id);
      if (imgLabour == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      AppCompatImageView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      id = R.id.imgPickUpDate;
      AppCompatImageView imgPickUpDate = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUpDate == null) {
        break missingId;
      }

      id = R.id.imgStops;
      AppCompatImageView imgStops = ViewBindings.findChildViewById(rootView, id);
      if (imgStops == null) {
        break missingId;
      }

      id = R.id.labelAction;
      TextView labelAction = ViewBindings.findChildViewById(rootView, id);
      if (labelAction == null) {
        break missingId;
      }

      id = R.id.labelDuration;
      TextView labelDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.line_stop;
      MaterialDivider lineStop = ViewBindings.findChildViewById(rootView, id);
      if (lineStop == null) {
        break missingId;
      }

      id = R.id.progressDuration;
      CircularProgressIndicator progressDuration = ViewBindings.findChildViewById(rootView, id);
      if (progressDuration == null) {
        break missingId;
      }

      id = R.id.textCustomer;
      TextView textCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textCustomer == null) {
        break missingId;
      }

      id = R.id.textDistance;
      TextView textDistance = ViewBindings.findChildViewById(rootView, id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textDrop;
      MaterialTextView textDrop = ViewBindings.findChildViewById(rootView, id);
      if (textDrop == null) {
        break missingId;
      }

      id = R.id.textDuration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.textLabour;
      TextView textLabour = ViewBindings.findChildViewById(rootView, id);
      if (textLabour == null) {
        break missingId;
      }

      id = R.id.textPickUp;
      MaterialTextView textPickUp = ViewBindings.findChildViewById(rootView, id);
      if (textPickUp == null) {
        break missingId;
      }

      id = R.id.textPickUpDate;
      TextView textPickUpDate = ViewBindings.findChildViewById(rootView, id);
      if (textPickUpDate == null) {
        break missingId;
      }

      id = R.id.textStops;
      TextView textStops = ViewBindings.findChildViewById(rootView, id);
      if (textStops == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null, so each constructor argument
      // is a view of this one tree.
      return new ActivityBookingRequestBinding((CoordinatorLayout) rootView, acceptBtn, btnReject,
          cardAction, grpLabour, imgCustomer, imgDrop, imgLabour, imgPickUp, imgPickUpDate,
          imgStops, labelAction, labelDuration, layoutAction, layoutAddress, lineStop,
          progressDuration, textCustomer, textDistance, textDrop, textDuration, textLabour,
          textPickUp, textPickUpDate, textStops);
    }
    // Resources.getResourceName turns the numeric ID into a full name of the form
    // package:type/entry, such as the id entry line_stop for the field lineStop. The message
    // therefore matches the layout's ID rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is this fixed prefix joined to that name, and a missing view surfaces to callers
    // as a NullPointerException, not a resource or cast error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
