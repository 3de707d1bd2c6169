/*
 * Binds the gamification profile screen's layout to typed view fields, so a fragment reaches its
 * toolbar, driver card, rank and trip texts, rating bar and leaderboard list without repeated
 * lookups. Callers either inflate the layout through one of the inflate methods or hand an already
 * inflated root to bind; both routes end in bind. That method looks up every required child by id
 * and only builds an instance when all of them are present, otherwise it throws with the resource
 * name of the first one missing. The resulting object holds fixed references and keeps no other
 * state.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each instance is tied to one inflated view tree, and its fields stay valid only while that tree
 * is the one shown, so a new binding is needed whenever the layout is inflated again.
 */
public final class FragmentGamificationProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null because the private constructor is reached only after
   * bind has found each view.
   */
  @NonNull
  public final AppBarLayout appbarHeader;

  @NonNull
  public final MaterialCardView cardDriverProfile;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView imageDriver;

  @NonNull
  public final AppCompatImageView imgQR;

  @NonNull
  public final MaterialTextView labelNoData;

  @NonNull
  public final MaterialTextView labelNoOfTrips;

  @NonNull
  public final MaterialTextView labelRank;

  @NonNull
  public final MaterialTextView labelTrophyPoints;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutRankHeader;

  /**
   * Named exactly as the id in the layout, so renaming the id there also renames this field and
   * breaks callers that use it.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar2;

  @NonNull
  public final RecyclerView rvLeaderBoard;

  @NonNull
  public final MaterialTextView textVehicleModel;

  @NonNull
  public final MaterialTextView titleName;

  @NonNull
  public final MaterialTextView titleRank;

  @NonNull
  public final MaterialTextView titleTrips;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvNoOfTrips;

  @NonNull
  public final MaterialTextView tvRank;

  @NonNull
  public final MaterialTextView tvTrophyPoints;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field
   * carry a non-null guarantee.
   */
  private FragmentGamificationProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarHeader, @NonNull MaterialCardView cardDriverProfile,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ShapeableImageView imageDriver, @NonNull AppCompatImageView imgQR,
      @NonNull MaterialTextView labelNoData, @NonNull MaterialTextView labelNoOfTrips,
      @NonNull MaterialTextView labelRank, @NonNull MaterialTextView labelTrophyPoints,
      @NonNull ConstraintLayout layoutBody, @NonNull ConstraintLayout layoutRankHeader,
      @NonNull AppCompatRatingBar ratingBar2, @NonNull RecyclerView rvLeaderBoard,
      @NonNull MaterialTextView textVehicleModel, @NonNull MaterialTextView titleName,
      @NonNull MaterialTextView titleRank, @NonNull MaterialTextView titleTrips,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvNoOfTrips, @NonNull MaterialTextView tvRank,
      @NonNull MaterialTextView tvTrophyPoints) {
    this.rootView = rootView;
    this.appbarHeader = appbarHeader;
    this.cardDriverProfile = cardDriverProfile;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageDriver = imageDriver;
    this.imgQR = imgQR;
    this.labelNoData = labelNoData;
    this.labelNoOfTrips = labelNoOfTrips;
    this.labelRank = labelRank;
    this.labelTrophyPoints = labelTrophyPoints;
    this.layoutBody = layoutBody;
    this.layoutRankHeader = layoutRankHeader;
    this.ratingBar2 = ratingBar2;
    this.rvLeaderBoard = rvLeaderBoard;
    this.textVehicleModel = textVehicleModel;
    this.titleName = titleName;
    this.titleRank = titleRank;
    this.titleTrips = titleTrips;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvNoOfTrips = tvNoOfTrips;
    this.tvRank = tvRank;
    this.tvTrophyPoints = tvTrophyPoints;
  }

  /**
   * Returns the tree's root, which a fragment typically returns from its view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container; suited to cases where the caller adds the view itself.
   */
  @NonNull
  public static FragmentGamificationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the inflater can build layout parameters that fit that container. When
   * attachToParent is true the parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentGamificationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and attaches by hand below, so the returned root is the
    // layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_gamification_profile, parent, false);
    if (attachToParent) {
      // Adding the view before bind makes no difference to the lookups, which search only beneath
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view whose subtree holds all the ids listed below. A root that is not a
   * ConstraintLayout fails at the cast in the return statement, after every lookup has already
   * succeeded.
   */
  @NonNull
  public static FragmentGamificationProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the error path
    // with id still set to the view that was not found.
    missingId: {
      // Assigning id before each lookup matters: if the lookup order changed but the assignments
      // did not follow, the error message would name the wrong view.
      id = R.id.appbar_header;
      AppBarLayout appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      id = R.id.card_driver_profile;
      // For example, if appbar_header is found but card_driver_profile is not, id now holds
      // card_driver_profile, the break runs, and the exception names that resource.
      MaterialCardView cardDriverProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardDriverProfile == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.image_driver;
      ShapeableImageView imageDriver = ViewBindings.findChildViewById(rootView, id);
      if (imageDriver == null) {
        break missingId;
      }

      id = R.id.imgQR;
      AppCompatImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.label_no_data;
      MaterialTextView labelNoData = ViewBindings.findChildViewById(rootView, id);
      if (labelNoData == null) {
        break missingId;
      }

      id = R.id.label_no_of_trips;
      MaterialTextView labelNoOfTrips = ViewBindings.findChildViewById(rootView, id);
      if (labelNoOfTrips == null) {
        break missingId;
      }

      id = R.id.label_rank;
      MaterialTextView labelRank = ViewBindings.findChildViewById(rootView, id);
      if (labelRank == null) {
        break missingId;
      }

      id = R.id.label_trophy_points;
      MaterialTextView labelTrophyPoints = ViewBindings.findChildViewById(rootView, id);
      if (labelTrophyPoints == null) {
        break missingId;
      }

      id = R.id.layout_body;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_rank_header;
      ConstraintLayout layoutRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankHeader == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      AppCompatRatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.rvLeaderBoard;
      RecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.textVehicleModel;
      MaterialTextView textVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleModel == null) {
        break missingId;
      }

      id = R.id.title_name;
      MaterialTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_rank;
      MaterialTextView titleRank = ViewBindings.findChildViewById(rootView, id);
      if (titleRank == null) {
        break missingId;
      }

      id = R.id.title_trips;
      MaterialTextView titleTrips = ViewBindings.findChildViewById(rootView, id);
      if (titleTrips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_of_trips;
      MaterialTextView tvNoOfTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfTrips == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      MaterialTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_trophy_points;
      MaterialTextView tvTrophyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophyPoints == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view, so the constructor never sees
      // a null argument.
      return new FragmentGamificationProfileBinding((ConstraintLayout) rootView, appbarHeader,
          cardDriverProfile, guidelineEnd, guidelineStart, imageDriver, imgQR, labelNoData,
          labelNoOfTrips, labelRank, labelTrophyPoints, layoutBody, layoutRankHeader, ratingBar2,
          rvLeaderBoard, textVehicleModel, titleName, titleRank, titleTrips, toolbar, tvName,
          tvNoOfTrips, tvRank, tvTrophyPoints);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException rather than a null binding, so callers
    // never have to check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
