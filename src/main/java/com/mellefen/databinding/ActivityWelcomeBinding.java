/*
 * Binds the activity_welcome layout, exposing its continue button, welcome image and welcome text
 * as typed fields on one object. The inflate methods create the view tree and hand the root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves the three children
 * in turn and either returns a complete binding or throws, so no instance ever holds a null field.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ShapeableImageView imgWelcome;

  @NonNull
  public final MaterialTextView textWelcome;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ShapeableImageView imgWelcome, @NonNull MaterialTextView textWelcome) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgWelcome = imgWelcome;
    this.textWelcome = textWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a container; the result has no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the value it returns is the layout root, which bind
    // needs; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_welcome;
      ShapeableImageView imgWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcome == null) {
        break missingId;
      }

      id = R.id.text_welcome;
      MaterialTextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, matching the rootView
      // field type.
      return new ActivityWelcomeBinding((LinearLayout) rootView, btnContinue, imgWelcome, textWelcome);
    }
    // Only reached after a break, so id is the first of btn_continue, img_welcome and text_welcome
    // that was not found; for example, a missing img_welcome stops the search before text_welcome
    // is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
