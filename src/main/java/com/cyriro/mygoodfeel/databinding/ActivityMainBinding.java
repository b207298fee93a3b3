/*
 * Binds the main layout, exposing the bottom navigation bar, the bottom-sheet menu and its
 * coordinator container, the root as clContainer, and a mask view as typed final fields. Inflation
 * feeds bind, which finds each ID under the root and reuses the root itself for clContainer. The
 * instance is built only when every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first missing ID in the order bnv_main, cl_bottom_sheet_menu,
 * cl_bottom_sheet_menu_container, v_mask.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvMain;

  @NonNull
  public final ConstraintLayout clBottomSheetMenu;

  /**
   * Typed as CoordinatorLayout, so a view with this ID of another type makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CoordinatorLayout clBottomSheetMenuContainer;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View vMask;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnvMain, @NonNull ConstraintLayout clBottomSheetMenu,
      @NonNull CoordinatorLayout clBottomSheetMenuContainer, @NonNull ConstraintLayout clContainer,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.bnvMain = bnvMain;
    this.clBottomSheetMenu = clBottomSheetMenu;
    this.clBottomSheetMenuContainer = clBottomSheetMenuContainer;
    this.clContainer = clContainer;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bnv_main;
      BottomNavigationView bnvMain = rootView.findViewById(id);
      if (bnvMain == null) {
        break missingId;
      }

      id = R.id.cl_bottom_sheet_menu;
      // findViewById searches the whole subtree, so this ID matches whether the menu sits directly
      // under the root or inside the coordinator container.
      ConstraintLayout clBottomSheetMenu = rootView.findViewById(id);
      if (clBottomSheetMenu == null) {
        break missingId;
      }

      id = R.id.cl_bottom_sheet_menu_container;
      CoordinatorLayout clBottomSheetMenuContainer = rootView.findViewById(id);
      if (clBottomSheetMenuContainer == null) {
        break missingId;
      }

      // The root itself is used as clContainer, so it needs no lookup or null check. The cast runs
      // before v_mask is checked and throws ClassCastException for a root of another type.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bnvMain, clBottomSheetMenu,
          clBottomSheetMenuContainer, clContainer, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
