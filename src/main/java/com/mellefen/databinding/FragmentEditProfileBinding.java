/*
 * Wraps the view tree of the fragment_edit_profile layout, whose root must be a CoordinatorLayout,
 * and hands out typed references to 47 of its child views. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both roads
 * end in bind, which looks up every required child by resource ID and passes them to the private
 * constructor. The binding holds no other state: every field is final and set once, and because it
 * keeps strong references to the views, holding the binding keeps the whole tree alive. If any
 * required ID is absent, no binding is built and bind throws instead.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing this
 * layout's child fields.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The inflated or bound root itself; it is kept private and handed out only through getRoot,
   * while the children below are public for direct use.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText acCity;

  @NonNull
  public final TextInputEditText acState;

  @NonNull
  public final Chip adhoc;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final Chip chipAddCity;

  @NonNull
  public final Chip chipAllTime;

  @NonNull
  public final Chip chipDayTime;

  @NonNull
  public final Chip chipEn;

  @NonNull
  public final ChipGroup chipGrpDutyTime;

  @NonNull
  public final ChipGroup chipGrpInterested;

  @NonNull
  public final ChipGroup chipGrpLanguage;

  @NonNull
  public final Chip chipHi;

  @NonNull
  public final Chip chipKn;

  @NonNull
  public final Chip chipMa;

  @NonNull
  public final Chip chipMorn;

  @NonNull
  public final Chip chipTa;

  @NonNull
  public final Chip chipTe;

  @NonNull
  public final Chip fixed;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout, so code can show or hide those views together
   * through this one field.
   */
  @NonNull
  public final Group grpPermanentAddress;

  /**
   * Guidelines are invisible layout helpers; holding a reference lets code move the guide at
   * runtime, for example by changing its begin or end offset, which shifts every view constrained
   * to it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialTextView hintPreferredCities;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final MaterialTextView labelCurrentAddress;

  @NonNull
  public final MaterialTextView labelDutyTiming;

  @NonNull
  public final MaterialTextView labelInterestedIn;

  @NonNull
  public final MaterialTextView labelLanguageKnown;

  @NonNull
  public final MaterialTextView labelPermanentAddress;

  @NonNull
  public final MaterialTextView labelPreferredCities;

  @NonNull
  public final MaterialCardView layoutFooter;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final Chip onlineBooking;

  @NonNull
  public final SwitchMaterial switchCurrentAddress;

  @NonNull
  public final MaterialTextView textOperatingCity;

  @NonNull
  public final MaterialTextView textUserName;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilFatherName;

  @NonNull
  public final TextInputLayout tilPermAddress;

  @NonNull
  public final TextInputLayout tilPermCity;

  @NonNull
  public final TextInputLayout tilPermPostCode;

  @NonNull
  public final TextInputLayout tilPermState;

  @NonNull
  public final TextInputLayout tilPostCode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which ensures each argument was
   * found in the tree; the constructor itself does no null checks and only stores the references.
   */
  private FragmentEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText acCity, @NonNull TextInputEditText acState,
      @NonNull Chip adhoc, @NonNull AppBarLayout appbar, @NonNull MaterialButton btnSubmit,
      @NonNull Chip chipAddCity, @NonNull Chip chipAllTime, @NonNull Chip chipDayTime,
      @NonNull Chip chipEn, @NonNull ChipGroup chipGrpDutyTime,
      @NonNull ChipGroup chipGrpInterested, @NonNull ChipGroup chipGrpLanguage,
      @NonNull Chip chipHi, @NonNull Chip chipKn, @NonNull Chip chipMa, @NonNull Chip chipMorn,
      @NonNull Chip chipTa, @NonNull Chip chipTe, @NonNull Chip fixed,
      @NonNull Group grpPermanentAddress, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialTextView hintPreferredCities,
      @NonNull ShapeableImageView imgUser, @NonNull MaterialTextView labelCurrentAddress,
      @NonNull MaterialTextView labelDutyTiming, @NonNull MaterialTextView labelInterestedIn,
      @NonNull MaterialTextView labelLanguageKnown,
      @NonNull MaterialTextView labelPermanentAddress,
      @NonNull MaterialTextView labelPreferredCities,
      @NonNull MaterialCardView layoutFooter, @NonNull NestedScrollView nested,
      @NonNull Chip onlineBooking, @NonNull SwitchMaterial switchCurrentAddress,
      @NonNull MaterialTextView textOperatingCity, @NonNull MaterialTextView textUserName,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilDob, @NonNull TextInputLayout tilFatherName,
      @NonNull TextInputLayout tilPermAddress, @NonNull TextInputLayout tilPermCity,
      @NonNull TextInputLayout tilPermPostCode, @NonNull TextInputLayout tilPermState,
      @NonNull TextInputLayout tilPostCode, @NonNull TextInputLayout tilState,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.acCity = acCity;
    this.acState = acState;
    this.adhoc = adhoc;
    this.appbar = appbar;
    this.btnSubmit = btnSubmit;
    this.chipAddCity = chipAddCity;
    this.chipAllTime = chipAllTime;
    this.chipDayTime = chipDayTime;
    this.chipEn = chipEn;
    this.chipGrpDutyTime = chipGrpDutyTime;
    this.chipGrpInterested = chipGrpInterested;
    this.chipGrpLanguage = chipGrpLanguage;
    this.chipHi = chipHi;
    this.chipKn = chipKn;
    this.chipMa = chipMa;
    this.chipMorn = chipMorn;
    this.chipTa = chipTa;
    this.chipTe = chipTe;
    this.fixed = fixed;
    this.grpPermanentAddress = grpPermanentAddress;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.hintPreferredCities = hintPreferredCities;
    this.imgUser = imgUser;
    this.labelCurrentAddress = labelCurrentAddress;
    this.labelDutyTiming = labelDutyTiming;
    this.labelInterestedIn = labelInterestedIn;
    this.labelLanguageKnown = labelLanguageKnown;
    this.labelPermanentAddress = labelPermanentAddress;
    this.labelPreferredCities = labelPreferredCities;
    this.layoutFooter = layoutFooter;
    this.nested = nested;
    this.onlineBooking = onlineBooking;
    this.switchCurrentAddress = switchCurrentAddress;
    this.textOperatingCity = textOperatingCity;
    this.textUserName = textUserName;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilDob = tilDob;
    this.tilFatherName = tilFatherName;
    this.tilPermAddress = tilPermAddress;
    this.tilPermCity = tilPermCity;
    this.tilPermPostCode = tilPermPostCode;
    this.tilPermState = tilPermState;
    this.tilPostCode = tilPostCode;
    this.tilState = tilState;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was passed to bind; when the binding came from inflate with
   * attachToParent false, this is the view the caller must still attach itself.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_width, layout_height and other layout_
   * attributes have no parent to build layout params from; the three-argument form avoids this
   * when a container is available.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false still lets the inflater build layout params of the
   * parent's type from the root's layout_ attributes. Precondition: parent must be non-null
   * whenever attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching through the inflater would return parent
    // instead of the new root; attaching is done separately below so the freshly inflated root is
    // what gets bound.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing ID, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found. This order
   * matches the constructor's parameter order, so adding a view means adding a field, a
   * constructor argument and a lookup step here.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is declared outside the labelled block so that
    // after any break it still names the view that was missing.
    int id;
    // The labelled block works as a forward jump: each failed lookup breaks out to the shared
    // error code after the block, and the only normal exit is the return at its end. Example: if
    // ac_city and ac_state are present but adhoc is not, id is R.id.adhoc when the third check
    // breaks, so the error names adhoc and no later view is looked up.
    missingId: {
      id = R.id.ac_city;
      // findChildViewById searches beneath rootView and returns null when nothing there has this
      // ID. The result is assigned to the declared type without a check, so a view of another
      // class under the same ID fails here with ClassCastException rather than with the missing-ID
      // error.
      TextInputEditText acCity = ViewBindings.findChildViewById(rootView, id);
      if (acCity == null) {
        break missingId;
      }

      id = R.id.ac_state;
      TextInputEditText acState = ViewBindings.findChildViewById(rootView, id);
      if (acState == null) {
        break missingId;
      }

      id = R.id.adhoc;
      Chip adhoc = ViewBindings.findChildViewById(rootView, id);
      if (adhoc == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chip_add_city;
      Chip chipAddCity = ViewBindings.findChildViewById(rootView, id);
      if (chipAddCity == null) {
        break missingId;
      }

      id = R.id.chip_all_time;
      Chip chipAllTime = ViewBindings.findChildViewById(rootView, id);
      if (chipAllTime == null) {
        break missingId;
      }

      id = R.id.chip_day_time;
      Chip chipDayTime = ViewBindings.findChildViewById(rootView, id);
      if (chipDayTime == null) {
        break missingId;
      }

      id = R.id.chip_en;
      Chip chipEn = ViewBindings.findChildViewById(rootView, id);
      if (chipEn == null) {
        break missingId;
      }

      id = R.id.chip_grp_duty_time;
      ChipGroup chipGrpDutyTime = ViewBindings.findChildViewById(rootView, id);
      if (chipGrpDutyTime == null) {
        break missingId;
      }

      id = R.id.chip_grp_interested;
      ChipGroup chipGrpInterested = ViewBindings.findChildViewById(rootView, id);
      if (chipGrpInterested == null) {
        break missingId;
      }

      id = R.id.chip_grp_language;
      ChipGroup chipGrpLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chipGrpLanguage == null) {
        break missingId;
      }

      id = R.id.chip_hi;
      Chip chipHi = ViewBindings.findChildViewById(rootView, id);
      if (chipHi == null) {
        break missingId;
      }

      id = R.id.chip_kn;
      Chip chipKn = ViewBindings.findChildViewById(rootView, id);
      if (chipKn == null) {
        break missingId;
      }

      id = R.id.chip_ma;
      Chip chipMa = ViewBindings.findChildViewById(rootView, id);
      if (chipMa == null) {
        break missingId;
      }

      id = R.id.chip_morn;
      Chip chipMorn = ViewBindings.findChildViewById(rootView, id);
      if (chipMorn == null) {
        break missingId;
      }

      id = R.id.chip_ta;
      Chip chipTa = ViewBindings.findChildViewById(rootView, id);
      if (chipTa == null) {
        break missingId;
      }

      id = R.id.chip_te;
      Chip chipTe = ViewBindings.findChildViewById(rootView, id);
      if (chipTe == null) {
        break missingId;
      }

      id = R.id.fixed;
      Chip fixed = ViewBindings.findChildViewById(rootView, id);
      if (fixed == null) {
        break missingId;
      }

      id = R.id.grp_permanent_address;
      Group grpPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (grpPermanentAddress == null) {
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

      id = R.id.hint_preferred_cities;
      MaterialTextView hintPreferredCities = ViewBindings.findChildViewById(rootView, id);
      if (hintPreferredCities == null) {
        break missingId;
      }

      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.label_current_address;
      MaterialTextView labelCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentAddress == null) {
        break missingId;
      }

      id = R.id.label_duty_timing;
      MaterialTextView labelDutyTiming = ViewBindings.findChildViewById(rootView, id);
      if (labelDutyTiming == null) {
        break missingId;
      }

      id = R.id.label_interested_in;
      MaterialTextView labelInterestedIn = ViewBindings.findChildViewById(rootView, id);
      if (labelInterestedIn == null) {
        break missingId;
      }

      id = R.id.label_language_known;
      MaterialTextView labelLanguageKnown = ViewBindings.findChildViewById(rootView, id);
      if (labelLanguageKnown == null) {
        break missingId;
      }

      id = R.id.label_permanent_address;
      MaterialTextView labelPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelPermanentAddress == null) {
        break missingId;
      }

      id = R.id.label_preferred_cities;
      MaterialTextView labelPreferredCities = ViewBindings.findChildViewById(rootView, id);
      if (labelPreferredCities == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      MaterialCardView layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.online_booking;
      Chip onlineBooking = ViewBindings.findChildViewById(rootView, id);
      if (onlineBooking == null) {
        break missingId;
      }

      id = R.id.switch_current_address;
      SwitchMaterial switchCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchCurrentAddress == null) {
        break missingId;
      }

      id = R.id.text_operating_city;
      MaterialTextView textOperatingCity = ViewBindings.findChildViewById(rootView, id);
      if (textOperatingCity == null) {
        break missingId;
      }

      // This ID is spelled textUserName in the resources, unlike the snake_case IDs around it, so
      // renaming it in the layout means changing this lookup too.
      id = R.id.textUserName;
      MaterialTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_dob;
      TextInputLayout tilDob = ViewBindings.findChildViewById(rootView, id);
      if (tilDob == null) {
        break missingId;
      }

      id = R.id.til_father_name;
      TextInputLayout tilFatherName = ViewBindings.findChildViewById(rootView, id);
      if (tilFatherName == null) {
        break missingId;
      }

      id = R.id.til_perm_address;
      TextInputLayout tilPermAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilPermAddress == null) {
        break missingId;
      }

      id = R.id.til_perm_city;
      TextInputLayout tilPermCity = ViewBindings.findChildViewById(rootView, id);
      if (tilPermCity == null) {
        break missingId;
      }

      id = R.id.til_perm_post_code;
      TextInputLayout tilPermPostCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPermPostCode == null) {
        break missingId;
      }

      id = R.id.til_perm_state;
      TextInputLayout tilPermState = ViewBindings.findChildViewById(rootView, id);
      if (tilPermState == null) {
        break missingId;
      }

      id = R.id.til_post_code;
      TextInputLayout tilPostCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostCode == null) {
        break missingId;
      }

      id = R.id.til_state;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      // Last lookup; reaching the statement after it means all 47 required views were found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; if bind is given a root
      // of any other type, it fails here with ClassCastException, after all child lookups have
      // succeeded.
      return new FragmentEditProfileBinding((CoordinatorLayout) rootView, acCity, acState, adhoc,
          appbar, btnSubmit, chipAddCity, chipAllTime, chipDayTime, chipEn, chipGrpDutyTime,
          chipGrpInterested, chipGrpLanguage, chipHi, chipKn, chipMa, chipMorn, chipTa, chipTe,
          fixed, grpPermanentAddress, guidelineEnd, guidelineStart, hintPreferredCities, imgUser,
          labelCurrentAddress, labelDutyTiming, labelInterestedIn, labelLanguageKnown,
          labelPermanentAddress, labelPreferredCities, layoutFooter, nested, onlineBooking,
          switchCurrentAddress, textOperatingCity, textUserName, tilAddress, tilCity, tilDob,
          tilFatherName, tilPermAddress, tilPermCity, tilPermPostCode, tilPermState, tilPostCode,
          tilState, toolbar);
    }
    // Only reached through a break, with id still holding the first missing ID. getResourceName
    // turns it into the full name in package:type/entry form, such as package:id/til_dob when
    // til_dob is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that wrap inflate or bind must catch that type
    // to handle a layout lacking one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
