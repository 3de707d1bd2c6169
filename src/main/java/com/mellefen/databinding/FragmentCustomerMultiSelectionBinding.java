/*
 * Binds the fragment_customer_multi_selection layout, whose root is a ConstraintLayout rather than
 * a CoordinatorLayout. inflate builds the tree and passes it to bind. bind then finds a button, a
 * frame, a card, a recycler view and a text input layout by id, stopping at the first one missing.
 * Only a full set of five views yields a binding, and its getRoot returns the ConstraintLayout.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding class for the layout file fragment_customer_multi_selection.xml
 * Auto generated from the corresponding layout file
 */
public final class FragmentCustomerMultiSelectionBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout, a type the cast in bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout frameInput;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final TextInputLayout tilSearch;

  /**
   * Private, so only bind can create a binding, and only after it has found all five views.
   */
  private FragmentCustomerMultiSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull FrameLayout frameInput,
      @NonNull MaterialCardView layoutFooter, @NonNull RecyclerView rvCustomer,
      @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.frameInput = frameInput;
    this.layoutFooter = layoutFooter;
    this.rvCustomer = rvCustomer;
    this.tilSearch = tilSearch;
  }

  /**
   * Returns the inflated or supplied root, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root itself is returned. A true attachToParent
   * requires a non-null parent for the later addView.
   */
  @NonNull
  public static FragmentCustomerMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the five ids must be present below rootView, or bind throws.
   */
  @NonNull
  public static FragmentCustomerMultiSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out leaves id set to the view that was not found and skips the return.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.frame_input;
      FrameLayout frameInput = ViewBindings.findChildViewById(rootView, id);
      if (frameInput == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCustomerMultiSelectionBinding((ConstraintLayout) rootView, btnNext,
          frameInput, layoutFooter, rvCustomer, tilSearch);
    }
    // The resource name, for example one ending in id/tilSearch, lets the message name the missing
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
