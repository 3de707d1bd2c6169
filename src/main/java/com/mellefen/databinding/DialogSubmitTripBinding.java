/*
 * Gives typed access to the four views of the dialog_submit_trip layout under a FrameLayout root:
 * a MaterialCardView, payment text, a rating bar and a submit button. inflate builds the tree, and
 * bind finds each child by id before the private constructor runs, so every field is non-null once
 * a binding exists.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogSubmitTripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView addressDialog;

  @NonNull
  public final MaterialTextView paymentText;

  /**
   * AppCompatRatingBar is a RatingBar, so the chosen rating is read from it through getRating.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final MaterialButton submit;

  private DialogSubmitTripBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView addressDialog, @NonNull MaterialTextView paymentText,
      @NonNull AppCompatRatingBar ratingBar, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.addressDialog = addressDialog;
    this.paymentText = paymentText;
    this.ratingBar = ratingBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the layout_ attributes on the FrameLayout root are dropped and the
   * caller decides its size when placing it.
   */
  @NonNull
  public static DialogSubmitTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_submit_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first null; id then holds that view's id, and the code jumps past
    // the return to the exception.
    missingId: {
      id = R.id.addressDialog;
      MaterialCardView addressDialog = ViewBindings.findChildViewById(rootView, id);
      if (addressDialog == null) {
        break missingId;
      }

      id = R.id.payment_text;
      MaterialTextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new DialogSubmitTripBinding((FrameLayout) rootView, addressDialog, paymentText,
          ratingBar, submit);
    }
    // A missing ratingBar, for instance, yields a message ending in id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
