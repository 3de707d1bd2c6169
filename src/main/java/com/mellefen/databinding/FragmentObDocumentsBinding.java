/*
 * Binds the onboarding documents layout to five typed fields: a continue button, a card footer, a
 * document list, a timer text and a toolbar. The flow is the same for every entry point. Inflation
 * always produces a detached tree, which is added to the parent only on request, and then bind
 * looks up and checks each child in a fixed order. One missing ID stops construction with an
 * exception naming that ID, so a binding that exists always has all five views.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentObDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The footer is looked up and typed as a MaterialCardView. Code that treats it as another layout
   * type fails in bind with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final MaterialTextView timer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order must match the argument list in bind. The types differ, so a swap would
   * not compile.
   */
  private FragmentObDocumentsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull MaterialCardView layoutFooter, @NonNull RecyclerView rvDocuments, @NonNull MaterialTextView timer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutFooter = layoutFooter;
    this.rvDocuments = rvDocuments;
    this.timer = timer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching is done by the explicit addView below, so both
    // inflate overloads return the same unattached-or-added root.
    View root = inflater.inflate(R.layout.fragment_ob_documents, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.rv_documents;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      // The checks run in order. If both timer and toolbar were missing, the message would name
      // timer, because it is checked first.
      id = R.id.timer;
      MaterialTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentObDocumentsBinding((LinearLayout) rootView, btnContinue, layoutFooter, rvDocuments, timer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
