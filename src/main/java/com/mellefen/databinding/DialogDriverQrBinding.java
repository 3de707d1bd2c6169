/*
 * Holds typed references to the views of the dialog_driver_qr layout: a button, an image view, a
 * circular progress indicator, a title and a handle view, under a MaterialCardView root. inflate
 * creates the tree and passes the root to bind, which looks up the five children and builds the
 * binding only when all are found.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Class representing ViewBinding object for dialog_driver_qr.xml
 */
public final class DialogDriverQrBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView driverId;

  @NonNull
  public final CircularProgressIndicator progressImage;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final View viewStick;

  /**
   * Called only from bind with values already checked for null; the fields it sets are final.
   */
  private DialogDriverQrBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull AppCompatImageView driverId, @NonNull CircularProgressIndicator progressImage,
      @NonNull MaterialTextView textTitle, @NonNull View viewStick) {
    this.rootView = rootView;
    this.button = button;
    this.driverId = driverId;
    this.progressImage = progressImage;
    this.textTitle = textTitle;
    this.viewStick = viewStick;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attaching happens through addView when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_driver_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the root stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogDriverQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.driverId;
      AppCompatImageView driverId = ViewBindings.findChildViewById(rootView, id);
      if (driverId == null) {
        break missingId;
      }

      id = R.id.progress_image;
      CircularProgressIndicator progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      // This lookup uses R.id.text_title, and a root whose title carries any other ID makes bind
      // fail here.
      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_stick;
      View viewStick = ViewBindings.findChildViewById(rootView, id);
      if (viewStick == null) {
        break missingId;
      }

      // Requires a MaterialCardView root; any other root type throws ClassCastException at this
      // cast.
      return new DialogDriverQrBinding((MaterialCardView) rootView, button, driverId,
          progressImage, textTitle, viewStick);
    }
    // If button and driverId are found but progress_image is not, id is R.id.progress_image here
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
