/*
 * Exposes seven named children of the dialog_pod_capture layout as typed final fields: two
 * buttons, two guidelines, two labels and a RecyclerView, all under a MaterialCardView root. Both
 * inflate overloads end in bind, which checks the children one by one in declaration order. bind
 * builds the binding only when all seven are present; otherwise it throws, naming the first absent
 * id. The binding holds references only and adds no behaviour to the views.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogPodCaptureBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddPod;

  @NonNull
  public final MaterialButton btnUpload;

  /**
   * Guidelines are bound like any other child, so a layout without guide_begin fails bind even
   * though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guideBegin;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final MaterialTextView labelPod;

  @NonNull
  public final MaterialTextView labelSubTitle;

  @NonNull
  public final RecyclerView rvPod;

  private DialogPodCaptureBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddPod, @NonNull MaterialButton btnUpload,
      @NonNull Guideline guideBegin, @NonNull Guideline guideEnd,
      @NonNull MaterialTextView labelPod, @NonNull MaterialTextView labelSubTitle,
      @NonNull RecyclerView rvPod) {
    this.rootView = rootView;
    this.btnAddPod = btnAddPod;
    this.btnUpload = btnUpload;
    this.guideBegin = guideBegin;
    this.guideEnd = guideEnd;
    this.labelPod = labelPod;
    this.labelSubTitle = labelSubTitle;
    this.rvPod = rvPod;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPodCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives it, never the parent, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.dialog_pod_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_pod;
      MaterialButton btnAddPod = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPod == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.guide_begin;
      // Reached only if both buttons were found. A missing guide_begin leaves id at
      // R.id.guide_begin for the message.
      Guideline guideBegin = ViewBindings.findChildViewById(rootView, id);
      if (guideBegin == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.label_pod;
      MaterialTextView labelPod = ViewBindings.findChildViewById(rootView, id);
      if (labelPod == null) {
        break missingId;
      }

      id = R.id.label_sub_title;
      MaterialTextView labelSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubTitle == null) {
        break missingId;
      }

      id = R.id.rv_pod;
      RecyclerView rvPod = ViewBindings.findChildViewById(rootView, id);
      if (rvPod == null) {
        break missingId;
      }

      // All seven lookups must succeed before this line. The cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new DialogPodCaptureBinding((MaterialCardView) rootView, btnAddPod, btnUpload,
          guideBegin, guideEnd, labelPod, labelSubTitle, rvPod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
