/*
 * Holds typed references to the views of the dialog_driver_list layout, whose root is a
 * CoordinatorLayout: a header, a title, a search field and its text input, a RecyclerView, a
 * progress bar, an empty-state group with image and text, an add button and a handle view. inflate
 * builds the tree and hands the root to bind, which finds eleven children by ID and passes them to
 * the private constructor. Any absent child stops bind with an exception, so no binding exists
 * with a null field.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Class representing ViewBinding object for dialog_driver_list.xml
 */
public final class DialogDriverListBinding implements ViewBinding {
  /**
   * Kept private, so the root is reached only through getRoot, which returns it as a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddDriver;

  @NonNull
  public final ShapeableImageView imgEmptyCart;

  @NonNull
  public final MaterialTextView labelTitle;

  @NonNull
  public final ConstraintLayout layoutEmptyState;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textEmptyState;

  /**
   * tilSearch and tvSearch are separate lookups with separate IDs, and bind fails if either is
   * absent.
   */
  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextInputEditText tvSearch;

  @NonNull
  public final View viewStick;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private DialogDriverListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddDriver, @NonNull ShapeableImageView imgEmptyCart,
      @NonNull MaterialTextView labelTitle, @NonNull ConstraintLayout layoutEmptyState,
      @NonNull LinearLayoutCompat layoutHeader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView textEmptyState,
      @NonNull TextInputLayout tilSearch, @NonNull TextInputEditText tvSearch,
      @NonNull View viewStick) {
    this.rootView = rootView;
    this.btnAddDriver = btnAddDriver;
    this.imgEmptyCart = imgEmptyCart;
    this.labelTitle = labelTitle;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutHeader = layoutHeader;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textEmptyState = textEmptyState;
    this.tilSearch = tilSearch;
    this.tvSearch = tvSearch;
    this.viewStick = viewStick;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done by the explicit addView below, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a failed lookup in bind throws with the view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogDriverListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each step sets id before its lookup. With btn_add_driver present and img_empty_cart absent,
    // the block is left with id equal to R.id.img_empty_cart.
    missingId: {
      id = R.id.btn_add_driver;
      MaterialButton btnAddDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDriver == null) {
        break missingId;
      }

      id = R.id.img_empty_cart;
      ShapeableImageView imgEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyCart == null) {
        break missingId;
      }

      id = R.id.label_title;
      MaterialTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      ConstraintLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayoutCompat layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_empty_state;
      MaterialTextView textEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyState == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextInputEditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_stick;
      View viewStick = ViewBindings.findChildViewById(rootView, id);
      if (viewStick == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DialogDriverListBinding((CoordinatorLayout) rootView, btnAddDriver, imgEmptyCart,
          labelTitle, layoutEmptyState, layoutHeader, progressBar, recyclerView, textEmptyState,
          tilSearch, tvSearch, viewStick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name of the missing ID, for
    // example one ending in id/tv_search if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
