/*
 * Gathers the twenty-eight required child views of the fragment_item_list layout into final fields
 * under a CoordinatorLayout root. These are the app bar and toolbar, the rvItems list, the header,
 * heading and footer containers, the cv_cost card, collect and refresh buttons, label and value
 * text views for amount, charges, payables and sub total, three ConstraintLayout groups and a
 * plain separator view. inflate builds the tree and passes its root to bind, or callers hand bind
 * a root of their own. bind checks the ids in alphabetical field order and constructs the binding
 * only when all are present; the first missing id ends it with an exception naming that id.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding for item list view.
 */
public final class FragmentItemListBinding implements ViewBinding {
    
    /**
     * Private; callers get it through getRoot, typed as CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton btnCollect;

    @NonNull
    public final MaterialButton btnRefresh;

    @NonNull
    public final MaterialTextView customerName;

    /**
     * A MaterialCardView under id cv_cost. Like every field here it is required, so bind fails if
     * the card is removed from the layout.
     */
    @NonNull
    public final MaterialCardView cvCost;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility changes every view it
     * references in the layout, so one call can show or hide several views together.
     */
    @NonNull
    public final Group grpAmount;

    /**
     * Same Group mechanism as grpAmount, found by the id grp_other_charges.
     */
    @NonNull
    public final Group grpOtherCharges;

    /**
     * Found by the id grp_receivables. The field is camelCase while the id is snake_case, so
     * search the layout by the id when tracing it.
     */
    @NonNull
    public final Group grpReceivables;

    /**
     * A container type, bound and required exactly like the leaf text views.
     */
    @NonNull
    public final ConstraintLayout heading;

    @NonNull
    public final MaterialTextView itemName;

    @NonNull
    public final MaterialTextView itemPrice;

    @NonNull
    public final MaterialTextView labelAmount;

    @NonNull
    public final MaterialTextView labelCharges;

    @NonNull
    public final MaterialTextView labelPayables;

    /**
     * Typed as the app's LabelTextView. bind assigns the lookup to this type, so a view of another
     * class under id labelPrepaid throws ClassCastException in bind.
     */
    @NonNull
    public final LabelTextView labelPrepaid;

    @NonNull
    public final MaterialTextView labelSubTotal;

    /**
     * The header and footer containers are required as well; a layout lacking either makes bind
     * throw before any binding exists.
     */
    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final MaterialTextView quantity;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final MaterialTextView textAmount;

    @NonNull
    public final MaterialTextView textCharges;

    @NonNull
    public final MaterialTextView textOrderMessage;

    @NonNull
    public final MaterialTextView textPayables;

    @NonNull
    public final MaterialTextView textSubTotal;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Must be a MaterialTextView in the layout, because bind assigns the lookup to that type.
     */
    @NonNull
    public final MaterialTextView viewSpace;

    /**
     * Declared as plain View, so any view class under id view_total_separator satisfies the
     * lookup; callers get only View methods without a cast.
     */
    @NonNull
    public final View viewTotalSeparator;

