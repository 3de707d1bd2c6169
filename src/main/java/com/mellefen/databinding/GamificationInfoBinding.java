/*
 * Binds the gamification info layout to its two buttons. inflate builds the view tree and passes
 * it to bind. bind returns a binding only when both buttons are present under a LinearLayout root,
 * and otherwise throws naming the missing one.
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

public final class GamificationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnToc;

  private GamificationInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnToc) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnToc = btnToc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; with attachToParent true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.gamification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnToc;
      MaterialButton btnToc = ViewBindings.findChildViewById(rootView, id);
      if (btnToc == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast assumes a LinearLayout root.
      return new GamificationInfoBinding((LinearLayout) rootView, btnDone, btnToc);
    }
    // Turns the ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
