/*
 * Binds the search-list layout, a ConstraintLayout holding a toolbar, a done button, a city
 * RecyclerView and a text input with its wrapper, and exposes each as a final public field. Both
 * inflate overloads end in bind. bind resolves the five children by id and then either builds the
 * holder or throws, naming the first id it could not find. A returned instance therefore never
 * holds a null view, and its fields never change after construction.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextInputEditText tvSearch;

  private LayoutSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull MaterialButton btnDone,
      @NonNull RecyclerView rvCity, @NonNull TextInputLayout tilSearch,
      @NonNull TextInputEditText tvSearch) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnDone = btnDone;
    this.rvCity = rvCity;
    this.tilSearch = tilSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; passing
    // true would return the parent instead. If attachToParent is true, the caller must supply a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_toolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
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

      // The cast runs only after all five lookups succeed. A missing child is therefore reported
      // before a wrong root type, and a wrong root type throws ClassCastException here.
      return new LayoutSearchListBinding((ConstraintLayout) rootView, appToolbar, btnDone, rvCity,
          tilSearch, tvSearch);
    }
    // getResourceName gives the package-qualified name of the id, so if tv_search was the lookup
    // that failed, the message carries that full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
