/*
 * Binds one day cell of the cycle calendar, a ConstraintLayout root with a required FrameLayout
 * background and a day TextView. inflate builds the cell and passes its root to bind. bind finds
 * fl_bg, then tv_day, and throws with the resource name of the first one missing.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemCycleCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView tvDay;

  private ItemCycleCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBg, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCycleCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCycleCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the cell root; addView below attaches
    // only if asked.
    View root = inflater.inflate(R.layout.item_cycle_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCycleCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tv_day, so if both are absent the error names fl_bg.
      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemCycleCalendarDayBinding((ConstraintLayout) rootView, flBg, tvDay);
    }
    // Resolves the failed ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
