/*
 * Collects the views of layout fragment_fo_me by the same sequence: inflate or take a root, look
 * up each required child in order, and throw with the first missing id, or else build an
 * unchanging holder. mainLayout is the one view not searched for: it is the root itself cast to
 * CoordinatorLayout, so mainLayout and getRoot() return the same object.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFoMeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field is a MaterialTextView, not a button type; the layout must declare this id on a
   * MaterialTextView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView btnEditProfile;

  @NonNull
  public final MaterialButton btnProfilePic;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * This is the same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final MaterialTextView textMobileNumber;

  @NonNull
  public final MaterialTextView textUserName;

  private FragmentFoMeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView btnEditProfile, @NonNull MaterialButton btnProfilePic,
      @NonNull ShapeableImageView imgUser, @NonNull ConstraintLayout layoutHeader,
      @NonNull CoordinatorLayout mainLayout, @NonNull RecyclerView rvMenu,
      @NonNull MaterialTextView textMobileNumber, @NonNull MaterialTextView textUserName) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnProfilePic = btnProfilePic;
    this.imgUser = imgUser;
    this.layoutHeader = layoutHeader;
    this.mainLayout = mainLayout;
    this.rvMenu = rvMenu;
    this.textMobileNumber = textMobileNumber;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards so the parent only supplies LayoutParams and bind
    // receives the inflated root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_fo_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoMeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the block with id naming the failed lookup; the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.btn_edit_profile;
      MaterialTextView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_profile_pic;
      MaterialButton btnProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (btnProfilePic == null) {
        break missingId;
      }

      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. If rootView is not a CoordinatorLayout,
      // this cast throws ClassCastException before rvMenu and the later lookups run.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.textMobileNumber;
      MaterialTextView textMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMobileNumber == null) {
        break missingId;
      }

      id = R.id.textUserName;
      MaterialTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same object as mainLayout.
      return new FragmentFoMeBinding((CoordinatorLayout) rootView, btnEditProfile, btnProfilePic,
          imgUser, layoutHeader, mainLayout, rvMenu, textMobileNumber, textUserName);
    }
    // The numeric id becomes its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
