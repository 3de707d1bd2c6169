/*
 * Binds a payment mode row: a cash icon, two cash labels, a toggle button and a divider view. The
 * ConstraintLayout root is also exposed as layoutPaymentType. inflate creates the root and passes
 * it to bind. bind looks up the five children in order, taking the root as layoutPaymentType
 * between the third and fourth, and throws on the first id it cannot find. getRoot and
 * layoutPaymentType return the same view.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutPaymentModeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView imgCash;

  public final MaterialTextView labelCash;

  public final MaterialTextView labelCashContent;

  /**
   * Refers to the root itself, not to a nested view.
   */
  public final ConstraintLayout layoutPaymentType;

  /**
   * An AppCompatToggleButton that keeps a checked state, which callers can read or set through
   * this field.
   */
  public final AppCompatToggleButton toggleCash;

  public final View viewCashDiv;

  private LayoutPaymentModeBinding(ConstraintLayout rootView, AppCompatImageView imgCash,
      MaterialTextView labelCash, MaterialTextView labelCashContent,
      ConstraintLayout layoutPaymentType, AppCompatToggleButton toggleCash, View viewCashDiv) {
    this.rootView = rootView;
    this.imgCash = imgCash;
    this.labelCash = labelCash;
    this.labelCashContent = labelCashContent;
    this.layoutPaymentType = layoutPaymentType;
    this.toggleCash = toggleCash;
    this.viewCashDiv = viewCashDiv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutPaymentModeBinding inflate(LayoutInflater inflater) {
    // No parent, so the row is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static LayoutPaymentModeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPaymentModeBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // img_cash is checked first, so it is the id reported when every child is missing.
      id = R.id.img_cash;
      AppCompatImageView imgCash = ViewBindings.findChildViewById(rootView, id);
      if (imgCash == null) {
        break missingId;
      }

      id = R.id.label_cash;
      MaterialTextView labelCash = ViewBindings.findChildViewById(rootView, id);
      if (labelCash == null) {
        break missingId;
      }

      id = R.id.label_cash_content;
      MaterialTextView labelCashContent = ViewBindings.findChildViewById(rootView, id);
      if (labelCashContent == null) {
        break missingId;
      }

      // Casting here means a missing icon or label is reported first. A root that is not a
      // ConstraintLayout throws ClassCastException before toggle_cash is checked.
      ConstraintLayout layoutPaymentType = (ConstraintLayout) rootView;

      id = R.id.toggle_cash;
      AppCompatToggleButton toggleCash = ViewBindings.findChildViewById(rootView, id);
      if (toggleCash == null) {
        break missingId;
      }

      id = R.id.view_cash_div;
      // The divider lookup accepts any View subclass.
      View viewCashDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewCashDiv == null) {
        break missingId;
      }

      // rootView and layoutPaymentType are the same object, passed twice.
      return new LayoutPaymentModeBinding((ConstraintLayout) rootView, imgCash, labelCash,
          labelCashContent, layoutPaymentType, toggleCash, viewCashDiv);
    }
    // id holds the view that caused the break, for example toggle_cash when the icon and both
    // labels were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
