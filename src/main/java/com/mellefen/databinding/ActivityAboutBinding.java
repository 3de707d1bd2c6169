/*
 * View binding for the activity_about layout: inflate passes the inflated root to bind. bind finds
 * the toolbar, app image, version text and licenses text view by ID and keeps them, with the
 * LinearLayout root, in final fields. It checks the four views in field order and throws a
 * NullPointerException for the first one missing.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.mellefen.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView imgApp;

  @NonNull
  public final MaterialTextView textVersion;

  @NonNull
  public final MaterialTextView btnLicenses;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView imgApp, @NonNull MaterialTextView textVersion, @NonNull MaterialTextView btnLicenses) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgApp = imgApp;
    this.textVersion = textVersion;
    this.btnLicenses = btnLicenses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, for a caller that attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views under the root, not the root itself.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.img_app;
      AppCompatImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      // E.g. with no text_version view, toolbar and imgApp are found and id stays
      // R.id.text_version, so the error names that ID and btn_licenses is never looked up.
      id = R.id.text_version;
      MaterialTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.btn_licenses;
      MaterialTextView btnLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnLicenses == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, toolbar, imgApp, textVersion, btnLicenses);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
