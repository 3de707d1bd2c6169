/*
 * Binds the fragment_loan_detail layout, which has seventeen child views. They fall into two
 * groups: product widgets (image, title, two prices, description, hint, attribute list, apply
 * button) and a WebView with its own toolbar, progress bar and container. inflate builds the tree
 * and hands the root to bind. bind looks up every child by id and stops at the first absent one,
 * so a binding exists only when all widgets are present. Nothing here decides which views are
 * visible; that is left to whoever holds the binding.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentLoanDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * imgProduct is an AppCompatImageView, so tinting and image calls from AppCompat apply to it
   * directly.
   */
  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final LinearLayout layoutAttr;

  /**
   * layoutLoading is a FrameLayout and progressBar is bound separately, so showing or hiding one
   * does not touch the other through this class.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * progressBar is a Lottie animation view, not an android ProgressBar. The ProgressBar-typed
   * field is webProgressBar, so code that needs ProgressBar methods must use that one.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final MaterialTextView textDesc;

  @NonNull
  public final MaterialTextView textMrpPrice;

  @NonNull
  public final MaterialTextView textPrice;

  @NonNull
  public final MaterialTextView textProdHint;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Two separate toolbars are bound, toolbar and webToolbar. A menu or navigation set on one does
   * not apply to the other.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * viewDiv is typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDiv;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final MaterialToolbar webToolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webViewContainer;

  /**
   * Parameters arrive in the same order bind resolves them. With four MaterialTextViews in a row,
   * swapping two arguments would still compile and would bind the wrong views.
   */
  private FragmentLoanDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton btnApply,
      @NonNull AppCompatImageView imgProduct, @NonNull LinearLayout layoutAttr,
      @NonNull FrameLayout layoutLoading, @NonNull LottieAnimationView progressBar,
      @NonNull MaterialTextView textDesc, @NonNull MaterialTextView textMrpPrice,
      @NonNull MaterialTextView textPrice, @NonNull MaterialTextView textProdHint,
      @NonNull MaterialTextView textTitle, @NonNull MaterialToolbar toolbar, @NonNull View viewDiv,
      @NonNull ProgressBar webProgressBar, @NonNull MaterialToolbar webToolbar,
      @NonNull WebView webView, @NonNull ConstraintLayout webViewContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnApply = btnApply;
    this.imgProduct = imgProduct;
    this.layoutAttr = layoutAttr;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.textDesc = textDesc;
    this.textMrpPrice = textMrpPrice;
    this.textPrice = textPrice;
    this.textProdHint = textProdHint;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewDiv = viewDiv;
    this.webProgressBar = webProgressBar;
    this.webToolbar = webToolbar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachment is done below when asked, so the binding
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_loan_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the missing view. For example,
    // if web_view were absent, the checks through web_toolbar would pass, id would become
    // R.id.web_view, the lookup would return null, and the break would skip web_view_container, so
    // the message names web_view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.layout_attr;
      LinearLayout layoutAttr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttr == null) {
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

      id = R.id.text_desc;
      MaterialTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_mrp_price;
      MaterialTextView textMrpPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMrpPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      MaterialTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_prod_hint;
      MaterialTextView textProdHint = ViewBindings.findChildViewById(rootView, id);
      if (textProdHint == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      MaterialToolbar webToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView comes back as the instance already in the tree, so any settings or client
      // applied to webView act on the displayed page.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      ConstraintLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CoordinatorLayout; all seventeen
      // children are non-null by this point.
      return new FragmentLoanDetailBinding((CoordinatorLayout) rootView, appbar, btnApply,
          imgProduct, layoutAttr, layoutLoading, progressBar, textDesc, textMrpPrice, textPrice,
          textProdHint, textTitle, toolbar, viewDiv, webProgressBar, webToolbar, webView,
          webViewContainer);
    }
    // Resolves the numeric id to its resource name so the exception says which view is absent
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
