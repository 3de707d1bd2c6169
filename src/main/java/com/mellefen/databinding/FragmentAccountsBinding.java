/*
 * Holds typed references to the views of the fragment_accounts layout, whose root is a
 * CoordinatorLayout. Inflation passes the root to bind, which looks up nine children by id in a
 * fixed order and takes the root itself as mainLayout. Any absent child stops the search and
 * raises an exception naming that id, so a returned binding always has every field set.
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

public final class FragmentAccountsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound as a MaterialTextView despite the button-like id; the lookup result is cast on
   * assignment, so the layout's view under btn_edit_profile must be a MaterialTextView or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView btnEditProfile;

  @NonNull
  public final MaterialButton btnProfilePic;

  @NonNull
  public final MaterialTextView btnViewProfile;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * A MaterialButton despite the image-like id, for the same reason the layout's view must match
   * this type.
   */
  @NonNull
  public final MaterialButton imgQR;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Same object as rootView; it is a cast of the root, not a lookup result.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final MaterialTextView textUserName;

  @NonNull
  public final MaterialTextView textVehicleInfo;

  private FragmentAccountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView btnEditProfile, @NonNull MaterialButton btnProfilePic,
      @NonNull MaterialTextView btnViewProfile, @NonNull ShapeableImageView imageView,
      @NonNull MaterialButton imgQR, @NonNull ConstraintLayout layoutHeader,
      @NonNull CoordinatorLayout mainLayout, @NonNull RecyclerView rvMenu,
      @NonNull MaterialTextView textUserName, @NonNull MaterialTextView textVehicleInfo) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnProfilePic = btnProfilePic;
    this.btnViewProfile = btnViewProfile;
    this.imageView = imageView;
    this.imgQR = imgQR;
    this.layoutHeader = layoutHeader;
    this.mainLayout = mainLayout;
    this.rvMenu = rvMenu;
    this.textUserName = textUserName;
    this.textVehicleInfo = textVehicleInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done separately below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks here to the throw, skipping construction; lookups run top to
    // bottom, so the earliest absent id is the one reported.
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

      id = R.id.btn_view_profile;
      MaterialTextView btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      // The id is imageView while the field type is ShapeableImageView; the layout's view must be
      // that type for the assignment to succeed.
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgQR;
      MaterialButton imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // Needs no id and cannot be missing, so id keeps layout_header's value until the next
      // lookup; a root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.textUserName;
      MaterialTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.textVehicleInfo;
      MaterialTextView textVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleInfo == null) {
        break missingId;
      }

      // Casts the root a second time for rootView, so rootView and mainLayout are one object and
      // getRoot returns the same view as mainLayout.
      return new FragmentAccountsBinding((CoordinatorLayout) rootView, btnEditProfile, btnProfilePic,
          btnViewProfile, imageView, imgQR, layoutHeader, mainLayout, rvMenu, textUserName,
          textVehicleInfo);
    }
    // id is always set by the failed lookup, never by the mainLayout step, so the message such as
    // one ending in id/rvMenu names a real missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
