/*
 * Binds the document-viewer fragment layout to typed fields. inflate builds the view tree from the
 * layout resource, adds it to a parent if asked, and passes it to bind. bind finds the toolbar,
 * the pager, its dots indicator, the document card, the info block and the add button by ID, and
 * returns a binding only when all six exist; otherwise it throws. The root is cast to
 * CoordinatorLayout, so that must be the layout's top-level element.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.mellefen.R;

public final class FragmentViewDocumentBinding implements ViewBinding {
  /**
   * Private; getRoot returns this top-level view so a fragment can hand it back as its content.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final MaterialCardView cardDocument;

  @NonNull
  public final LinearLayout layoutDocumentInfo;

  @NonNull
  public final FloatingActionButton fabAdd;

  private FragmentViewDocumentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager,
      @NonNull DotsIndicator dotsIndicator,
      @NonNull MaterialCardView cardDocument,
      @NonNull LinearLayout layoutDocumentInfo,
      @NonNull FloatingActionButton fabAdd) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.dotsIndicator = dotsIndicator;
    this.cardDocument = cardDocument;
    this.layoutDocumentInfo = layoutDocumentInfo;
    this.fabAdd = fabAdd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root element are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand when attachToParent is true. In that
    // case parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewDocumentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view that was not
    // found. Lookups run in the order toolbar, pager, indicator, card, info block, button.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.card_document;
      MaterialCardView cardDocument = ViewBindings.findChildViewById(rootView, id);
      if (cardDocument == null) {
        break missingId;
      }

      id = R.id.layout_document_info;
      LinearLayout layoutDocumentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentInfo == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws if the root is not a
      // CoordinatorLayout.
      return new FragmentViewDocumentBinding((CoordinatorLayout) rootView, toolbar, viewPager, dotsIndicator, cardDocument, layoutDocumentInfo, fabAdd);
    }
    // Converts the numeric ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
