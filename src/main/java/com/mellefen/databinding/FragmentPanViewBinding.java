/*
 * Gives typed access to the eleven views of the fragment_pan_view layout, whose root is a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind checks each id in
 * turn, throws naming the first absent one, and builds the object only once all are found, so no
 * field of a built object is null.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPanViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the same view that was inflated or passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnPan;

  @NonNull
  public final MaterialButton btnRefresh;

  /**
   * Guidelines are invisible anchors that other views in a ConstraintLayout are constrained to;
   * they are held here like any other child.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialTextView labelNoPermission;

  /**
   * A nested ConstraintLayout inside the root, looked up by id like the other children rather than
   * taken as the root.
   */
  @NonNull
  public final ConstraintLayout layoutDocument;

  @NonNull
  public final MaterialTextView textHint;

  @NonNull
  public final MaterialTextView textStage;

  @NonNull
  public final MaterialTextView textStatus;

  @NonNull
  public final MaterialTextView toolbarTitle;

  private FragmentPanViewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnPan, @NonNull MaterialButton btnRefresh,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialTextView labelNoPermission, @NonNull ConstraintLayout layoutDocument,
      @NonNull MaterialTextView textHint, @NonNull MaterialTextView textStage,
      @NonNull MaterialTextView textStatus, @NonNull MaterialTextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPan = btnPan;
    this.btnRefresh = btnRefresh;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelNoPermission = labelNoPermission;
    this.layoutDocument = layoutDocument;
    this.textHint = textHint;
    this.textStage = textStage;
    this.textStatus = textStatus;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither gives the root layout parameters from a parent nor attaches it.
   */
  @NonNull
  public static FragmentPanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentPanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when requested, addView does it afterwards, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_pan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports the view that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first absent view ends the search, so if both
      // btn_pan and text_hint were missing only btn_pan would be named.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pan;
      MaterialButton btnPan = ViewBindings.findChildViewById(rootView, id);
      if (btnPan == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.label_no_permission;
      MaterialTextView labelNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (labelNoPermission == null) {
        break missingId;
      }

      id = R.id.layout_document;
      ConstraintLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.text_hint;
      MaterialTextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_stage;
      MaterialTextView textStage = ViewBindings.findChildViewById(rootView, id);
      if (textStage == null) {
        break missingId;
      }

      id = R.id.text_status;
      MaterialTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the given root isn't a ConstraintLayout, even with
      // all eleven children present.
      return new FragmentPanViewBinding((ConstraintLayout) rootView, btnBack, btnPan, btnRefresh,
          guidelineEnd, guidelineStart, labelNoPermission, layoutDocument, textHint, textStage,
          textStatus, toolbarTitle);
    }
    // Resolves the numeric id to its full resource name for the message; getResourceName itself
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
