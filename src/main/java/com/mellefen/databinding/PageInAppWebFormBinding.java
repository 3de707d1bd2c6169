/*
 * Binds the page_in_app_web_form layout, rooted in a ConstraintLayout, to a LinearLayout
 * container, a title MaterialTextView and a WebView. inflate creates the tree and hands it to
 * bind. bind finds the three children by ID in a fixed order and either returns a binding holding
 * all three or throws for the first missing one.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.textview.MaterialTextView;

public final class PageInAppWebFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFields;

  @NonNull
  public final MaterialTextView textTitle;

  @NonNull
  public final WebView webView;

  private PageInAppWebFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFields, @NonNull MaterialTextView textTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutFields = layoutFields;
    this.textTitle = textTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInAppWebFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInAppWebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The WebView is created as part of this inflation. The parent only supplies layout params,
    // and attachToParent true requires a non-null parent for addView below.
    View root = inflater.inflate(R.layout.page_in_app_web_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInAppWebFormBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is layout_fields, text_title, web_view. A break leaves id on the first of these
    // not found.
    missingId: {
      id = R.id.layout_fields;
      LinearLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PageInAppWebFormBinding((ConstraintLayout) rootView, layoutFields, textTitle,
          webView);
    }
    // Only reached by a break. getResourceName converts the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
