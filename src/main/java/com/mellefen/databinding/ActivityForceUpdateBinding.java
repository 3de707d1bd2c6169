/*
 * Turns the activity_force_update layout into an object with final, typed references to five child
 * views under a LinearLayout root: a button, a card, a constraint container and two text views.
 * Inflation goes through bind, which stops with a NullPointerException naming the first ID it
 * cannot find. A binding that is returned therefore has every field set.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final MaterialTextView textProgress;

  @NonNull
  public final MaterialTextView textSubTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, and the fields never change afterward.
   */
  private ActivityForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnUpdate, @NonNull MaterialCardView layoutFooter, @NonNull ConstraintLayout mainContainer, @NonNull MaterialTextView textProgress, @NonNull MaterialTextView textSubTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.layoutFooter = layoutFooter;
    this.mainContainer = mainContainer;
    this.textProgress = textProgress;
    this.textSubTitle = textSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated layout root, not the parent, and
    // that root is what bind needs. Attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // Lookups run in the order btn_update, layout_footer, main_container, text_progress,
    // text_sub_title. If layout_footer and text_progress are both absent, the break happens at
    // layout_footer and only that ID is reported.
    missingId: {
      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.text_progress;
      MaterialTextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_sub_title;
      MaterialTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityForceUpdateBinding((LinearLayout) rootView, btnUpdate, layoutFooter, mainContainer, textProgress, textSubTitle);
    }
    // getResourceName turns the int ID back into its package:type/entry name, such as one ending
    // in id/btn_update, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
