/*
 * Binds the fragment_my_cycle layout to 37 typed, final references so callers can reach its views
 * without their own findViewById calls. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and passes its root to bind. bind can also be called on a root that was
 * inflated elsewhere. bind looks the views up in a fixed order, wraps the included terms-agree
 * guide in its own binding, and hands everything to the private constructor, which stores each
 * reference once. If any lookup returns null, no instance is made and a NullPointerException names
 * the first missing id.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.lujun.androidtagview.TagContainerLayout;

import com.cyriro.mygoodfeel.R;
import com.cyriro.mygoodfeel.ui.view.NotificationButton;
import com.github.mikephil.charting.charts.CombinedChart;

public final class FragmentMyCycleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind received,
   * narrowed to ConstraintLayout by the cast before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final NotificationButton btnNotification;

  @NonNull
  public final CombinedChart chartCycle;

  @NonNull
  public final ConstraintLayout clAverageWeightContainer;

  @NonNull
  public final ConstraintLayout clCycleInfo;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHealthInfo;

  @NonNull
  public final ConstraintLayout clSymptomsContainer;

  @NonNull
  public final ImageView ivCycleInfo;

  @NonNull
  public final ImageView ivEatPill;

  @NonNull
  public final ImageView ivSymptom;

  /**
   * Holds a nested binding rather than a view: the included layout's own children are reached
   * through it, while this class looks up only the include's root by id.
   */
  @NonNull
  public final LayoutPhysicalInfoTermsAgreeGuideBinding layoutPhysicalInfoTermsAgreeGuide;

  @NonNull
  public final LinearLayout llAverageCycle;

  @NonNull
  public final LinearLayout llAveragePeriod;

  @NonNull
  public final LinearLayout llExpectCycle;

  @NonNull
  public final LinearLayout llExpectFertile;

  @NonNull
  public final LinearLayout llGraphGuide;

  @NonNull
  public final LinearLayout llPillMode;

  @NonNull
  public final LinearLayout llWeightSymptom;

  @NonNull
  public final TagContainerLayout tagView;

  @NonNull
  public final TextView tvAverageCycle;

  @NonNull
  public final TextView tvAveragePeriod;

  @NonNull
  public final TextView tvAverageWeight;

  @NonNull
  public final TextView tvCycleHealthStatus;

  @NonNull
  public final TextView tvCycleInfo;

  @NonNull
  public final TextView tvCycleInfoDesc;

  /**
   * Typed as Button although its name follows the TextView fields. The lookup in bind uses the
   * same type, so if the widget in the layout changes, both this field and that local must change,
   * or the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final Button tvDate;

  @NonNull
  public final TextView tvExpectedFertileWindowDDay;

  @NonNull
  public final TextView tvExpectedFertileWindowDay;

  @NonNull
  public final TextView tvExpectedMensesDDay;

  @NonNull
  public final TextView tvExpectedMensesDay;

  @NonNull
  public final TextView tvGoHospital;

  @NonNull
  public final TextView tvNotInfoGraphDesc;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final ViewPager2 vpWeek;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as the thirteen
   * TextView arguments or the seven LinearLayout ones. Swapping two of them in the call from bind
   * would still compile but would store the wrong view in a field, so keep both lists in the same
   * order.
   */
  private FragmentMyCycleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCalendar,
      @NonNull NotificationButton btnNotification, @NonNull CombinedChart chartCycle,
      @NonNull ConstraintLayout clAverageWeightContainer,
      @NonNull ConstraintLayout clCycleInfo, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clHealthInfo, @NonNull ConstraintLayout clSymptomsContainer,
      @NonNull ImageView ivCycleInfo, @NonNull ImageView ivEatPill, @NonNull ImageView ivSymptom,
      @NonNull LayoutPhysicalInfoTermsAgreeGuideBinding layoutPhysicalInfoTermsAgreeGuide,
      @NonNull LinearLayout llAverageCycle, @NonNull LinearLayout llAveragePeriod,
      @NonNull LinearLayout llExpectCycle, @NonNull LinearLayout llExpectFertile,
      @NonNull LinearLayout llGraphGuide, @NonNull LinearLayout llPillMode,
      @NonNull LinearLayout llWeightSymptom, @NonNull TagContainerLayout tagView,
      @NonNull TextView tvAverageCycle, @NonNull TextView tvAveragePeriod,
      @NonNull TextView tvAverageWeight, @NonNull TextView tvCycleHealthStatus,
      @NonNull TextView tvCycleInfo, @NonNull TextView tvCycleInfoDesc, @NonNull Button tvDate,
      @NonNull TextView tvExpectedFertileWindowDDay,
      @NonNull TextView tvExpectedFertileWindowDay, @NonNull TextView tvExpectedMensesDDay,
      @NonNull TextView tvExpectedMensesDay, @NonNull TextView tvGoHospital,
      @NonNull TextView tvNotInfoGraphDesc, @NonNull TextView tvWarning,
      @NonNull View viewDivider, @NonNull View viewDivider2, @NonNull ViewPager2 vpWeek) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnNotification = btnNotification;
    this.chartCycle = chartCycle;
    this.clAverageWeightContainer = clAverageWeightContainer;
    this.clCycleInfo = clCycleInfo;
    this.clHeader = clHeader;
    this.clHealthInfo = clHealthInfo;
    this.clSymptomsContainer = clSymptomsContainer;
    this.ivCycleInfo = ivCycleInfo;
    this.ivEatPill = ivEatPill;
    this.ivSymptom = ivSymptom;
    this.layoutPhysicalInfoTermsAgreeGuide = layoutPhysicalInfoTermsAgreeGuide;
    this.llAverageCycle = llAverageCycle;
    this.llAveragePeriod = llAveragePeriod;
    this.llExpectCycle = llExpectCycle;
    this.llExpectFertile = llExpectFertile;
    this.llGraphGuide = llGraphGuide;
    this.llPillMode = llPillMode;
    this.llWeightSymptom = llWeightSymptom;
    this.tagView = tagView;
    this.tvAverageCycle = tvAverageCycle;
    this.tvAveragePeriod = tvAveragePeriod;
    this.tvAverageWeight = tvAverageWeight;
    this.tvCycleHealthStatus = tvCycleHealthStatus;
    this.tvCycleInfo = tvCycleInfo;
    this.tvCycleInfoDesc = tvCycleInfoDesc;
    this.tvDate = tvDate;
    this.tvExpectedFertileWindowDDay = tvExpectedFertileWindowDDay;
    this.tvExpectedFertileWindowDay = tvExpectedFertileWindowDay;
    this.tvExpectedMensesDDay = tvExpectedMensesDDay;
    this.tvExpectedMensesDay = tvExpectedMensesDay;
    this.tvGoHospital = tvGoHospital;
    this.tvNotInfoGraphDesc = tvNotInfoGraphDesc;
    this.tvWarning = tvWarning;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.vpWeek = vpWeek;
  }

  /**
   * Returns the layout's top view with its ConstraintLayout type kept, so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater builds no layout
   * params from the root element's layout_ attributes, so the caller must supply them when adding
   * the view somewhere.
   */
  @NonNull
  public static FragmentMyCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, is used only to build the
    // root's layout params, and the return value is the layout root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_my_cycle, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attaching, the returned binding refers to views that
    // are already in the parent's tree.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, but that root must be a ConstraintLayout because of the
   * cast at construction, and each of the 37 ids must be found in its tree. findViewById searches
   * the root and its descendants, so an id repeated in the tree resolves to the first match.
   */
  @NonNull
  public static FragmentMyCycleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only a break reaches the code after this block; the success path returns from inside it. For
    // example, if cl_header is absent, the five lookups before it succeed, id still holds
    // R.id.cl_header at the break, and their results are simply dropped.
    missingId: {
      id = R.id.btn_calendar;
      Button btnCalendar = rootView.findViewById(id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      NotificationButton btnNotification = rootView.findViewById(id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.chart_cycle;
      CombinedChart chartCycle = rootView.findViewById(id);
      if (chartCycle == null) {
        break missingId;
      }

      id = R.id.cl_average_weight_container;
      ConstraintLayout clAverageWeightContainer = rootView.findViewById(id);
      if (clAverageWeightContainer == null) {
        break missingId;
      }

      id = R.id.cl_cycle_info;
      ConstraintLayout clCycleInfo = rootView.findViewById(id);
      if (clCycleInfo == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_health_info;
      ConstraintLayout clHealthInfo = rootView.findViewById(id);
      if (clHealthInfo == null) {
        break missingId;
      }

      id = R.id.cl_symptoms_container;
      ConstraintLayout clSymptomsContainer = rootView.findViewById(id);
      if (clSymptomsContainer == null) {
        break missingId;
      }

      id = R.id.iv_cycle_info;
      ImageView ivCycleInfo = rootView.findViewById(id);
      if (ivCycleInfo == null) {
        break missingId;
      }

      id = R.id.iv_eat_pill;
      ImageView ivEatPill = rootView.findViewById(id);
      if (ivEatPill == null) {
        break missingId;
      }

      id = R.id.iv_symptom;
      ImageView ivSymptom = rootView.findViewById(id);
      if (ivSymptom == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View because only the nested binding needs its
      // concrete type.
      id = R.id.layout_physical_info_terms_agree_guide;
      View layoutPhysicalInfoTermsAgreeGuide = rootView.findViewById(id);
      if (layoutPhysicalInfoTermsAgreeGuide == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null; the included
      // layout's children are left to that nested binding rather than looked up here.
      LayoutPhysicalInfoTermsAgreeGuideBinding binding_layoutPhysicalInfoTermsAgreeGuide = LayoutPhysicalInfoTermsAgreeGuideBinding.bind(layoutPhysicalInfoTermsAgreeGuide);

      id = R.id.ll_average_cycle;
      LinearLayout llAverageCycle = rootView.findViewById(id);
      if (llAverageCycle == null) {
        break missingId;
      }

      id = R.id.ll_average_period;
      LinearLayout llAveragePeriod = rootView.findViewById(id);
      if (llAveragePeriod == null) {
        break missingId;
      }

      id = R.id.ll_expect_cycle;
      LinearLayout llExpectCycle = rootView.findViewById(id);
      if (llExpectCycle == null) {
        break missingId;
      }

      id = R.id.ll_expect_fertile;
      LinearLayout llExpectFertile = rootView.findViewById(id);
      if (llExpectFertile == null) {
        break missingId;
      }

      id = R.id.ll_graph_guide;
      LinearLayout llGraphGuide = rootView.findViewById(id);
      if (llGraphGuide == null) {
        break missingId;
      }

      id = R.id.ll_pill_mode;
      LinearLayout llPillMode = rootView.findViewById(id);
      if (llPillMode == null) {
        break missingId;
      }

      id = R.id.ll_weight_symptom;
      LinearLayout llWeightSymptom = rootView.findViewById(id);
      if (llWeightSymptom == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagContainerLayout tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_average_cycle;
      TextView tvAverageCycle = rootView.findViewById(id);
      if (tvAverageCycle == null) {
        break missingId;
      }

      id = R.id.tv_average_period;
      TextView tvAveragePeriod = rootView.findViewById(id);
      if (tvAveragePeriod == null) {
        break missingId;
      }

      id = R.id.tv_average_weight;
      TextView tvAverageWeight = rootView.findViewById(id);
      if (tvAverageWeight == null) {
        break missingId;
      }

      id = R.id.tv_cycle_health_status;
      TextView tvCycleHealthStatus = rootView.findViewById(id);
      if (tvCycleHealthStatus == null) {
        break missingId;
      }

      id = R.id.tv_cycle_info;
      TextView tvCycleInfo = rootView.findViewById(id);
      if (tvCycleInfo == null) {
        break missingId;
      }

      id = R.id.tv_cycle_info_desc;
      TextView tvCycleInfoDesc = rootView.findViewById(id);
      if (tvCycleInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_date;
      Button tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expected_fertile_window_d_day;
      TextView tvExpectedFertileWindowDDay = rootView.findViewById(id);
      if (tvExpectedFertileWindowDDay == null) {
        break missingId;
      }

      id = R.id.tv_expected_fertile_window_day;
      TextView tvExpectedFertileWindowDay = rootView.findViewById(id);
      if (tvExpectedFertileWindowDay == null) {
        break missingId;
      }

      id = R.id.tv_expected_menses_d_day;
      TextView tvExpectedMensesDDay = rootView.findViewById(id);
      if (tvExpectedMensesDDay == null) {
        break missingId;
      }

      id = R.id.tv_expected_menses_day;
      TextView tvExpectedMensesDay = rootView.findViewById(id);
      if (tvExpectedMensesDay == null) {
        break missingId;
      }

      id = R.id.tv_go_hospital;
      TextView tvGoHospital = rootView.findViewById(id);
      if (tvGoHospital == null) {
        break missingId;
      }

      id = R.id.tv_not_info_graph_desc;
      TextView tvNotInfoGraphDesc = rootView.findViewById(id);
      if (tvNotInfoGraphDesc == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are missing. With both
      // tv_warning and vp_week absent, the error names tv_warning because it is searched first.
      id = R.id.vp_week;
      ViewPager2 vpWeek = rootView.findViewById(id);
      if (vpWeek == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The root itself is not looked up by id, and
      // the cast throws ClassCastException if bind was given a root of another type.
      return new FragmentMyCycleBinding((ConstraintLayout) rootView, btnCalendar, btnNotification,
          chartCycle, clAverageWeightContainer, clCycleInfo, clHeader, clHealthInfo,
          clSymptomsContainer, ivCycleInfo, ivEatPill, ivSymptom,
          binding_layoutPhysicalInfoTermsAgreeGuide, llAverageCycle, llAveragePeriod,
          llExpectCycle, llExpectFertile, llGraphGuide, llPillMode, llWeightSymptom, tagView,
          tvAverageCycle, tvAveragePeriod, tvAverageWeight, tvCycleHealthStatus, tvCycleInfo,
          tvCycleInfoDesc, tvDate, tvExpectedFertileWindowDDay, tvExpectedFertileWindowDay,
          tvExpectedMensesDDay, tvExpectedMensesDay, tvGoHospital, tvNotInfoGraphDesc, tvWarning,
          viewDivider, viewDivider2, vpWeek);
    }
    // Turns the numeric id into its full resource name, for example
    // com.cyriro.mygoodfeel:id/vp_week, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here with the same exception type, so callers can tell which view
    // was missing only from the message, not from the type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
