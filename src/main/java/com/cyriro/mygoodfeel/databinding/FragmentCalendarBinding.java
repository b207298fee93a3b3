/*
 * Wraps the view tree of the fragment_calendar layout, whose top view is a NestedScrollView, and
 * exposes each required descendant as a public final field, among them a Banner, a ViewPager2 and
 * a NotificationButton. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up all 22 ids in declaration order, then either constructs the binding or throws, naming
 * the first missing id. Unlike the basic-info binding, no public field refers to the root, so it
 * is reached only through getRoot().
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyriro.mygoodfeel.R;
import com.cyriro.mygoodfeel.ui.view.NotificationButton;
import com.youth.banner.Banner;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Private and returned by getRoot() with the narrower NestedScrollView type. bind casts the root
   * to that type only after every child lookup has succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner bannerCalendar;

  @NonNull
  public final Button btnCalendarYearMonth;

  /**
   * If the view under btn_notification is not a NotificationButton, bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NotificationButton btnNotification;

  @NonNull
  public final ConstraintLayout clCalendarEasyInputGuide;

  @NonNull
  public final ConstraintLayout clCalendarStatusBanner;

  /**
   * A Guideline is looked up and required like any other child, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline gCalendarBottom;

  @NonNull
  public final ImageButton ibDiaryEasyInputModeExit;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCalendarDayOfWeekBar;

  @NonNull
  public final RelativeLayout rlEasyInputBtn;

  @NonNull
  public final TextView tvCalendarMensesEndDate;

  @NonNull
  public final TextView tvCalendarMensesEndDateTitle;

  @NonNull
  public final TextView tvCalendarMensesStartDate;

  @NonNull
  public final TextView tvCalendarMensesStartDateTitle;

  @NonNull
  public final TextView tvEasyInput;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvStatusGuideType1;

  @NonNull
  public final TextView tvStatusGuideType2;

  @NonNull
  public final TextView tvStatusGuideType3;

  @NonNull
  public final TextView tvStatusGuideType4;

  @NonNull
  public final ViewPager2 vpCalendar;

  /**
   * Declared as a plain View, so callers get only View methods from it, and bind accepts a view of
   * any class under this id.
   */
  @NonNull
  public final View vpCalendarEasyInputGuidePipe;

  /**
   * Only bind calls this, after checking every argument for null. It stores them and does nothing
   * else.
   */
  private FragmentCalendarBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner bannerCalendar, @NonNull Button btnCalendarYearMonth,
      @NonNull NotificationButton btnNotification,
      @NonNull ConstraintLayout clCalendarEasyInputGuide,
      @NonNull ConstraintLayout clCalendarStatusBanner, @NonNull Guideline gCalendarBottom,
      @NonNull ImageButton ibDiaryEasyInputModeExit, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llCalendarDayOfWeekBar, @NonNull RelativeLayout rlEasyInputBtn,
      @NonNull TextView tvCalendarMensesEndDate, @NonNull TextView tvCalendarMensesEndDateTitle,
      @NonNull TextView tvCalendarMensesStartDate,
      @NonNull TextView tvCalendarMensesStartDateTitle, @NonNull TextView tvEasyInput,
      @NonNull TextView tvStatusDesc, @NonNull TextView tvStatusGuideType1,
      @NonNull TextView tvStatusGuideType2, @NonNull TextView tvStatusGuideType3,
      @NonNull TextView tvStatusGuideType4, @NonNull ViewPager2 vpCalendar,
      @NonNull View vpCalendarEasyInputGuidePipe) {
    this.rootView = rootView;
    this.bannerCalendar = bannerCalendar;
    this.btnCalendarYearMonth = btnCalendarYearMonth;
    this.btnNotification = btnNotification;
    this.clCalendarEasyInputGuide = clCalendarEasyInputGuide;
    this.clCalendarStatusBanner = clCalendarStatusBanner;
    this.gCalendarBottom = gCalendarBottom;
    this.ibDiaryEasyInputModeExit = ibDiaryEasyInputModeExit;
    this.ivStatus = ivStatus;
    this.llCalendarDayOfWeekBar = llCalendarDayOfWeekBar;
    this.rlEasyInputBtn = rlEasyInputBtn;
    this.tvCalendarMensesEndDate = tvCalendarMensesEndDate;
    this.tvCalendarMensesEndDateTitle = tvCalendarMensesEndDateTitle;
    this.tvCalendarMensesStartDate = tvCalendarMensesStartDate;
    this.tvCalendarMensesStartDateTitle = tvCalendarMensesStartDateTitle;
    this.tvEasyInput = tvEasyInput;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusGuideType1 = tvStatusGuideType1;
    this.tvStatusGuideType2 = tvStatusGuideType2;
    this.tvStatusGuideType3 = tvStatusGuideType3;
    this.tvStatusGuideType4 = tvStatusGuideType4;
    this.vpCalendar = vpCalendar;
    this.vpCalendarEasyInputGuidePipe = vpCalendarEasyInputGuidePipe;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same object bind received. For a binding from inflate(inflater), it has no parent until
    // the caller adds it, and its layout_ attributes were not applied.
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which is required here because the other overload
    // dereferences parent when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the NestedScrollView itself rather than
    // parent. A non-null parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the labelled block with id still set to that view's resource id.
   */
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception below can name it.
    int id;
    missingId: {
      // Example: if both banner_calendar and vp_calendar are missing, only banner_calendar is
      // reported, because its check runs first.
      id = R.id.banner_calendar;
      Banner bannerCalendar = rootView.findViewById(id);
      if (bannerCalendar == null) {
        break missingId;
      }

      id = R.id.btn_calendar_year_month;
      Button btnCalendarYearMonth = rootView.findViewById(id);
      if (btnCalendarYearMonth == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      NotificationButton btnNotification = rootView.findViewById(id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.cl_calendar_easy_input_guide;
      ConstraintLayout clCalendarEasyInputGuide = rootView.findViewById(id);
      if (clCalendarEasyInputGuide == null) {
        break missingId;
      }

      id = R.id.cl_calendar_status_banner;
      ConstraintLayout clCalendarStatusBanner = rootView.findViewById(id);
      if (clCalendarStatusBanner == null) {
        break missingId;
      }

      id = R.id.g_calendar_bottom;
      Guideline gCalendarBottom = rootView.findViewById(id);
      if (gCalendarBottom == null) {
        break missingId;
      }

      id = R.id.ib_diary_easy_input_mode_exit;
      ImageButton ibDiaryEasyInputModeExit = rootView.findViewById(id);
      if (ibDiaryEasyInputModeExit == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_calendar_day_of_week_bar;
      LinearLayout llCalendarDayOfWeekBar = rootView.findViewById(id);
      if (llCalendarDayOfWeekBar == null) {
        break missingId;
      }

      id = R.id.rl_easy_input_btn;
      RelativeLayout rlEasyInputBtn = rootView.findViewById(id);
      if (rlEasyInputBtn == null) {
        break missingId;
      }

      id = R.id.tv_calendar_menses_end_date;
      TextView tvCalendarMensesEndDate = rootView.findViewById(id);
      if (tvCalendarMensesEndDate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_menses_end_date_title;
      TextView tvCalendarMensesEndDateTitle = rootView.findViewById(id);
      if (tvCalendarMensesEndDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_calendar_menses_start_date;
      TextView tvCalendarMensesStartDate = rootView.findViewById(id);
      if (tvCalendarMensesStartDate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_menses_start_date_title;
      TextView tvCalendarMensesStartDateTitle = rootView.findViewById(id);
      if (tvCalendarMensesStartDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_easy_input;
      TextView tvEasyInput = rootView.findViewById(id);
      if (tvEasyInput == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = rootView.findViewById(id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_status_guide_type1;
      TextView tvStatusGuideType1 = rootView.findViewById(id);
      if (tvStatusGuideType1 == null) {
        break missingId;
      }

      id = R.id.tv_status_guide_type2;
      TextView tvStatusGuideType2 = rootView.findViewById(id);
      if (tvStatusGuideType2 == null) {
        break missingId;
      }

      id = R.id.tv_status_guide_type3;
      TextView tvStatusGuideType3 = rootView.findViewById(id);
      if (tvStatusGuideType3 == null) {
        break missingId;
      }

      id = R.id.tv_status_guide_type4;
      TextView tvStatusGuideType4 = rootView.findViewById(id);
      if (tvStatusGuideType4 == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      ViewPager2 vpCalendar = rootView.findViewById(id);
      if (vpCalendar == null) {
        break missingId;
      }

      // id is reassigned before every findViewById, so when only this view is missing, its own id
      // is the one reported.
      id = R.id.vp_calendar_easy_input_guide_pipe;
      View vpCalendarEasyInputGuidePipe = rootView.findViewById(id);
      if (vpCalendarEasyInputGuidePipe == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A missing child is therefore reported
      // first, and a top view that is not a NestedScrollView throws ClassCastException only once
      // every child was found.
      return new FragmentCalendarBinding((NestedScrollView) rootView, bannerCalendar,
          btnCalendarYearMonth, btnNotification, clCalendarEasyInputGuide,
          clCalendarStatusBanner, gCalendarBottom, ibDiaryEasyInputModeExit, ivStatus,
          llCalendarDayOfWeekBar, rlEasyInputBtn, tvCalendarMensesEndDate,
          tvCalendarMensesEndDateTitle, tvCalendarMensesStartDate, tvCalendarMensesStartDateTitle,
          tvEasyInput, tvStatusDesc, tvStatusGuideType1, tvStatusGuideType2, tvStatusGuideType3,
          tvStatusGuideType4, vpCalendar, vpCalendarEasyInputGuidePipe);
    }
    // Builds the message from id; for example, an absent status description gives
    // com.cyriro.mygoodfeel:id/tv_status_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding escapes on failure, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
