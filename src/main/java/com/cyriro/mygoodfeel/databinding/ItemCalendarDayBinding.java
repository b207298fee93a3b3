/*
 * Binds one calendar day cell: a ConstraintLayout root plus four icon ImageViews, two TextViews
 * and a plain View, all required. inflate builds the cell and passes its root to bind. bind takes
 * the container directly from the root, then finds the other seven views by ID in order, stopping
 * at the first missing one and throwing with its resource name. On success it builds a holder in
 * which the root appears twice, as rootView and as clCalendarDayContainer.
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

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout clCalendarDayContainer;

  @NonNull
  public final ImageView ivCalendarDayLoveIc;

  @NonNull
  public final ImageView ivCalendarDayMensesIc;

  @NonNull
  public final ImageView ivCalendarDayPillIc;

  @NonNull
  public final ImageView ivCalendarDaySymptomIc;

  @NonNull
  public final TextView tvCalendarDayDate;

  @NonNull
  public final TextView tvCalendarDayPillCount;

  /**
   * Typed only as View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View vCalendarDayTodayIndicator;

  private ItemCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendarDayContainer, @NonNull ImageView ivCalendarDayLoveIc,
      @NonNull ImageView ivCalendarDayMensesIc, @NonNull ImageView ivCalendarDayPillIc,
      @NonNull ImageView ivCalendarDaySymptomIc, @NonNull TextView tvCalendarDayDate,
      @NonNull TextView tvCalendarDayPillCount, @NonNull View vCalendarDayTodayIndicator) {
    this.rootView = rootView;
    this.clCalendarDayContainer = clCalendarDayContainer;
    this.ivCalendarDayLoveIc = ivCalendarDayLoveIc;
    this.ivCalendarDayMensesIc = ivCalendarDayMensesIc;
    this.ivCalendarDayPillIc = ivCalendarDayPillIc;
    this.ivCalendarDaySymptomIc = ivCalendarDaySymptomIc;
    this.tvCalendarDayDate = tvCalendarDayDate;
    this.tvCalendarDayPillCount = tvCalendarDayPillCount;
    this.vCalendarDayTodayIndicator = vCalendarDayTodayIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the cell root; attaching, if requested,
    // happens just below.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the throw after a break can name the view that was not
    // found.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be reported missing; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clCalendarDayContainer = (ConstraintLayout) rootView;

      // Lookups run in the order of the fields, so if both love and menses icons are absent only
      // the love icon ID is reported.
      id = R.id.iv_calendar_day_love_ic;
      ImageView ivCalendarDayLoveIc = rootView.findViewById(id);
      if (ivCalendarDayLoveIc == null) {
        break missingId;
      }

      id = R.id.iv_calendar_day_menses_ic;
      ImageView ivCalendarDayMensesIc = rootView.findViewById(id);
      if (ivCalendarDayMensesIc == null) {
        break missingId;
      }

      id = R.id.iv_calendar_day_pill_ic;
      ImageView ivCalendarDayPillIc = rootView.findViewById(id);
      if (ivCalendarDayPillIc == null) {
        break missingId;
      }

      id = R.id.iv_calendar_day_symptom_ic;
      ImageView ivCalendarDaySymptomIc = rootView.findViewById(id);
      if (ivCalendarDaySymptomIc == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day_date;
      TextView tvCalendarDayDate = rootView.findViewById(id);
      if (tvCalendarDayDate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day_pill_count;
      TextView tvCalendarDayPillCount = rootView.findViewById(id);
      if (tvCalendarDayPillCount == null) {
        break missingId;
      }

      // Last lookup; passing it means all seven child views exist.
      id = R.id.v_calendar_day_today_indicator;
      View vCalendarDayTodayIndicator = rootView.findViewById(id);
      if (vCalendarDayTodayIndicator == null) {
        break missingId;
      }

      // rootView is passed for both the root and the container, so both fields hold the same
      // instance.
      return new ItemCalendarDayBinding((ConstraintLayout) rootView, clCalendarDayContainer,
          ivCalendarDayLoveIc, ivCalendarDayMensesIc, ivCalendarDayPillIc, ivCalendarDaySymptomIc,
          tvCalendarDayDate, tvCalendarDayPillCount, vCalendarDayTodayIndicator);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
