/*
 * Binds the dialog_my_cycle layout, exposing a close button, a colour-guide LinearLayout, a
 * ConstraintLayout named llYear, a calendar RecyclerView, a year Spinner, a text view tvNien and a
 * divider View. clParent is not looked up: bind assigns it the root itself, so clParent and
 * getRoot return the same object. The other views are resolved in order, and the first missing ID
 * ends bind with a NullPointerException carrying its resource name.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogMyCycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Same instance as rootView; exposed publicly while rootView is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final LinearLayout llColorGuide;

  /**
   * Typed as ConstraintLayout, so the view with ID ll_year must be a ConstraintLayout or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llYear;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TextView tvNien;

  /**
   * Plain View type, so any widget with ID view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private DialogMyCycleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull ConstraintLayout clParent, @NonNull LinearLayout llColorGuide,
      @NonNull ConstraintLayout llYear, @NonNull RecyclerView rvCalendar, @NonNull Spinner spYear,
      @NonNull TextView tvNien, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clParent = clParent;
    this.llColorGuide = llColorGuide;
    this.llYear = llYear;
    this.rvCalendar = rvCalendar;
    this.spYear = spYear;
    this.tvNien = tvNien;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation yields the layout root for bind; attaching by hand with attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyCycleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // No null check is needed because the root is a non-null parameter; the cast throws
      // ClassCastException before any later lookup if the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ll_color_guide;
      LinearLayout llColorGuide = rootView.findViewById(id);
      if (llColorGuide == null) {
        break missingId;
      }

      id = R.id.ll_year;
      ConstraintLayout llYear = rootView.findViewById(id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = rootView.findViewById(id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.sp_year;
      Spinner spYear = rootView.findViewById(id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.tv_nien;
      TextView tvNien = rootView.findViewById(id);
      if (tvNien == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DialogMyCycleBinding((ConstraintLayout) rootView, btnClose, clParent, llColorGuide,
          llYear, rvCalendar, spYear, tvNien, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
