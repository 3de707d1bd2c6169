/*
 * Binds the fragment_mobile_login layout, exposing its toolbar, user-role image, user-name input
 * and login button as typed fields. A fragment can inflate through this class or call bind on a
 * view it already has, and either way bind is where the children are resolved. bind finds all four
 * children before it constructs the object and throws instead of returning a partial binding.
 */
package com.mellefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.mellefen.R;

public final class FragmentMobileLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView imgUserRole;

  /**
   * The field holds the TextInputLayout wrapper, not the text field inside it; reach the inner
   * EditText through getEditText.
   */
  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Private, so a binding is only created by bind after all four lookups succeed.
   */
  private FragmentMobileLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageView imgUserRole, @NonNull TextInputLayout tilUserName, @NonNull MaterialButton btnLogin) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgUserRole = imgUserRole;
    this.tilUserName = tilUserName;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; suited to an activity's setContentView or any
    // caller that places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each binding searches only within its own root, so the same toolbar ID used by other
      // layouts resolves to this layout's toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.img_user_role;
      AppCompatImageView imgUserRole = ViewBindings.findChildViewById(rootView, id);
      if (imgUserRole == null) {
        break missingId;
      }

      id = R.id.til_user_name;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The cast requires this layout's root element to be a LinearLayout.
      return new FragmentMobileLoginBinding((LinearLayout) rootView, toolbar, imgUserRole, tilUserName, btnLogin);
    }
    // id is the last ID assigned before the break, which is the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
