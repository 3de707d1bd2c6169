/*
 * Binds the trip_order_list_item layout to typed fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up fourteen child views by id and hands them, with
 * the root cast to LinearLayout, to the private constructor. All fields are final and set once, so
 * a binding keeps the views found at bind time. If a required child is absent, bind stops at the
 * first one in lookup order and throws a NullPointerException naming that id instead of returning
 * a binding.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.DividerView;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TripOrderListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching the root's descendants, so this card lies inside the LinearLayout root
   * rather than being the root itself.
   */
  @NonNull
  public final MaterialCardView cvStop;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView imgReference;

  @NonNull
  public final MaterialTextView labelOrderSequence;

  @NonNull
  public final LinearLayout layoutReference;

  /**
   * lineView and topLineView are two separate DividerView instances looked up under different ids.
   */
  @NonNull
  public final DividerView lineView;

  @NonNull
  public final MaterialTextView orderRefNo;

  @NonNull
  public final AppCompatImageView statusInfoIcon;

  @NonNull
  public final MaterialTextView textAddress;

  @NonNull
  public final MaterialTextView textFacilities;

  @NonNull
  public final LabelTextView textStatus;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final DividerView topLineView;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null by the time a
   * caller sees it.
   */
  private TripOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvStop, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView imgReference, @NonNull MaterialTextView labelOrderSequence,
      @NonNull LinearLayout layoutReference, @NonNull DividerView lineView,
      @NonNull MaterialTextView orderRefNo, @NonNull AppCompatImageView statusInfoIcon,
      @NonNull MaterialTextView textAddress, @NonNull MaterialTextView textFacilities,
      @NonNull LabelTextView textStatus, @NonNull MaterialTextView textTitle,
      @NonNull DividerView topLineView) {
    this.rootView = rootView;
    this.cvStop = cvStop;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgReference = imgReference;
    this.labelOrderSequence = labelOrderSequence;
    this.layoutReference = layoutReference;
    this.lineView = lineView;
    this.orderRefNo = orderRefNo;
    this.statusInfoIcon = statusInfoIcon;
    this.textAddress = textAddress;
    this.textFacilities = textFacilities;
    this.textStatus = textStatus;
    this.textTitle = textTitle;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root has no parent until the caller adds
   * it somewhere.
   */
  @NonNull
  public static TripOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs; with true the
    // inflater would return the parent instead. The parent, when given, is still used to build
    // matching layout params.
    View root = inflater.inflate(R.layout.trip_order_list_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is this layout's root; the root must be
   * a LinearLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static TripOrderListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break skips the return and falls through to the throw, with id still holding the failed
    // lookup; e.g. if cv_stop and guide_end are found but guide_start is not, id equals
    // R.id.guide_start.
    missingId: {
      id = R.id.cv_stop;
      // findChildViewById searches only below the root, not the root itself, and yields null when
      // no view has the id.
      MaterialCardView cvStop = ViewBindings.findChildViewById(rootView, id);
      if (cvStop == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_reference;
      AppCompatImageView imgReference = ViewBindings.findChildViewById(rootView, id);
      if (imgReference == null) {
        break missingId;
      }

      id = R.id.label_order_sequence;
      MaterialTextView labelOrderSequence = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderSequence == null) {
        break missingId;
      }

      id = R.id.layout_reference;
      LinearLayout layoutReference = ViewBindings.findChildViewById(rootView, id);
      if (layoutReference == null) {
        break missingId;
      }

      id = R.id.lineView;
      DividerView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.orderRefNo;
      MaterialTextView orderRefNo = ViewBindings.findChildViewById(rootView, id);
      if (orderRefNo == null) {
        break missingId;
      }

      id = R.id.statusInfoIcon;
      AppCompatImageView statusInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoIcon == null) {
        break missingId;
      }

      id = R.id.text_address;
      MaterialTextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_facilities;
      MaterialTextView textFacilities = ViewBindings.findChildViewById(rootView, id);
      if (textFacilities == null) {
        break missingId;
      }

      id = R.id.text_status;
      LabelTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.topLineView;
      DividerView topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      // The root cast is done only after all fourteen lookups succeed.
      return new TripOrderListItemBinding((LinearLayout) rootView, cvStop, guideEnd, guideStart,
          imgReference, labelOrderSequence, layoutReference, lineView, orderRefNo, statusInfoIcon,
          textAddress, textFacilities, textStatus, textTitle, topLineView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
