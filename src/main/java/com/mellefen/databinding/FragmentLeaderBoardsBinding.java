/*
 * Binds the leaderboard fragment layout to typed, final fields, so the screen's code reaches each
 * of its thirty-one child views without lookups of its own. The two inflate overloads build the
 * tree from R.layout.fragment_leader_boards, and both end in bind. bind looks up every required
 * view by id in a fixed order, stops at the first one it cannot find, and reports that view by
 * resource name. If all are present, bind casts the root to ConstraintLayout and hands everything
 * to the private constructor, which only stores the references. The binding holds no state besides
 * these references and does no work after construction.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind creates instances, since the constructor is private. Views that come in numbered sets,
 * such as cardRank1 to cardRank3, are separate fields rather than an array, so code that handles
 * them by number must pick each field by name.
 */
public final class FragmentLeaderBoardsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot rather than as a public field; bind stores
   * it only after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarHeader;

  @NonNull
  public final MaterialTextView appbarTitle;

  @NonNull
  public final MaterialButton btnFilterState;

  @NonNull
  public final CircularRevealCardView cardRank1;

  @NonNull
  public final CircularRevealCardView cardRank2;

  @NonNull
  public final CircularRevealCardView cardRank3;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView imageViewRank1;

  @NonNull
  public final ShapeableImageView imageViewRank2;

  @NonNull
  public final ShapeableImageView imageViewRank3;

  @NonNull
  public final ShapeableImageView imgArrow;

  @NonNull
  public final MaterialTextView labelName;

  @NonNull
  public final MaterialTextView labelName2;

  @NonNull
  public final MaterialTextView labelName3;

  @NonNull
  public final MaterialTextView labelNoData;

  @NonNull
  public final MaterialTextView labelNoTrips;

  @NonNull
  public final MaterialTextView labelNoTrips2;

  @NonNull
  public final MaterialTextView labelNoTrips3;

  @NonNull
  public final ConstraintLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutRank1;

  @NonNull
  public final ConstraintLayout layoutRank2;

  @NonNull
  public final ConstraintLayout layoutRank3;

  @NonNull
  public final ConstraintLayout layoutRankHeader;

  @NonNull
  public final ConstraintLayout layoutTopRank;

  @NonNull
  public final RecyclerView rvLeaderBoard;

  /**
   * Bound like any other view; this class sets no listener or state on it, so any refresh handling
   * is left to the code that uses the binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialTextView titleName;

  @NonNull
  public final MaterialTextView titleRank;

  @NonNull
  public final MaterialTextView titleTrips;

  @NonNull
  public final MaterialTextView tvRank2;

  @NonNull
  public final MaterialTextView tvRank3;

  /**
   * The call in bind passes these arguments by position. A new view therefore needs a field, a
   * parameter, an assignment and a lookup, with its argument placed at the same position as its
   * parameter.
   */
  private FragmentLeaderBoardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarHeader, @NonNull MaterialTextView appbarTitle,
      @NonNull MaterialButton btnFilterState, @NonNull CircularRevealCardView cardRank1,
      @NonNull CircularRevealCardView cardRank2, @NonNull CircularRevealCardView cardRank3,
      @NonNull View divider, @NonNull ShapeableImageView imageViewRank1,
      @NonNull ShapeableImageView imageViewRank2, @NonNull ShapeableImageView imageViewRank3,
      @NonNull ShapeableImageView imgArrow, @NonNull MaterialTextView labelName,
      @NonNull MaterialTextView labelName2, @NonNull MaterialTextView labelName3,
      @NonNull MaterialTextView labelNoData, @NonNull MaterialTextView labelNoTrips,
      @NonNull MaterialTextView labelNoTrips2, @NonNull MaterialTextView labelNoTrips3,
      @NonNull ConstraintLayout layoutBody, @NonNull ConstraintLayout layoutRank1,
      @NonNull ConstraintLayout layoutRank2, @NonNull ConstraintLayout layoutRank3,
      @NonNull ConstraintLayout layoutRankHeader, @NonNull ConstraintLayout layoutTopRank,
      @NonNull RecyclerView rvLeaderBoard, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialTextView titleName, @NonNull MaterialTextView titleRank,
      @NonNull MaterialTextView titleTrips, @NonNull MaterialTextView tvRank2,
      @NonNull MaterialTextView tvRank3) {
    this.rootView = rootView;
    this.appbarHeader = appbarHeader;
    this.appbarTitle = appbarTitle;
    this.btnFilterState = btnFilterState;
    this.cardRank1 = cardRank1;
    this.cardRank2 = cardRank2;
    this.cardRank3 = cardRank3;
    this.divider = divider;
    this.imageViewRank1 = imageViewRank1;
    this.imageViewRank2 = imageViewRank2;
    this.imageViewRank3 = imageViewRank3;
    this.imgArrow = imgArrow;
    this.labelName = labelName;
    this.labelName2 = labelName2;
    this.labelName3 = labelName3;
    this.labelNoData = labelNoData;
    this.labelNoTrips = labelNoTrips;
    this.labelNoTrips2 = labelNoTrips2;
    this.labelNoTrips3 = labelNoTrips3;
    this.layoutBody = layoutBody;
    this.layoutRank1 = layoutRank1;
    this.layoutRank2 = layoutRank2;
    this.layoutRank3 = layoutRank3;
    this.layoutRankHeader = layoutRankHeader;
    this.layoutTopRank = layoutTopRank;
    this.rvLeaderBoard = rvLeaderBoard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleName = titleName;
    this.titleRank = titleRank;
    this.titleTrips = titleTrips;
    this.tvRank2 = tvRank2;
    this.tvRank3 = tvRank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the inflater use parent to build the root's
    // layout parameters, while attaching happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_leader_boards, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is assigned before each search, so at a break it holds the view that was not found. The
      // order here decides which id is reported when several are missing: with both appbar_header
      // and divider absent, only appbar_header appears in the error.
      id = R.id.appbar_header;
      // findChildViewById searches the views below rootView, not rootView itself.
      ConstraintLayout appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      id = R.id.appbar_title;
      MaterialTextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.btn_filter_state;
      MaterialButton btnFilterState = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterState == null) {
        break missingId;
      }

      id = R.id.card_rank1;
      CircularRevealCardView cardRank1 = ViewBindings.findChildViewById(rootView, id);
      if (cardRank1 == null) {
        break missingId;
      }

      id = R.id.card_rank2;
      CircularRevealCardView cardRank2 = ViewBindings.findChildViewById(rootView, id);
      if (cardRank2 == null) {
        break missingId;
      }

      id = R.id.card_rank3;
      CircularRevealCardView cardRank3 = ViewBindings.findChildViewById(rootView, id);
      if (cardRank3 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Ids do not follow one spelling: imageViewRank1 is camel case while image_view_rank_2 uses
      // underscores. Both still map to camel-case fields, so the field name alone does not show
      // which id spelling to search the layout for.
      id = R.id.imageViewRank1;
      ShapeableImageView imageViewRank1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRank1 == null) {
        break missingId;
      }

      id = R.id.image_view_rank_2;
      ShapeableImageView imageViewRank2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRank2 == null) {
        break missingId;
      }

      id = R.id.image_view_rank_3;
      ShapeableImageView imageViewRank3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRank3 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ShapeableImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.label_name;
      MaterialTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_name_2;
      MaterialTextView labelName2 = ViewBindings.findChildViewById(rootView, id);
      if (labelName2 == null) {
        break missingId;
      }

      id = R.id.label_name_3;
      MaterialTextView labelName3 = ViewBindings.findChildViewById(rootView, id);
      if (labelName3 == null) {
        break missingId;
      }

      id = R.id.label_no_data;
      MaterialTextView labelNoData = ViewBindings.findChildViewById(rootView, id);
      if (labelNoData == null) {
        break missingId;
      }

      id = R.id.label_no_trips;
      MaterialTextView labelNoTrips = ViewBindings.findChildViewById(rootView, id);
      if (labelNoTrips == null) {
        break missingId;
      }

      id = R.id.label_no_trips_2;
      MaterialTextView labelNoTrips2 = ViewBindings.findChildViewById(rootView, id);
      if (labelNoTrips2 == null) {
        break missingId;
      }

      id = R.id.label_no_trips_3;
      MaterialTextView labelNoTrips3 = ViewBindings.findChildViewById(rootView, id);
      if (labelNoTrips3 == null) {
        break missingId;
      }

      id = R.id.layout_body;
      ConstraintLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_rank_1;
      ConstraintLayout layoutRank1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank1 == null) {
        break missingId;
      }

      id = R.id.layout_rank_2;
      ConstraintLayout layoutRank2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank2 == null) {
        break missingId;
      }

      id = R.id.layout_rank_3;
      ConstraintLayout layoutRank3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank3 == null) {
        break missingId;
      }

      id = R.id.layout_rank_header;
      ConstraintLayout layoutRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankHeader == null) {
        break missingId;
      }

      // The id layout__top_rank has a double underscore, and the field drops it to become
      // layoutTopRank, so searching the layout for the field name will not find it.
      id = R.id.layout__top_rank;
      ConstraintLayout layoutTopRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopRank == null) {
        break missingId;
      }

      id = R.id.rvLeaderBoard;
      RecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The generic result is cast to the declared type at this assignment. If the view with this
      // id has another type, the failure is a ClassCastException here, not the missing-view error
      // below.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.tv_rank2;
      MaterialTextView tvRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_3;
      MaterialTextView tvRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the unchecked cast throws if the
      // inflated root is not a ConstraintLayout.
      return new FragmentLeaderBoardsBinding((ConstraintLayout) rootView, appbarHeader, appbarTitle,
          btnFilterState, cardRank1, cardRank2, cardRank3, divider, imageViewRank1, imageViewRank2,
          imageViewRank3, imgArrow, labelName, labelName2, labelName3, labelNoData, labelNoTrips,
          labelNoTrips2, labelNoTrips3, layoutBody, layoutRank1, layoutRank2, layoutRank3,
          layoutRankHeader, layoutTopRank, rvLeaderBoard, swipeRefreshLayout, titleName, titleRank,
          titleTrips, tvRank2, tvRank3);
    }
    // getResourceName yields the package:type/entry form of the id, so a missing
    // swipe_refresh_layout produces a message ending in id/swipe_refresh_layout after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
