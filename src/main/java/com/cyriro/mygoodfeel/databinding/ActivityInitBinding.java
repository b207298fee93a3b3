/*
 * Binds the entry screen layout, exposing its three login and join buttons, logo container, logo
 * image and title text as typed final fields. Each inflate overload builds the tree and passes it
 * to bind, which looks up each ID beneath the root and reuses the root itself as clContainer. The
 * private constructor is called only if every lookup found a view. A missing ID stops bind with a
 * NullPointerException that names it.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivityInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNonmemberLogin;

  @NonNull
  public final Button btnSsoJoin;

  @NonNull
  public final Button btnSsoLogin;

  /**
   * Same object as the private rootView, so changes through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clLogoContainer;

  @NonNull
  public final ImageView ivInitLogo;

  @NonNull
  public final TextView tvInitTitle;

  private ActivityInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNonmemberLogin, @NonNull Button btnSsoJoin, @NonNull Button btnSsoLogin,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clLogoContainer,
      @NonNull ImageView ivInitLogo, @NonNull TextView tvInitTitle) {
    this.rootView = rootView;
    this.btnNonmemberLogin = btnNonmemberLogin;
    this.btnSsoJoin = btnSsoJoin;
    this.btnSsoLogin = btnSsoLogin;
    this.clContainer = clContainer;
    this.clLogoContainer = clLogoContainer;
    this.ivInitLogo = ivInitLogo;
    this.tvInitTitle = tvInitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout parameters until the root is
    // added below.
    View root = inflater.inflate(R.layout.activity_init, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_nonmember_login;
      Button btnNonmemberLogin = rootView.findViewById(id);
      if (btnNonmemberLogin == null) {
        break missingId;
      }

      id = R.id.btn_sso_join;
      Button btnSsoJoin = rootView.findViewById(id);
      if (btnSsoJoin == null) {
        break missingId;
      }

      id = R.id.btn_sso_login;
      Button btnSsoLogin = rootView.findViewById(id);
      if (btnSsoLogin == null) {
        break missingId;
      }

      // Taken from the root itself instead of being looked up, so it has no null check and never
      // appears in the missing-ID message. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, before the remaining lookups run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_logo_container;
      ConstraintLayout clLogoContainer = rootView.findViewById(id);
      if (clLogoContainer == null) {
        break missingId;
      }

      id = R.id.iv_init_logo;
      ImageView ivInitLogo = rootView.findViewById(id);
      if (ivInitLogo == null) {
        break missingId;
      }

      id = R.id.tv_init_title;
      TextView tvInitTitle = rootView.findViewById(id);
      if (tvInitTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clContainer.
      return new ActivityInitBinding((ConstraintLayout) rootView, btnNonmemberLogin, btnSsoJoin,
          btnSsoLogin, clContainer, clLogoContainer, ivInitLogo, tvInitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
