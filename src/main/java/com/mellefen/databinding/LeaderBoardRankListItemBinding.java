/*
 * Binds a leaderboard rank row whose root is a MaterialCardView, exposing the user image, rank and
 * trip labels, user name, a nested rank card and the user LinearLayout. The root card is exposed
 * twice: as the private root returned by getRoot and as the public cardLeaderboard field. bind
 * takes that card by cast and resolves the other six views by id. It stops at the first absent one
 * and throws with that id's name. inflate produces the root and always finishes through bind.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LeaderBoardRankListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same instance as rootView, not a child; both fields refer to the card that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView cardLeaderboard;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final MaterialTextView labelRank;

  /**
   * A second MaterialCardView nested inside the row, distinct from the root card.
   */
  @NonNull
  public final MaterialCardView labelRankCard;

  @NonNull
  public final MaterialTextView labelTrips;

  @NonNull
  public final MaterialTextView labelUserName;

  @NonNull
  public final LinearLayout layoutUser;

  private LeaderBoardRankListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardLeaderboard, @NonNull ShapeableImageView imgUser,
      @NonNull MaterialTextView labelRank, @NonNull MaterialCardView labelRankCard,
      @NonNull MaterialTextView labelTrips, @NonNull MaterialTextView labelUserName,
      @NonNull LinearLayout layoutUser) {
    this.rootView = rootView;
    this.cardLeaderboard = cardLeaderboard;
    this.imgUser = imgUser;
    this.labelRank = labelRank;
    this.labelRankCard = labelRankCard;
    this.labelTrips = labelTrips;
    this.labelUserName = labelUserName;
    this.layoutUser = layoutUser;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the card root itself; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.leader_board_rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardRankListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root card is taken by cast, not by lookup, because findChildViewById searches only the
      // root's descendants and would not return the root. The cast also comes first, so a non-card
      // root throws ClassCastException before any id is checked.
      MaterialCardView cardLeaderboard = (MaterialCardView) rootView;

      // The child lookups start here, in field order; with img_user and layout_user both absent,
      // img_user is reported.
      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.label_rank;
      MaterialTextView labelRank = ViewBindings.findChildViewById(rootView, id);
      if (labelRank == null) {
        break missingId;
      }

      id = R.id.label_rank_card;
      MaterialCardView labelRankCard = ViewBindings.findChildViewById(rootView, id);
      if (labelRankCard == null) {
        break missingId;
      }

      id = R.id.label_trips;
      MaterialTextView labelTrips = ViewBindings.findChildViewById(rootView, id);
      if (labelTrips == null) {
        break missingId;
      }

      id = R.id.label_user_name;
      MaterialTextView labelUserName = ViewBindings.findChildViewById(rootView, id);
      if (labelUserName == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      // rootView and cardLeaderboard are passed as the same object, so both fields refer to one
      // view.
      return new LeaderBoardRankListItemBinding((MaterialCardView) rootView, cardLeaderboard,
          imgUser, labelRank, labelRankCard, labelTrips, labelUserName, layoutUser);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
