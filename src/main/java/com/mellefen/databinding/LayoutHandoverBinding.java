/*
 * Inflates the handover layout and binds its positive button, list and title to final fields on an
 * object whose root is a ConstraintLayout. Both inflate overloads end in bind, which looks up each
 * view inside the root in a fixed order and stops at the first one it cannot find. Callers keep
 * the returned object, read its public fields and use getRoot as the view to show.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutHandoverBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnPositive;

  public final RecyclerView rvList;

  public final MaterialTextView textTitle;

  private LayoutHandoverBinding(ConstraintLayout rootView, MaterialButton btnPositive,
      RecyclerView rvList, MaterialTextView textTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.rvList = rvList;
    this.textTitle = textTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHandoverBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static LayoutHandoverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is done by hand below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_handover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHandoverBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // so the code after the block can report it.
    missingId: {
      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHandoverBinding((ConstraintLayout) rootView, btnPositive, rvList,
          textTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
