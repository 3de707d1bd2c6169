/*
 * Holds direct references to the views of the fragment_trip_info layout, so calling code reaches
 * each one through a final field instead of repeated findViewById calls. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up every required id under that root
 * in a fixed order and passes the results to the private constructor. If any lookup comes back
 * null, bind stops at that id and throws a NullPointerException naming the resource, so a binding
 * object exists only when all of its fields are non-null. The instance holds no state beyond these
 * view references, and it keeps those views reachable for as long as the binding itself is held.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mellefen.R;
import com.mellefen.custom.DividerView;
import com.mellefen.custom.LabelTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so that generic code can get the layout root through getRoot. Every field
 * is final and assigned once in the constructor, so the set of bound views cannot change after
 * bind returns.
 */
public final class FragmentTripInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as CoordinatorLayout because bind casts its argument to
   * that type. It is returned by getRoot and is not exposed as a public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Bound from card_trip_info. Ids written in snake_case appear here in camelCase, so search the
   * layout for card_trip_info rather than cardTripInfo; the same holds for guide_end,
   * layout_footer, rv_stops and the other underscored ids.
   */
  @NonNull
  public final MaterialCardView cardTripInfo;

  /**
   * Bound from the id dropFacilities. It lacks the text prefix that the other text fields carry,
   * though its type is the same MaterialTextView.
   */
  @NonNull
  public final MaterialTextView dropFacilities;

  /**
   * A ConstraintLayout Group only references other views. Changing its visibility applies to every
   * view it lists, so one call here shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupStartTime;

  /**
   * Same Group behaviour as groupStartTime, applied to whichever views the layout lists for it;
   * the same holds for the two groups below.
   */
  @NonNull
  public final Group groupTripDistance;

  @NonNull
  public final Group groupTripDuration;

  @NonNull
  public final Group groupTripStatus;

  /**
   * Guidelines are invisible positioning aids inside a ConstraintLayout. Moving one at runtime
   * shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final AppCompatImageView iconItems;

  @NonNull
  public final AppCompatImageView iconLabour;

  @NonNull
  public final AppCompatImageView iconPaymentInfo;

  @NonNull
  public final AppCompatImageView imgAcceptTime;

  @NonNull
  public final AppCompatImageView imgStartTime;

  @NonNull
  public final AppCompatImageView imgTripDistance;

  @NonNull
  public final AppCompatImageView imgTripDuration;

  @NonNull
  public final MaterialTextView labelAcceptedTime;

  @NonNull
  public final MaterialTextView labelDropOff;

  @NonNull
  public final MaterialTextView labelItems;

  @NonNull
  public final MaterialTextView labelLabour;

  @NonNull
  public final MaterialTextView labelPaymentInfo;

  @NonNull
  public final MaterialTextView labelPickUp;

  @NonNull
  public final MaterialTextView labelStartTime;

  @NonNull
  public final MaterialTextView labelTripDistance;

  @NonNull
  public final MaterialTextView labelTripDuration;

  @NonNull
  public final ConstraintLayout layoutDrop;

  /**
   * A MaterialCardView, despite the layout prefix. It is bound from layout_footer, and btnDone is
   * a separate field even if the button sits inside this card.
   */
  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final ConstraintLayout layoutItems;

  @NonNull
  public final ConstraintLayout layoutLabour;

  /**
   * A FrameLayout bound from layout_loading. The animation in progressBar is a separate field, and
   * this binding neither shows nor hides either of them.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutPaymentInfo;

  @NonNull
  public final ConstraintLayout layoutPickup;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Despite its name, this is a LottieAnimationView bound from progress_bar, not an Android
   * ProgressBar. ProgressBar methods such as setIndeterminate do not exist on it; playback goes
   * through Lottie's own methods.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * bind attaches no adapter to either RecyclerView, so rows appear only once an adapter has been
   * set elsewhere.
   */
  @NonNull
  public final RecyclerView rvItems;

  /**
   * Bound from rv_stops, while rvItems comes from the id rvItems. The two ids follow different
   * naming styles, which matters when searching the layout.
   */
  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final MaterialTextView textAcceptedTime;

  @NonNull
  public final MaterialTextView textCustomer;

  @NonNull
  public final MaterialTextView textDropOff;

  @NonNull
  public final MaterialTextView textLabour;

  @NonNull
  public final MaterialTextView textLabourCost;

  @NonNull
  public final MaterialTextView textPaymentInfo;

  @NonNull
  public final MaterialTextView textPickUp;

  @NonNull
  public final MaterialTextView textPickUpFacilities;

  @NonNull
  public final MaterialTextView textPickupTime;

  @NonNull
  public final MaterialTextView textStartTime;

  @NonNull
  public final MaterialTextView textTripDistance;

  @NonNull
  public final MaterialTextView textTripDuration;

  @NonNull
  public final MaterialTextView textTripNumber;

  @NonNull
  public final LabelTextView textTripStatus;

  /**
   * A MaterialToolbar bound from toolbar. Nothing here registers it as an action bar or sets a
   * navigation listener.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView viewDrop;

  /**
   * viewDrop and viewDrop2 differ in type: viewDrop is an image view and viewDrop2 a DividerView,
   * matching the classes their bind lookups assign. viewPickup and viewPickup2 follow the same
   * pattern.
   */
  @NonNull
  public final DividerView viewDrop2;

  @NonNull
  public final AppCompatImageView viewPickup;

  @NonNull
  public final DividerView viewPickup2;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It only stores
   * each argument, and bind has already checked every one for null. The parameter order must match
   * the call at the end of bind, because many neighbouring parameters share a type, and a swap
   * would still compile but wire the wrong view to a field.
   */
  private FragmentTripInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialCardView cardTripInfo,
      @NonNull MaterialTextView dropFacilities, @NonNull Group groupStartTime,
      @NonNull Group groupTripDistance, @NonNull Group groupTripDuration,
      @NonNull Group groupTripStatus, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull AppCompatImageView iconItems, @NonNull AppCompatImageView iconLabour,
      @NonNull AppCompatImageView iconPaymentInfo, @NonNull AppCompatImageView imgAcceptTime,
      @NonNull AppCompatImageView imgStartTime, @NonNull AppCompatImageView imgTripDistance,
      @NonNull AppCompatImageView imgTripDuration, @NonNull MaterialTextView labelAcceptedTime,
      @NonNull MaterialTextView labelDropOff, @NonNull MaterialTextView labelItems,
      @NonNull MaterialTextView labelLabour, @NonNull MaterialTextView labelPaymentInfo,
      @NonNull MaterialTextView labelPickUp, @NonNull MaterialTextView labelStartTime,
      @NonNull MaterialTextView labelTripDistance, @NonNull MaterialTextView labelTripDuration,
      @NonNull ConstraintLayout layoutDrop, @NonNull MaterialCardView layoutFooter,
      @NonNull ConstraintLayout layoutItems, @NonNull ConstraintLayout layoutLabour,
      @NonNull FrameLayout layoutLoading, @NonNull ConstraintLayout layoutPaymentInfo,
      @NonNull ConstraintLayout layoutPickup, @NonNull NestedScrollView nestedScrollView,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView rvItems,
      @NonNull RecyclerView rvStops, @NonNull MaterialTextView textAcceptedTime,
      @NonNull MaterialTextView textCustomer, @NonNull MaterialTextView textDropOff,
      @NonNull MaterialTextView textLabour, @NonNull MaterialTextView textLabourCost,
      @NonNull MaterialTextView textPaymentInfo, @NonNull MaterialTextView textPickUp,
      @NonNull MaterialTextView textPickUpFacilities, @NonNull MaterialTextView textPickupTime,
      @NonNull MaterialTextView textStartTime, @NonNull MaterialTextView textTripDistance,
      @NonNull MaterialTextView textTripDuration, @NonNull MaterialTextView textTripNumber,
      @NonNull LabelTextView textTripStatus, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView viewDrop, @NonNull DividerView viewDrop2,
      @NonNull AppCompatImageView viewPickup, @NonNull DividerView viewPickup2) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardTripInfo = cardTripInfo;
    this.dropFacilities = dropFacilities;
    this.groupStartTime = groupStartTime;
    this.groupTripDistance = groupTripDistance;
    this.groupTripDuration = groupTripDuration;
    this.groupTripStatus = groupTripStatus;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.iconItems = iconItems;
    this.iconLabour = iconLabour;
    this.iconPaymentInfo = iconPaymentInfo;
    this.imgAcceptTime = imgAcceptTime;
    this.imgStartTime = imgStartTime;
    this.imgTripDistance = imgTripDistance;
    this.imgTripDuration = imgTripDuration;
    this.labelAcceptedTime = labelAcceptedTime;
    this.labelDropOff = labelDropOff;
    this.labelItems = labelItems;
    this.labelLabour = labelLabour;
    this.labelPaymentInfo = labelPaymentInfo;
    this.labelPickUp = labelPickUp;
    this.labelStartTime = labelStartTime;
    this.labelTripDistance = labelTripDistance;
    this.labelTripDuration = labelTripDuration;
    this.layoutDrop = layoutDrop;
    this.layoutFooter = layoutFooter;
    this.layoutItems = layoutItems;
    this.layoutLabour = layoutLabour;
    this.layoutLoading = layoutLoading;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.layoutPickup = layoutPickup;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.rvStops = rvStops;
    this.textAcceptedTime = textAcceptedTime;
    this.textCustomer = textCustomer;
    this.textDropOff = textDropOff;
    this.textLabour = textLabour;
    this.textLabourCost = textLabourCost;
    this.textPaymentInfo = textPaymentInfo;
    this.textPickUp = textPickUp;
    this.textPickUpFacilities = textPickUpFacilities;
    this.textPickupTime = textPickupTime;
    this.textStartTime = textStartTime;
    this.textTripDistance = textTripDistance;
    this.textTripDuration = textTripDuration;
    this.textTripNumber = textTripNumber;
    this.textTripStatus = textTripStatus;
    this.toolbar = toolbar;
    this.viewDrop = viewDrop;
    this.viewDrop2 = viewDrop2;
    this.viewPickup = viewPickup;
    this.viewPickup2 = viewPickup2;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind. This is the view to hand to
   * whatever hosts the layout, such as the return value of a fragment's onCreateView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root element's layout_ attributes against a
   * container. Those parameters take effect only when the caller adds the view somewhere that
   * supplies its own.
   */
  @NonNull
  public static FragmentTripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true requires a non-null parent, because the view is added to it directly. With false,
   * parent is still used so that the root gets layout parameters suited to that container, but the
   * view is left unattached.
   */
  @NonNull
  public static FragmentTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent. bind needs that root, since it casts it to CoordinatorLayout and searches beneath
    // it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_trip_info, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the last child of parent.
      parent.addView(root);
    }
    // Missing views are detected only here, after the root may already have been added to parent.
    // A failure therefore throws with the inflated tree still attached.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a CoordinatorLayout, for example a view
   * obtained without inflate. A root of any other type fails with ClassCastException at the final
   * cast, after all lookups have succeeded.
   */
  @NonNull
  public static FragmentTripInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below with break. The
    // block ends in a return, so the code after it runs only when some view was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. Only the first absent id is
      // reported even if several are missing, and fixing that one can expose the next on a later
      // run.
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so at a break it still holds the id that failed,
      // not the last one that was found.
      id = R.id.card_trip_info;
      MaterialCardView cardTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardTripInfo == null) {
        break missingId;
      }

      id = R.id.dropFacilities;
      MaterialTextView dropFacilities = ViewBindings.findChildViewById(rootView, id);
      if (dropFacilities == null) {
        break missingId;
      }

      id = R.id.groupStartTime;
      Group groupStartTime = ViewBindings.findChildViewById(rootView, id);
      if (groupStartTime == null) {
        break missingId;
      }

      id = R.id.groupTripDistance;
      Group groupTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupTripDistance == null) {
        break missingId;
      }

      id = R.id.groupTripDuration;
      Group groupTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupTripDuration == null) {
        break missingId;
      }

      // Groups and Guidelines are views in the tree too, so they are found and checked for null
      // like any visible widget.
      id = R.id.groupTripStatus;
      Group groupTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupTripStatus == null) {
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

      id = R.id.iconItems;
      AppCompatImageView iconItems = ViewBindings.findChildViewById(rootView, id);
      if (iconItems == null) {
        break missingId;
      }

      id = R.id.iconLabour;
      AppCompatImageView iconLabour = ViewBindings.findChildViewById(rootView, id);
      if (iconLabour == null) {
        break missingId;
      }

      id = R.id.iconPaymentInfo;
      AppCompatImageView iconPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentInfo == null) {
        break missingId;
      }

      id = R.id.img_accept_time;
      AppCompatImageView imgAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (imgAcceptTime == null) {
        break missingId;
      }

      id = R.id.img_start_time;
      AppCompatImageView imgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTime == null) {
        break missingId;
      }

      id = R.id.img_trip_distance;
      AppCompatImageView imgTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgTripDistance == null) {
        break missingId;
      }

      id = R.id.img_trip_duration;
      AppCompatImageView imgTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (imgTripDuration == null) {
        break missingId;
      }

      id = R.id.labelAcceptedTime;
      MaterialTextView labelAcceptedTime = ViewBindings.findChildViewById(rootView, id);
      if (labelAcceptedTime == null) {
        break missingId;
      }

      id = R.id.labelDropOff;
      MaterialTextView labelDropOff = ViewBindings.findChildViewById(rootView, id);
      if (labelDropOff == null) {
        break missingId;
      }

      id = R.id.labelItems;
      MaterialTextView labelItems = ViewBindings.findChildViewById(rootView, id);
      if (labelItems == null) {
        break missingId;
      }

      id = R.id.labelLabour;
      MaterialTextView labelLabour = ViewBindings.findChildViewById(rootView, id);
      if (labelLabour == null) {
        break missingId;
      }

      id = R.id.labelPaymentInfo;
      MaterialTextView labelPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentInfo == null) {
        break missingId;
      }

      id = R.id.labelPickUp;
      MaterialTextView labelPickUp = ViewBindings.findChildViewById(rootView, id);
      if (labelPickUp == null) {
        break missingId;
      }

      id = R.id.labelStartTime;
      MaterialTextView labelStartTime = ViewBindings.findChildViewById(rootView, id);
      if (labelStartTime == null) {
        break missingId;
      }

      id = R.id.labelTripDistance;
      MaterialTextView labelTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (labelTripDistance == null) {
        break missingId;
      }

      id = R.id.labelTripDuration;
      MaterialTextView labelTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelTripDuration == null) {
        break missingId;
      }

      id = R.id.layoutDrop;
      ConstraintLayout layoutDrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrop == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutItems;
      ConstraintLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.layoutLabour;
      ConstraintLayout layoutLabour = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabour == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutPaymentInfo;
      ConstraintLayout layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.layoutPickup;
      ConstraintLayout layoutPickup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickup == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of the local decides the cast. If the
      // view with id progress_bar had a different class in the layout, this line would throw
      // ClassCastException instead of taking the missing-view path.
      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rv_stops;
      RecyclerView rvStops = ViewBindings.findChildViewById(rootView, id);
      if (rvStops == null) {
        break missingId;
      }

      id = R.id.textAcceptedTime;
      MaterialTextView textAcceptedTime = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptedTime == null) {
        break missingId;
      }

      id = R.id.textCustomer;
      MaterialTextView textCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textCustomer == null) {
        break missingId;
      }

      id = R.id.textDropOff;
      MaterialTextView textDropOff = ViewBindings.findChildViewById(rootView, id);
      if (textDropOff == null) {
        break missingId;
      }

      id = R.id.textLabour;
      MaterialTextView textLabour = ViewBindings.findChildViewById(rootView, id);
      if (textLabour == null) {
        break missingId;
      }

      id = R.id.textLabourCost;
      MaterialTextView textLabourCost = ViewBindings.findChildViewById(rootView, id);
      if (textLabourCost == null) {
        break missingId;
      }

      id = R.id.textPaymentInfo;
      MaterialTextView textPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInfo == null) {
        break missingId;
      }

      id = R.id.textPickUp;
      MaterialTextView textPickUp = ViewBindings.findChildViewById(rootView, id);
      if (textPickUp == null) {
        break missingId;
      }

      id = R.id.textPickUpFacilities;
      MaterialTextView textPickUpFacilities = ViewBindings.findChildViewById(rootView, id);
      if (textPickUpFacilities == null) {
        break missingId;
      }

      id = R.id.textPickupTime;
      MaterialTextView textPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (textPickupTime == null) {
        break missingId;
      }

      id = R.id.textStartTime;
      MaterialTextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.textTripDistance;
      MaterialTextView textTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (textTripDistance == null) {
        break missingId;
      }

      id = R.id.textTripDuration;
      MaterialTextView textTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (textTripDuration == null) {
        break missingId;
      }

      id = R.id.textTripNumber;
      MaterialTextView textTripNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTripNumber == null) {
        break missingId;
      }

      // The declared type here is LabelTextView, so the view with this id must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.textTripStatus;
      LabelTextView textTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (textTripStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_drop;
      AppCompatImageView viewDrop = ViewBindings.findChildViewById(rootView, id);
      if (viewDrop == null) {
        break missingId;
      }

      id = R.id.view_drop2;
      DividerView viewDrop2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDrop2 == null) {
        break missingId;
      }

      id = R.id.view_pickup;
      AppCompatImageView viewPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewPickup == null) {
        break missingId;
      }

      id = R.id.view_pickup2;
      DividerView viewPickup2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPickup2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The arguments go in the constructor's
      // parameter order, and the cast assumes the root is a CoordinatorLayout.
      return new FragmentTripInfoBinding((CoordinatorLayout) rootView, btnDone, cardTripInfo,
          dropFacilities, groupStartTime, groupTripDistance, groupTripDuration, groupTripStatus,
          guideEnd, guideStart, iconItems, iconLabour, iconPaymentInfo, imgAcceptTime, imgStartTime,
          imgTripDistance, imgTripDuration, labelAcceptedTime, labelDropOff, labelItems, labelLabour,
          labelPaymentInfo, labelPickUp, labelStartTime, labelTripDistance, labelTripDuration,
          layoutDrop, layoutFooter, layoutItems, layoutLabour, layoutLoading, layoutPaymentInfo,
          layoutPickup, nestedScrollView, progressBar, rvItems, rvStops, textAcceptedTime,
          textCustomer, textDropOff, textLabour, textLabourCost, textPaymentInfo, textPickUp,
          textPickUpFacilities, textPickupTime, textStartTime, textTripDistance, textTripDuration,
          textTripNumber, textTripStatus, toolbar, viewDrop, viewDrop2, viewPickup, viewPickup2);
    }
    // Worked example: if btnDone is found but card_trip_info is not, id holds the card_trip_info
    // id here. getResourceName returns the package:type/entry form ending in id/card_trip_info,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it also propagates out of both inflate overloads, since
    // each ends by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
