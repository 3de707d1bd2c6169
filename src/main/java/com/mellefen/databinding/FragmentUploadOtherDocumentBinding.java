package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.mellefen.R;

/**
 * Binds the upload-other-document layout to eleven typed children under a LinearLayout root. The
 * children are a toolbar with its own title text, a subtitle, a ViewPager2 with a dots indicator,
 * three text input layouts, an auto-complete field, a footer container and an upload button. Every
 * entry point ends in bind. bind resolves the children in declaration order and returns a complete
 * binding only when none is missing. The first absent ID aborts with a NullPointerException naming
 * it, so the public fields are never null.
 */
public final class FragmentUploadOtherDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView textSubtitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * DotsIndicator comes from an outside library. The layout must declare that class, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextInputLayout tilDocNo;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilStateName;

  /**
   * This is the auto-complete text field, bound separately from tilStateName even though both are
   * found under the same root.
   */
  @NonNull
  public final MaterialAutoCompleteTextView state;

  /**
   * This is a nested LinearLayout found by its own ID. It is not the root, although it has the
   * same type.
   */
  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final MaterialButton btnUpload;

  /**
   * Three TextInputLayout and two MaterialTextView parameters share types. Reordering them here or
   * in the call from bind would compile and wire fields to the wrong views.
   */
  private FragmentUploadOtherDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView toolbarTitle,
      @NonNull MaterialTextView textSubtitle,
      @NonNull ViewPager2 viewPager,
      @NonNull DotsIndicator dotsIndicator,
      @NonNull TextInputLayout tilDocNo,
      @NonNull TextInputLayout tilDate,
      @NonNull TextInputLayout tilStateName,
      @NonNull MaterialAutoCompleteTextView state,
      @NonNull LinearLayout layoutFooter,
      @NonNull MaterialButton btnUpload) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.textSubtitle = textSubtitle;
    this.viewPager = viewPager;
    this.dotsIndicator = dotsIndicator;
    this.tilDocNo = tilDocNo;
    this.tilDate = tilDate;
    this.tilStateName = tilStateName;
    this.state = state;
    this.layoutFooter = layoutFooter;
    this.btnUpload = btnUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadOtherDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadOtherDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view joins parent only through the addView below.
    View root = inflater.inflate(R.layout.fragment_upload_other_document, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadOtherDocumentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, and a null result breaks out of the block. The code after it
    // therefore names the first missing view. For example, if tilDate and btnUpload were both
    // absent, the message would name tilDate, which is checked earlier.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      MaterialTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById returns null for an absent ID. A view of another class fails at this
      // assignment with ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.til_doc_no;
      TextInputLayout tilDocNo = ViewBindings.findChildViewById(rootView, id);
      if (tilDocNo == null) {
        break missingId;
      }

      id = R.id.til_date;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.til_state_name;
      TextInputLayout tilStateName = ViewBindings.findChildViewById(rootView, id);
      if (tilStateName == null) {
        break missingId;
      }

      id = R.id.state;
      MaterialAutoCompleteTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The cast throws if the layout
      // root is not a LinearLayout.
      return new FragmentUploadOtherDocumentBinding((LinearLayout) rootView, toolbar, toolbarTitle, textSubtitle, viewPager, dotsIndicator, tilDocNo, tilDate, tilStateName, state, layoutFooter, btnUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource's package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
