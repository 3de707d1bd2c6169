/*
 * Binds the camera UI overlay: inflate creates the layout and delegates to bind, which requires
 * the flash button and view4, looks up the capture and switch buttons without demanding them, and
 * uses the root itself as cameraUiContainer. A missing flash button or view4 aborts with a
 * NullPointerException naming its ID; absent optional buttons leave their fields null, so callers
 * must null-check them.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;

public final class CameraUiContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonFlash;

  /**
   * Null when the layout holds no view with this ID; the same applies to the other three nullable
   * button fields.
   */
  @Nullable
  public final ImageButton cameraCaptureButton;

  @Nullable
  public final ImageButton cameraCaptureButton1;

  @Nullable
  public final AppCompatImageView cameraSwitchButton;

  @Nullable
  public final AppCompatImageView cameraSwitchButton1;

  /**
   * Same object as rootView, exposed under the container's own name.
   */
  @NonNull
  public final ConstraintLayout cameraUiContainer;

  @NonNull
  public final View view4;

  private CameraUiContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonFlash, @Nullable ImageButton cameraCaptureButton,
      @Nullable ImageButton cameraCaptureButton1, @Nullable AppCompatImageView cameraSwitchButton,
      @Nullable AppCompatImageView cameraSwitchButton1,
      @NonNull ConstraintLayout cameraUiContainer, @NonNull View view4) {
    this.rootView = rootView;
    this.buttonFlash = buttonFlash;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraCaptureButton1 = cameraCaptureButton1;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraSwitchButton1 = cameraSwitchButton1;
    this.cameraUiContainer = cameraUiContainer;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but returns the inflated root; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_ui_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraUiContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_flash;
      AppCompatImageView buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      // The capture and switch buttons are optional and may be absent from the layout.
      id = R.id.camera_capture_button;
      // No null check here, so a missing capture button does not break out of the block and only
      // leaves the field null.
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);

      // Looks up the same ID again, so this field receives the same view, or null, as
      // cameraCaptureButton.
      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.camera_switch_button;
      AppCompatImageView cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.camera_switch_button;
      AppCompatImageView cameraSwitchButton1 = ViewBindings.findChildViewById(rootView, id);

      // findChildViewById searches only descendants, so the container that is the root itself is
      // taken by casting rootView rather than by lookup; a root of another type throws
      // ClassCastException.
      ConstraintLayout cameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new CameraUiContainerBinding((ConstraintLayout) rootView, buttonFlash,
          cameraCaptureButton, cameraCaptureButton1, cameraSwitchButton, cameraSwitchButton1,
          cameraUiContainer, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
