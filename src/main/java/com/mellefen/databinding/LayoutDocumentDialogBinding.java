/*
 * Wraps the document dialog layout: two buttons, a hint text view and a FrameLayout container,
 * under a ConstraintLayout root. Inflation feeds the new root to bind. bind resolves the four
 * children by id in field order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException that names the resource of the first absent child.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutDocumentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialTextView hintTemplate;

  /**
   * bind assigns the view found for layout_template to a FrameLayout variable. If the view with
   * that id has an unrelated type, the result is a ClassCastException at that assignment, not the
   * missing-view message.
   */
  @NonNull
  public final FrameLayout layoutTemplate;

  private LayoutDocumentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialTextView hintTemplate, @NonNull FrameLayout layoutTemplate) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.hintTemplate = hintTemplate;
    this.layoutTemplate = layoutTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the value returned here is the inflated root, which
    // bind needs. Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.layout_document_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if only hint_template is absent, three lookups run and that id is
    // reported.
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.hint_template;
      MaterialTextView hintTemplate = ViewBindings.findChildViewById(rootView, id);
      if (hintTemplate == null) {
        break missingId;
      }

      id = R.id.layout_template;
      FrameLayout layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }

      return new LayoutDocumentDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          hintTemplate, layoutTemplate);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
