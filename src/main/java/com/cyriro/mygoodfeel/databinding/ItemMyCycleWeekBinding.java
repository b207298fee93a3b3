/*
 * Binds the item_my_cycle_week layout: a ConstraintLayout root containing two inner
 * ConstraintLayouts (cl_day_bg and cl_parent), a dot ImageView and text views for the day and the
 * day of week. inflate builds the tree and bind resolves the five children in order, returning a
 * holder only when every one is found and otherwise throwing with the name of the first missing
 * id.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemMyCycleWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDayBg;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayOfWeek;

  private ItemMyCycleWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDayBg, @NonNull ConstraintLayout clParent,
      @NonNull ImageView ivDot, @NonNull TextView tvDay, @NonNull TextView tvDayOfWeek) {
    this.rootView = rootView;
    this.clDayBg = clDayBg;
    this.clParent = clParent;
    this.ivDot = ivDot;
    this.tvDay = tvDay;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCycleWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCycleWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_cycle_week, parent, false);
    if (attachToParent) {
      // bind searches only the root's own subtree, so attaching to the parent before binding does
      // not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCycleWeekBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // cl_parent is looked up by id, so it is a child distinct from the root, and if cl_day_bg is
    // present but cl_parent is not, the thrown message names cl_parent.
    missingId: {
      id = R.id.cl_day_bg;
      ConstraintLayout clDayBg = rootView.findViewById(id);
      if (clDayBg == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = rootView.findViewById(id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = rootView.findViewById(id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      // All five lookups succeeded, and the holder keeps these same view instances, so changes
      // made through its fields show on the inflated tree.
      return new ItemMyCycleWeekBinding((ConstraintLayout) rootView, clDayBg, clParent, ivDot,
          tvDay, tvDayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
