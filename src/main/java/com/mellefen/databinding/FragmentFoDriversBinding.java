/*
 * Binds a screen with an app bar, tabs, a user image and name, a pager, a button and a floating
 * action button, all under a CoordinatorLayout root. Callers get all seven views as final fields
 * after inflate or bind. bind checks each ID in turn and throws NullPointerException naming the
 * first absent one, so a layout missing any of them never yields a partly filled object.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mellefen.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFoDriversBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Both this button and fabAddDriver are required by bind; removing either ID from the layout
   * makes bind throw.
   */
  @NonNull
  public final MaterialButton btnAddDriver;

  @NonNull
  public final FloatingActionButton fabAddDriver;

  @NonNull
  public final ShapeableImageView imgUser;

  /**
   * tabs and viewPager are bound as separate views, and nothing in this class links them.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialTextView textUserName;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFoDriversBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialButton btnAddDriver, @NonNull FloatingActionButton fabAddDriver,
      @NonNull ShapeableImageView imgUser, @NonNull TabLayout tabs,
      @NonNull MaterialTextView textUserName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddDriver = btnAddDriver;
    this.fabAddDriver = fabAddDriver;
    this.imgUser = imgUser;
    this.tabs = tabs;
    this.textUserName = textUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params while
    // still returning the root, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_fo_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoDriversBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in fixed order, and id is set before each one; if img_user is the first
    // missing view, id holds R.id.img_user at the break and the message names it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_add_driver;
      MaterialButton btnAddDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDriver == null) {
        break missingId;
      }

      id = R.id.fab_add_driver;
      FloatingActionButton fabAddDriver = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDriver == null) {
        break missingId;
      }

      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textUserName;
      MaterialTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFoDriversBinding((CoordinatorLayout) rootView, appbar, btnAddDriver,
          fabAddDriver, imgUser, tabs, textUserName, viewPager);
    }
    // getResourceName gives the full package:type/name form, which makes the missing view
    // identifiable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
