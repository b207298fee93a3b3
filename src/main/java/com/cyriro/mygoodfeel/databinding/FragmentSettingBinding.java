/*
 * Binds the fragment_setting layout, whose root is a NestedScrollView, to the Button btnLogout, an
 * included toolbar wrapped in LayoutCenterTitleToolbarBinding, and a RecyclerView. inflate hands
 * the inflated root to bind. bind finds the three ids in order and throws a NullPointerException
 * for the first one missing.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LayoutCenterTitleToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvSetting;

  private FragmentSettingBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLogout,
      @NonNull LayoutCenterTitleToolbarBinding layoutToolbar,
      @NonNull RecyclerView rvSetting) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.layoutToolbar = layoutToolbar;
    this.rvSetting = rvSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      // The notice layout's toolbar uses the same id. Each bind searches only its own root's tree,
      // so the two do not collide, and the nested binding is created only after the null check.
      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutCenterTitleToolbarBinding binding_layoutToolbar = LayoutCenterTitleToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_setting;
      RecyclerView rvSetting = rootView.findViewById(id);
      if (rvSetting == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the root must be a NestedScrollView or the cast
      // throws ClassCastException.
      return new FragmentSettingBinding((NestedScrollView) rootView, btnLogout,
          binding_layoutToolbar, rvSetting);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example ending in
    // id/rv_setting, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
