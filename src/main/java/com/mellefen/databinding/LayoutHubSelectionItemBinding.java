/*
 * Binds a selection item layout: a subtitle, a title and a plain view, plus the ConstraintLayout
 * root, which is also exposed as linearLayout. inflate creates the views, adds the root to the
 * parent if asked, and passes it to bind. bind checks the three children in order and throws on
 * the first id it cannot find. One root object backs both getRoot and linearLayout.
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

public final class LayoutHubSelectionItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout linearLayout;

  public final MaterialTextView textSubTitle;

  public final MaterialTextView textTitle;

  public final View view;

  private LayoutHubSelectionItemBinding(ConstraintLayout rootView, ConstraintLayout linearLayout,
      MaterialTextView textSubTitle, MaterialTextView textTitle, View view) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutHubSelectionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHubSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching the root. The manual addView below means a true
    // attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.layout_hub_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHubSelectionItemBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // linearLayout is the root itself, so it is cast rather than searched for among the
      // children. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // id is checked.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.text_sub_title;
      MaterialTextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The id here is named view, and this lookup accepts any View subclass.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutHubSelectionItemBinding((ConstraintLayout) rootView, linearLayout,
          textSubTitle, textTitle, view);
    }
    // This line is reached only through a break, so id names the first missing child. For example,
    // if both text_title and view are absent, the message names text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
