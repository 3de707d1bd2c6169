/*
 * Collects the fourteen required child views of the fragment_invite_driver layout into final
 * fields under a CoordinatorLayout root. These are the app bar and toolbar, a search field, the
 * rv_points list, a loading overlay with its Lottie animation, the invite card, an invite content
 * text, name and mobile-number fields, invite and cancel buttons, and two guidelines. inflate
 * builds the view tree and always ends in bind. bind checks each id in alphabetical field order
 * and constructs the binding only when none is missing, throwing on the first absent id otherwise.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding for the driver invitation.
 */
public final class FragmentInviteDriverBinding implements ViewBinding {

    /**
     * Returned through getRoot, whose override narrows the View type of ViewBinding to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton btnInvite;

    @NonNull
    public final MaterialButton btnInviteCancel;

    @NonNull
    public final MaterialCardView cardInviteDriver;

    /**
     * Guidelines only position other views, yet bind still requires one with id guide_end, so
     * deleting it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    @NonNull
    public final FrameLayout layoutLoading;

    /**
     * The view with id progress_bar in the layout must be a LottieAnimationView, because bind
     * assigns its lookup to this type and would otherwise throw ClassCastException.
     */
    @NonNull
    public final LottieAnimationView progressBar;

    @NonNull
    public final RecyclerView rvPoints;

    @NonNull
    public final MaterialTextView textInviteContent;

    @NonNull
    public final TextInputLayout tilInviteName;

    @NonNull
    public final TextInputLayout tilMobNumber;

    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after every argument has passed its null check; no other code path can
     * create a binding with missing views.
     */
    private FragmentInviteDriverBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull AppBarLayout appbar,
                                        @NonNull MaterialButton btnInvite,
                                        @NonNull MaterialButton btnInviteCancel,
                                        @NonNull MaterialCardView cardInviteDriver,
                                        @NonNull Guideline guideEnd,
                                        @NonNull Guideline guideStart,
                                        @NonNull FrameLayout layoutLoading,
                                        @NonNull LottieAnimationView progressBar,
                                        @NonNull RecyclerView rvPoints,
                                        @NonNull MaterialTextView textInviteContent,
                                        @NonNull TextInputLayout tilInviteName,
                                        @NonNull TextInputLayout tilMobNumber,
                                        @NonNull TextInputLayout tilSearch,
                                        @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnInvite = btnInvite;
        this.btnInviteCancel = btnInviteCancel;
        this.cardInviteDriver = cardInviteDriver;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.layoutLoading = layoutLoading;
        this.progressBar = progressBar;
        this.rvPoints = rvPoints;
        this.textInviteContent = textInviteContent;
        this.tilInviteName = tilInviteName;
        this.tilMobNumber = tilMobNumber;
        this.tilSearch = tilSearch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteDriverBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout params from a
        // container until one is assigned later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteDriverBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given, it is used only to derive layout params. Attaching is left to
        // the step below, so root stays the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.fragment_invite_driver, parent, false);
        // Requires a non-null parent; passing true with a null parent throws NullPointerException
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteDriverBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when control leaves the labeled block early it names the
        // view that was not found.
        int id;
        // Every failed lookup breaks out of this block to the shared error path after it, in place
        // of fourteen separate throw statements.
        missingId:
        {
            id = R.id.appbar;
            // Order matters only for reporting: if btn_invite_cancel and tilSearch are both
            // absent, bind stops at btn_invite_cancel and never checks the rest.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btn_invite;
            MaterialButton btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite == null) {
                break missingId;
            }

            id = R.id.btn_invite_cancel;
            MaterialButton btnInviteCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteCancel == null) {
                break missingId;
            }

            id = R.id.card_invite_driver;
            MaterialCardView cardInviteDriver = ViewBindings.findChildViewById(rootView, id);
            if (cardInviteDriver == null) {
                break missingId;
            }

            id = R.id.guide_end;
            // Guidelines are found by id like any other view, and a null here aborts the whole
            // bind.
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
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

            id = R.id.rv_points;
            RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
            if (rvPoints == null) {
                break missingId;
            }

            id = R.id.textInviteContent;
            MaterialTextView textInviteContent = ViewBindings.findChildViewById(rootView, id);
            if (textInviteContent == null) {
                break missingId;
            }

            id = R.id.til_invite_name;
            TextInputLayout tilInviteName = ViewBindings.findChildViewById(rootView, id);
            if (tilInviteName == null) {
                break missingId;
            }

            id = R.id.tilMobNumber;
            // The ids mix snake_case and camelCase, such as til_invite_name beside tilMobNumber,
            // so each constant must match the id's spelling in the layout exactly.
            TextInputLayout tilMobNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilMobNumber == null) {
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

            // Reached only when all fourteen views were found. The cast requires the root to be a
            // CoordinatorLayout; otherwise ClassCastException is thrown instead of the
            // missing-view error.
            return new FragmentInviteDriverBinding((CoordinatorLayout) rootView, appbar,
                    btnInvite, btnInviteCancel, cardInviteDriver, guideEnd, guideStart,
                    layoutLoading, progressBar, rvPoints, textInviteContent, tilInviteName,
                    tilMobNumber, tilSearch, toolbar);
        }
        // getResourceName yields the package:type/entry form of the failed id, so the
        // NullPointerException message identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