    /**
     * Private and called only from bind after all twenty-eight lookups have passed, so each public
     * field is non-null for as long as the binding exists.
     */
    private FragmentItemListBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull AppBarLayout appbar,
                                    @NonNull MaterialButton btnCollect,
                                    @NonNull MaterialButton btnRefresh,
                                    @NonNull MaterialTextView customerName,
                                    @NonNull MaterialCardView cvCost,
                                    @NonNull Group grpAmount,
                                    @NonNull Group grpOtherCharges,
                                    @NonNull Group grpReceivables,
                                    @NonNull ConstraintLayout heading,
                                    @NonNull MaterialTextView itemName,
                                    @NonNull MaterialTextView itemPrice,
                                    @NonNull MaterialTextView labelAmount,
                                    @NonNull MaterialTextView labelCharges,
                                    @NonNull MaterialTextView labelPayables,
                                    @NonNull LabelTextView labelPrepaid,
                                    @NonNull MaterialTextView labelSubTotal,
                                    @NonNull ConstraintLayout layoutFooter,
                                    @NonNull ConstraintLayout layoutHeader,
                                    @NonNull MaterialTextView quantity,
                                    @NonNull RecyclerView rvItems,
                                    @NonNull MaterialTextView textAmount,
                                    @NonNull MaterialTextView textCharges,
                                    @NonNull MaterialTextView textOrderMessage,
                                    @NonNull MaterialTextView textPayables,
                                    @NonNull MaterialTextView textSubTotal,
                                    @NonNull MaterialToolbar toolbar,
                                    @NonNull MaterialTextView viewSpace,
                                    @NonNull View viewTotalSeparator) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnCollect = btnCollect;
        this.btnRefresh = btnRefresh;
        this.customerName = customerName;
        this.cvCost = cvCost;
        this.grpAmount = grpAmount;
        this.grpOtherCharges = grpOtherCharges;
        this.grpReceivables = grpReceivables;
        this.heading = heading;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.labelAmount = labelAmount;
        this.labelCharges = labelCharges;
        this.labelPayables = labelPayables;
        this.labelPrepaid = labelPrepaid;
        this.labelSubTotal = labelSubTotal;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;
        this.quantity = quantity;
        this.rvItems = rvItems;
        this.textAmount = textAmount;
        this.textCharges = textCharges;
        this.textOrderMessage = textOrderMessage;
        this.textPayables = textPayables;
        this.textSubTotal = textSubTotal;
        this.toolbar = toolbar;
        this.viewSpace = viewSpace;
        this.viewTotalSeparator = viewTotalSeparator;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root's layout attributes create no layout params until
        // a container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching. The parent, if any, only supplies layout params, and
        // the explicit addView below keeps root as the inflated layout for bind.
        View root = inflater.inflate(R.layout.fragment_item_list, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the error path after the labeled block knows which id failed.
        int id;
        // Twenty-eight lookups share this one exit: each null breaks here and skips the
        // constructor call entirely.
        missingId:
        {
            id = R.id.appbar;
            // Lookups follow alphabetical field order and stop at the first miss; with both
            // grp_receivables and toolbar missing, only grp_receivables is reported.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btn_collect;
            MaterialButton btnCollect = ViewBindings.findChildViewById(rootView, id);
            if (btnCollect == null) {
                break missingId;
            }

            id = R.id.btnRefresh;
            MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.customerName;
            MaterialTextView customerName = ViewBindings.findChildViewById(rootView, id);
            if (customerName == null) {
                break missingId;
            }

            id = R.id.cv_cost;
            MaterialCardView cvCost = ViewBindings.findChildViewById(rootView, id);
            if (cvCost == null) {
                break missingId;
            }

            id = R.id.grpAmount;
            // Groups are matched by id like ordinary views and are just as required.
            Group grpAmount = ViewBindings.findChildViewById(rootView, id);
            if (grpAmount == null) {
                break missingId;
            }

            id = R.id.grp_other_charges;
            Group grpOtherCharges = ViewBindings.findChildViewById(rootView, id);
            if (grpOtherCharges == null) {
                break missingId;
            }

            id = R.id.grp_receivables;
            Group grpReceivables = ViewBindings.findChildViewById(rootView, id);
            if (grpReceivables == null) {
                break missingId;
            }

            id = R.id.heading;
            ConstraintLayout heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.itemName;
            MaterialTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.itemPrice;
            MaterialTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.label_amount;
            MaterialTextView labelAmount = ViewBindings.findChildViewById(rootView, id);
            if (labelAmount == null) {
                break missingId;
            }

            id = R.id.label_charges;
            MaterialTextView labelCharges = ViewBindings.findChildViewById(rootView, id);
            if (labelCharges == null) {
                break missingId;
            }

            id = R.id.label_payables;
            MaterialTextView labelPayables = ViewBindings.findChildViewById(rootView, id);
            if (labelPayables == null) {
                break missingId;
            }

            id = R.id.labelPrepaid;
            // The only lookup typed with the app's own view class; its assignment is where a type
            // mismatch would surface.
            LabelTextView labelPrepaid = ViewBindings.findChildViewById(rootView, id);
            if (labelPrepaid == null) {
                break missingId;
            }

            id = R.id.label_sub_total;
            MaterialTextView labelSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (labelSubTotal == null) {
                break missingId;
            }

            id = R.id.layout_footer;
            ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.quantity;
            MaterialTextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }

            id = R.id.rvItems;
            // The item list is required; bind throws before construction if rvItems is missing, so
            // callers never see a half-filled binding.
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.textAmount;
            MaterialTextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount == null) {
                break missingId;
            }

            id = R.id.text_charges;
            MaterialTextView textCharges = ViewBindings.findChildViewById(rootView, id);
            if (textCharges == null) {
                break missingId;
            }

            id = R.id.text_order_message;
            MaterialTextView textOrderMessage = ViewBindings.findChildViewById(rootView, id);
            if (textOrderMessage == null) {
                break missingId;
            }

            id = R.id.text_payables;
            MaterialTextView textPayables = ViewBindings.findChildViewById(rootView, id);
            if (textPayables == null) {
                break missingId;
            }

            id = R.id.text_sub_total;
            MaterialTextView textSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (textSubTotal == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewSpace;
            // Assigned as MaterialTextView, so the layout must declare viewSpace as that type.
            MaterialTextView viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            id = R.id.view_total_separator;
            // The only lookup typed as plain View, so it succeeds for any view with this id.
            View viewTotalSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewTotalSeparator == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast requires the root to be a
            // CoordinatorLayout and throws ClassCastException otherwise.
            return new FragmentItemListBinding((CoordinatorLayout) rootView, appbar, btnCollect,
                    btnRefresh, customerName, cvCost, grpAmount, grpOtherCharges, grpReceivables,
                    heading, itemName, itemPrice, labelAmount, labelCharges, labelPayables,
                    labelPrepaid, labelSubTotal, layoutFooter, layoutHeader, quantity, rvItems,
                    textAmount, textCharges, textOrderMessage, textPayables, textSubTotal, toolbar,
                    viewSpace, viewTotalSeparator);
        }
        // Runs only after a break. getResourceName gives the package:type/entry name of the failed
        // id, turning the numeric id into a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
