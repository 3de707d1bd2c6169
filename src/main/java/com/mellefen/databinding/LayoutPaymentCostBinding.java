/*
 * Binds a payment cost row: a key text, a value text, a third text view, and the ConstraintLayout
 * root, which is exposed again as linearLayout. inflate creates the root and passes it to bind.
 * bind finds keyText, takes the root as linearLayout, then finds the other two texts. It throws a
 * NullPointerException with the first id it cannot find, so the object exists only when every
 * child is present.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutPaymentCostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView keyText;

  /**
   * The same object that getRoot returns.
   */
  public final ConstraintLayout linearLayout;

  public final MaterialTextView textView4;

  public final MaterialTextView valueText;

  private LayoutPaymentCostBinding(ConstraintLayout rootView, MaterialTextView keyText,
      ConstraintLayout linearLayout, MaterialTextView textView4, MaterialTextView valueText) {
    this.rootView = rootView;
    this.keyText = keyText;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
    this.valueText = valueText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutPaymentCostBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the row is returned detached.
    return inflate(inflater, null, false);
  }

  public static LayoutPaymentCostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false prevents the inflater from attaching. Attaching is done manually after inflating,
    // which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_payment_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPaymentCostBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.keyText;
      MaterialTextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing keyText is reported before a wrong root type, and
      // a wrong root type throws ClassCastException before textView4 is checked.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.textView4;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootView and linearLayout are passed as the same object.
      return new LayoutPaymentCostBinding((ConstraintLayout) rootView, keyText, linearLayout,
          textView4, valueText);
    }
    // Names the id left in place by the last break, such as textView4 when keyText is present but
    // textView4 is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
