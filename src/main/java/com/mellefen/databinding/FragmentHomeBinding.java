/*
 * Gives callers typed, ready-made references to the views of the home screen layout, so they can
 * read fields instead of looking views up by ID. Creation runs one way: inflate turns the layout
 * resource into a view tree, then bind searches that tree for each required child by ID. Only when
 * every lookup succeeds does bind call the private constructor, which stores the views in final
 * fields. getRoot returns the top-level CoordinatorLayout for the caller to attach or display.
 * Fields are set once and never reassigned, so each binding stays tied to the one tree it was
 * built from.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, so getRoot must return the root of the bound tree. Every public field is
 * final and non-null once an instance exists.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to CoordinatorLayout, not one of its children. The
   * layout's root element must therefore be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Barrier and the two Guideline fields are ConstraintLayout helpers that position other views
   * and draw nothing. They are bound like any other view all the same, so removing one from the
   * layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final MaterialButton btnAddBank;

  @NonNull
  public final MaterialButton btnAddVehicle;

  @NonNull
  public final MaterialButton btnCheckIn;

  /**
   * Despite its prefix, this field is a SwitchMaterial, so callers deal with a checked state
   * rather than a plain click.
   */
  @NonNull
  public final SwitchMaterial btnDutyStatus;

  @NonNull
  public final MaterialButton btnFoDial;

  @NonNull
  public final MaterialButton btnJoinFleet;

  @NonNull
  public final MaterialButton btnLeaderboard;

  @NonNull
  public final MaterialButton btnRefresh;

  /**
   * Bound as a MaterialTextView, not a button, even though its name starts with btn.
   */
  @NonNull
  public final MaterialTextView btnUnlinkFo;

  @NonNull
  public final MaterialCardView cardAddVehicle;

  @NonNull
  public final MaterialCardView cardBankAccountInfo;

  @NonNull
  public final MaterialCardView cardCheckIn;

  @NonNull
  public final MaterialCardView cardDriver;

  /**
   * Bound as a ConstraintLayout, unlike the other card fields, which are MaterialCardView.
   */
  @NonNull
  public final ConstraintLayout cardFleetOwner;

  @NonNull
  public final MaterialCardView cardJoinFleetOwner;

  @NonNull
  public final FloatingActionButton fabScan;

  /**
   * A ConstraintLayout Group, which applies its visibility to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupInApp;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgBaInfo;

  @NonNull
  public final ShapeableImageView imgDriver;

  @NonNull
  public final ShapeableImageView imgFo;

  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final MaterialTextView labelFo;

  @NonNull
  public final MaterialTextView labelInApp;

  @NonNull
  public final MaterialTextView labelJoinFoDesc;

  @NonNull
  public final MaterialTextView labelVehicleDesc;

  @NonNull
  public final MaterialTextView labelVehicleStage;

  @NonNull
  public final TextView labelVehicleTitle;

  @NonNull
  public final MaterialTextView labelYardCheck;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final MaterialTextView materialTextView2;

  /**
   * A LottieAnimationView rather than a progress indicator, so it plays an animation instead of
   * showing determinate or indeterminate progress.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final CircularProgressIndicator progressBarDuty;

  @NonNull
  public final CircularProgressIndicator progressJoinFleet;

  @NonNull
  public final CircularProgressIndicator progressRcDocument;

  @NonNull
  public final RecyclerView rvInApp;

  @NonNull
  public final RecyclerView rvPendingTrip;

  @NonNull
  public final RecyclerView rvUpcomingTrip;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView textDriverStatus;

  @NonNull
  public final MaterialTextView textFoMobNumber;

  @NonNull
  public final MaterialTextView textFoName;

  @NonNull
  public final MaterialTextView textUserName;

  @NonNull
  public final MaterialTextView textVehicleNo;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the only way to build an instance. It relies on bind having already
   * checked that every argument is non-null.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrierHeader,
      @NonNull MaterialButton btnAddBank, @NonNull MaterialButton btnAddVehicle,
      @NonNull MaterialButton btnCheckIn, @NonNull SwitchMaterial btnDutyStatus,
      @NonNull MaterialButton btnFoDial, @NonNull MaterialButton btnJoinFleet,
      @NonNull MaterialButton btnLeaderboard, @NonNull MaterialButton btnRefresh,
      @NonNull MaterialTextView btnUnlinkFo, @NonNull MaterialCardView cardAddVehicle,
      @NonNull MaterialCardView cardBankAccountInfo, @NonNull MaterialCardView cardCheckIn,
      @NonNull MaterialCardView cardDriver, @NonNull ConstraintLayout cardFleetOwner,
      @NonNull MaterialCardView cardJoinFleetOwner, @NonNull FloatingActionButton fabScan,
      @NonNull Group groupInApp, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull ShapeableImageView imgAvatar, @NonNull AppCompatImageView imgBaInfo,
      @NonNull ShapeableImageView imgDriver, @NonNull ShapeableImageView imgFo,
      @NonNull ShapeableImageView imgLogo, @NonNull MaterialTextView labelFo,
      @NonNull MaterialTextView labelInApp, @NonNull MaterialTextView labelJoinFoDesc,
      @NonNull MaterialTextView labelVehicleDesc, @NonNull MaterialTextView labelVehicleStage,
      @NonNull TextView labelVehicleTitle, @NonNull MaterialTextView labelYardCheck,
      @NonNull FrameLayout layoutLoading, @NonNull MaterialTextView materialTextView2,
      @NonNull LottieAnimationView progressBar,
      @NonNull CircularProgressIndicator progressBarDuty,
      @NonNull CircularProgressIndicator progressJoinFleet,
      @NonNull CircularProgressIndicator progressRcDocument, @NonNull RecyclerView rvInApp,
      @NonNull RecyclerView rvPendingTrip, @NonNull RecyclerView rvUpcomingTrip,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialTextView textDriverStatus,
      @NonNull MaterialTextView textFoMobNumber, @NonNull MaterialTextView textFoName,
      @NonNull MaterialTextView textUserName, @NonNull MaterialTextView textVehicleNo,
      @NonNull TextView textView2) {
    // Each parameter is assigned to the field of the same name. Many parameters share a type, such
    // as the MaterialButton ones, so a swapped argument at the call in bind would still compile
    // but bind the wrong view. A view added to the layout needs a field, a parameter, an
    // assignment here, a lookup in bind and an argument in matching position.
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.btnAddBank = btnAddBank;
    this.btnAddVehicle = btnAddVehicle;
    this.btnCheckIn = btnCheckIn;
    this.btnDutyStatus = btnDutyStatus;
    this.btnFoDial = btnFoDial;
    this.btnJoinFleet = btnJoinFleet;
    this.btnLeaderboard = btnLeaderboard;
    this.btnRefresh = btnRefresh;
    this.btnUnlinkFo = btnUnlinkFo;
    this.cardAddVehicle = cardAddVehicle;
    this.cardBankAccountInfo = cardBankAccountInfo;
    this.cardCheckIn = cardCheckIn;
    this.cardDriver = cardDriver;
    this.cardFleetOwner = cardFleetOwner;
    this.cardJoinFleetOwner = cardJoinFleetOwner;
    this.fabScan = fabScan;
    this.groupInApp = groupInApp;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.imgAvatar = imgAvatar;
    this.imgBaInfo = imgBaInfo;
    this.imgDriver = imgDriver;
    this.imgFo = imgFo;
    this.imgLogo = imgLogo;
    this.labelFo = labelFo;
    this.labelInApp = labelInApp;
    this.labelJoinFoDesc = labelJoinFoDesc;
    this.labelVehicleDesc = labelVehicleDesc;
    this.labelVehicleStage = labelVehicleStage;
    this.labelVehicleTitle = labelVehicleTitle;
    this.labelYardCheck = labelYardCheck;
    this.layoutLoading = layoutLoading;
    this.materialTextView2 = materialTextView2;
    this.progressBar = progressBar;
    this.progressBarDuty = progressBarDuty;
    this.progressJoinFleet = progressJoinFleet;
    this.progressRcDocument = progressRcDocument;
    this.rvInApp = rvInApp;
    this.rvPendingTrip = rvPendingTrip;
    this.rvUpcomingTrip = rvUpcomingTrip;
    this.swipeRefresh = swipeRefresh;
    this.textDriverStatus = textDriverStatus;
    this.textFoMobNumber = textFoMobNumber;
    this.textFoName = textFoName;
    this.textUserName = textUserName;
    this.textVehicleNo = textVehicleNo;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance on every call; no new view is created.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, the inflater has nothing to build
    // LayoutParams from, so the layout_ attributes on the layout's root element are not applied
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. Passing the
    // parent lets the inflater create LayoutParams of the parent's type. The view is then added by
    // hand, so the inflater returns the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, the addView call below
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, binding runs on the inflated root, so attaching does
    // not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress. After a break it therefore names exactly the
    // view that was not found.
    int id;
    // Labeled block used as a single exit for failures. Any break skips the return at the end and
    // falls through to the error path, while reaching the end of the block returns the finished
    // binding.
    missingId: {
      id = R.id.barrierHeader;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result type is inferred from the variable, so a view with the right ID but a
      // different class fails with ClassCastException here rather than with null.
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.btnAddBank;
      MaterialButton btnAddBank = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBank == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss, so only one missing ID is ever
      // reported even if several are absent. For example, if both btn_add_vehicle and btn_check_in
      // are gone, only btn_add_vehicle is named.
      id = R.id.btn_add_vehicle;
      MaterialButton btnAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.btn_check_in;
      MaterialButton btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_duty_status;
      SwitchMaterial btnDutyStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnDutyStatus == null) {
        break missingId;
      }

      id = R.id.btn_fo_dial;
      MaterialButton btnFoDial = ViewBindings.findChildViewById(rootView, id);
      if (btnFoDial == null) {
        break missingId;
      }

      id = R.id.btn_join_fleet;
      MaterialButton btnJoinFleet = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinFleet == null) {
        break missingId;
      }

      id = R.id.btn_leaderboard;
      MaterialButton btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboard == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnUnlinkFo;
      MaterialTextView btnUnlinkFo = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlinkFo == null) {
        break missingId;
      }

      id = R.id.cardAddVehicle;
      MaterialCardView cardAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cardAddVehicle == null) {
        break missingId;
      }

      id = R.id.cardBankAccountInfo;
      MaterialCardView cardBankAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBankAccountInfo == null) {
        break missingId;
      }

      id = R.id.cardCheckIn;
      MaterialCardView cardCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckIn == null) {
        break missingId;
      }

      id = R.id.cardDriver;
      MaterialCardView cardDriver = ViewBindings.findChildViewById(rootView, id);
      if (cardDriver == null) {
        break missingId;
      }

      // Looked up by its own ID like the cards around it, but assigned to a ConstraintLayout
      // variable. The element in the layout must be that class or a subclass.
      id = R.id.card_fleet_owner;
      ConstraintLayout cardFleetOwner = ViewBindings.findChildViewById(rootView, id);
      if (cardFleetOwner == null) {
        break missingId;
      }

      id = R.id.cardJoinFleetOwner;
      MaterialCardView cardJoinFleetOwner = ViewBindings.findChildViewById(rootView, id);
      if (cardJoinFleetOwner == null) {
        break missingId;
      }

      id = R.id.fab_scan;
      FloatingActionButton fabScan = ViewBindings.findChildViewById(rootView, id);
      if (fabScan == null) {
        break missingId;
      }

      // A Group is found by ID like an ordinary child. Its reference list is not checked here, so
      // the views it controls are not verified by this lookup.
      id = R.id.groupInApp;
      Group groupInApp = ViewBindings.findChildViewById(rootView, id);
      if (groupInApp == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBaInfo;
      AppCompatImageView imgBaInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgBaInfo == null) {
        break missingId;
      }

      id = R.id.img_driver;
      ShapeableImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.img_fo;
      ShapeableImageView imgFo = ViewBindings.findChildViewById(rootView, id);
      if (imgFo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ShapeableImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.label_fo;
      MaterialTextView labelFo = ViewBindings.findChildViewById(rootView, id);
      if (labelFo == null) {
        break missingId;
      }

      id = R.id.labelInApp;
      MaterialTextView labelInApp = ViewBindings.findChildViewById(rootView, id);
      if (labelInApp == null) {
        break missingId;
      }

      id = R.id.label_join_fo_desc;
      MaterialTextView labelJoinFoDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelJoinFoDesc == null) {
        break missingId;
      }

      id = R.id.label_vehicle_desc;
      MaterialTextView labelVehicleDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelVehicleDesc == null) {
        break missingId;
      }

      id = R.id.label_vehicle_stage;
      MaterialTextView labelVehicleStage = ViewBindings.findChildViewById(rootView, id);
      if (labelVehicleStage == null) {
        break missingId;
      }

      id = R.id.label_vehicle_title;
      TextView labelVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelVehicleTitle == null) {
        break missingId;
      }

      id = R.id.labelYardCheck;
      MaterialTextView labelYardCheck = ViewBindings.findChildViewById(rootView, id);
      if (labelYardCheck == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      // The LottieAnimationView must exist even when no loading is shown; a missing progress view
      // fails bind just like a missing button.
      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_duty;
      CircularProgressIndicator progressBarDuty = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDuty == null) {
        break missingId;
      }

      id = R.id.progress_join_fleet;
      CircularProgressIndicator progressJoinFleet = ViewBindings.findChildViewById(rootView, id);
      if (progressJoinFleet == null) {
        break missingId;
      }

      id = R.id.progress_rc_document;
      CircularProgressIndicator progressRcDocument = ViewBindings.findChildViewById(rootView, id);
      if (progressRcDocument == null) {
        break missingId;
      }

      id = R.id.rvInApp;
      RecyclerView rvInApp = ViewBindings.findChildViewById(rootView, id);
      if (rvInApp == null) {
        break missingId;
      }

      id = R.id.rvPendingTrip;
      RecyclerView rvPendingTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingTrip == null) {
        break missingId;
      }

      id = R.id.rvUpcomingTrip;
      RecyclerView rvUpcomingTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingTrip == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is required like every other view here, even though it sits inside
      // the root rather than being the root itself.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textDriverStatus;
      MaterialTextView textDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDriverStatus == null) {
        break missingId;
      }

      id = R.id.text_fo_mob_number;
      MaterialTextView textFoMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFoMobNumber == null) {
        break missingId;
      }

      id = R.id.text_fo_name;
      MaterialTextView textFoName = ViewBindings.findChildViewById(rootView, id);
      if (textFoName == null) {
        break missingId;
      }

      id = R.id.textUserName;
      MaterialTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.textVehicleNo;
      MaterialTextView textVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleNo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 49 child views were found.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CoordinatorLayout. This
      // happens only after all child lookups succeed, so a missing ID is reported before a wrong
      // root type.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, barrierHeader, btnAddBank,
          btnAddVehicle, btnCheckIn, btnDutyStatus, btnFoDial, btnJoinFleet, btnLeaderboard,
          btnRefresh, btnUnlinkFo, cardAddVehicle, cardBankAccountInfo, cardCheckIn, cardDriver,
          cardFleetOwner, cardJoinFleetOwner, fabScan, groupInApp, guideEnd, guideStart, imgAvatar,
          imgBaInfo, imgDriver, imgFo, imgLogo, labelFo, labelInApp, labelJoinFoDesc,
          labelVehicleDesc, labelVehicleStage, labelVehicleTitle, labelYardCheck, layoutLoading,
          materialTextView2, progressBar, progressBarDuty, progressJoinFleet, progressRcDocument,
          rvInApp, rvPendingTrip, rvUpcomingTrip, swipeRefresh, textDriverStatus, textFoMobNumber,
          textFoName, textUserName, textVehicleNo, textView2);
    }
    // Only reached after a break. getResourceName turns the stored ID into its package-qualified
    // name, such as package:id/card_fleet_owner when card_fleet_owner is absent, which makes the
    // failure readable. It throws Resources.NotFoundException if the ID itself is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the @NonNull contract of bind and of both inflate
    // methods, which return its result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
