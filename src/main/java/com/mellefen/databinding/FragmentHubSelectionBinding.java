/*
 * Turns the fragment_hub_selection layout into one object whose final fields hold its six required
 * child views, so callers look each view up only once. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks every id before it constructs anything, so a binding either has all fields set or is
 * never created.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A view binding for the hub selection.
 */
public final class FragmentHubSelectionBinding implements ViewBinding {
    
   /**
    * Private and reached only through getRoot, whose override narrows the View return type of
    * ViewBinding to CoordinatorLayout.
    */
   @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final RecyclerView rvCustomer;

    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentHubSelectionBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull AppBarLayout appbar,
                                        @NonNull FrameLayout layoutLoading,
                                        @NonNull LottieAnimationView progressBar,
                                        @NonNull RecyclerView rvCustomer,
                                        @NonNull TextInputLayout tilSearch,
                                        @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.layoutLoading = layoutLoading;
        this.progressBar = progressBar;
        this.rvCustomer = rvCustomer;
        this.tilSearch = tilSearch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHubSelectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes of the root element produce no layout params until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHubSelectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach. The parent only supplies layout params, and
        // attaching there would make inflate return the parent instead of the layout's root, which
        // bind must receive.
        View root = inflater.inflate(R.layout.fragment_hub_selection, parent, false);
        // Passing true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHubSelectionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives all six lookups one shared exit: any miss breaks to the code
        // after the block, where id still holds the lookup that failed.
        missingId:
        {
            id = R.id.appbar;
            // Lookups run in alphabetical field order and stop at the first miss, so with
            // layout_loading and toolbar both absent, only layout_loading is reported.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; a root that is not a CoordinatorLayout
            // fails here with ClassCastException.
            return new FragmentHubSelectionBinding((CoordinatorLayout) rootView, appbar,
                    layoutLoading, progressBar, rvCustomer, tilSearch, toolbar);
        }
        // Converts the numeric id into its package:type/entry resource name, so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
