/*
 * Gives the diary screen typed, final references to every view it needs from the activity_diary
 * layout, found once by ID. Either inflate overload builds the view tree and hands it to bind,
 * which looks up each required ID under the root and then calls the private constructor with all
 * results. bind stops at the first ID it cannot find and throws, so a returned instance never
 * holds a null view. The terms-agree guide block is wrapped in its own nested binding, and the
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyriro.mygoodfeel.R;
import com.cyriro.mygoodfeel.ui.view.FlowLayout;
import com.cyriro.mygoodfeel.ui.view.ScrollableEditText;

public final class ActivityDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDiaryWeight;

  @NonNull
  public final Button btnDiaryYearMonth;

  @NonNull
  public final Button btnInputDone;

  @NonNull
  public final ConstraintLayout clDiaryStatusContainer;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ScrollableEditText etDiaryMemo;

  @NonNull
  public final FlowLayout flDiarySymptomTagContainer;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDiaryLove;

  @NonNull
  public final ImageButton ibDiaryMenses;

  @NonNull
  public final ImageButton ibDiaryPill;

  @NonNull
  public final ImageButton ibDiarySymptomAdd;

  @NonNull
  public final ImageView ivDiaryStatus;

  /**
   * Holds a binding object for the included guide block rather than a raw view, so its child views
   * are reached through this nested binding's own fields.
   */
  @NonNull
  public final LayoutPhysicalInfoTermsAgreeGuideBinding layoutPhysicalInfoTermsAgreeGuide;

  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final ViewPager2 rvDiaryLinearCalendar;

  @NonNull
  public final Switch switchDiaryShake;

  @NonNull
  public final TextView tvDiaryMemo;

  @NonNull
  public final TextView tvDiaryStatusMainDesc;

  @NonNull
  public final TextView tvDiaryStatusNotiDesc;

  @NonNull
  public final TextView tvDiaryStatusSubDesc;

  @NonNull
  public final TextView tvDiarySymptom;

  @NonNull
  public final TextView tvDiaryWeight;

  @NonNull
  public final View vSeparator11;

  @NonNull
  public final View vSeparator12;

  @NonNull
  public final View vSeparator21;

  @NonNull
  public final View vSeparator22;

  @NonNull
  public final View vSeparatorSymptom;

  @NonNull
  public final View vSeparatorWeight;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it stores references and does no lookups.
   */
  private ActivityDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDiaryWeight,
      @NonNull Button btnDiaryYearMonth, @NonNull Button btnInputDone,
      @NonNull ConstraintLayout clDiaryStatusContainer, @NonNull ConstraintLayout clTopBar,
      @NonNull ScrollableEditText etDiaryMemo, @NonNull FlowLayout flDiarySymptomTagContainer,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibDiaryLove,
      @NonNull ImageButton ibDiaryMenses, @NonNull ImageButton ibDiaryPill,
      @NonNull ImageButton ibDiarySymptomAdd, @NonNull ImageView ivDiaryStatus,
      @NonNull LayoutPhysicalInfoTermsAgreeGuideBinding layoutPhysicalInfoTermsAgreeGuide,
      @NonNull NestedScrollView nsvBody, @NonNull ViewPager2 rvDiaryLinearCalendar,
      @NonNull Switch switchDiaryShake, @NonNull TextView tvDiaryMemo,
      @NonNull TextView tvDiaryStatusMainDesc, @NonNull TextView tvDiaryStatusNotiDesc,
      @NonNull TextView tvDiaryStatusSubDesc, @NonNull TextView tvDiarySymptom,
      @NonNull TextView tvDiaryWeight, @NonNull View vSeparator11, @NonNull View vSeparator12,
      @NonNull View vSeparator21, @NonNull View vSeparator22, @NonNull View vSeparatorSymptom,
      @NonNull View vSeparatorWeight) {
    this.rootView = rootView;
    this.btnDiaryWeight = btnDiaryWeight;
    this.btnDiaryYearMonth = btnDiaryYearMonth;
    this.btnInputDone = btnInputDone;
    this.clDiaryStatusContainer = clDiaryStatusContainer;
    this.clTopBar = clTopBar;
    this.etDiaryMemo = etDiaryMemo;
    this.flDiarySymptomTagContainer = flDiarySymptomTagContainer;
    this.ibBack = ibBack;
    this.ibDiaryLove = ibDiaryLove;
    this.ibDiaryMenses = ibDiaryMenses;
    this.ibDiaryPill = ibDiaryPill;
    this.ibDiarySymptomAdd = ibDiarySymptomAdd;
    this.ivDiaryStatus = ivDiaryStatus;
    this.layoutPhysicalInfoTermsAgreeGuide = layoutPhysicalInfoTermsAgreeGuide;
    this.nsvBody = nsvBody;
    this.rvDiaryLinearCalendar = rvDiaryLinearCalendar;
    this.switchDiaryShake = switchDiaryShake;
    this.tvDiaryMemo = tvDiaryMemo;
    this.tvDiaryStatusMainDesc = tvDiaryStatusMainDesc;
    this.tvDiaryStatusNotiDesc = tvDiaryStatusNotiDesc;
    this.tvDiaryStatusSubDesc = tvDiaryStatusSubDesc;
    this.tvDiarySymptom = tvDiarySymptom;
    this.tvDiaryWeight = tvDiaryWeight;
    this.vSeparator11 = vSeparator11;
    this.vSeparator12 = vSeparator12;
    this.vSeparator21 = vSeparator21;
    this.vSeparator22 = vSeparator22;
    this.vSeparatorSymptom = vSeparatorSymptom;
    this.vSeparatorWeight = vSeparatorWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means inflation has no container to derive layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root itself
    // rather than the parent; a non-null parent still supplies layout parameters for the root.
    // Attaching is then done separately below.
    View root = inflater.inflate(R.layout.activity_diary, parent, false);
    if (attachToParent) {
      // parent must be non-null here; passing null with attachToParent true fails with a
      // NullPointerException at this call.
      parent.addView(root);
    }
    // bind searches only under root, so attaching first does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; when a lookup fails, the break leaves it holding
    // that ID so the error message below can name it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw. Checks run in a fixed order, so only the first missing view is
    // reported; for example, if both btn_input_done and ib_back are absent, the message names
    // btn_input_done only.
    missingId: {
      id = R.id.btn_diary_weight;
      // findViewById searches the root and all its descendants, so a view with this ID anywhere in
      // the tree matches; the assignment to Button is checked only at run time and throws
      // ClassCastException if the found view has another type.
      Button btnDiaryWeight = rootView.findViewById(id);
      if (btnDiaryWeight == null) {
        break missingId;
      }

      id = R.id.btn_diary_year_month;
      Button btnDiaryYearMonth = rootView.findViewById(id);
      if (btnDiaryYearMonth == null) {
        break missingId;
      }

      id = R.id.btn_input_done;
      Button btnInputDone = rootView.findViewById(id);
      if (btnInputDone == null) {
        break missingId;
      }

      id = R.id.cl_diary_status_container;
      ConstraintLayout clDiaryStatusContainer = rootView.findViewById(id);
      if (clDiaryStatusContainer == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = rootView.findViewById(id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.et_diary_memo;
      ScrollableEditText etDiaryMemo = rootView.findViewById(id);
      if (etDiaryMemo == null) {
        break missingId;
      }

      id = R.id.fl_diary_symptom_tag_container;
      FlowLayout flDiarySymptomTagContainer = rootView.findViewById(id);
      if (flDiarySymptomTagContainer == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_diary_love;
      ImageButton ibDiaryLove = rootView.findViewById(id);
      if (ibDiaryLove == null) {
        break missingId;
      }

      id = R.id.ib_diary_menses;
      ImageButton ibDiaryMenses = rootView.findViewById(id);
      if (ibDiaryMenses == null) {
        break missingId;
      }

      id = R.id.ib_diary_pill;
      ImageButton ibDiaryPill = rootView.findViewById(id);
      if (ibDiaryPill == null) {
        break missingId;
      }

      id = R.id.ib_diary_symptom_add;
      ImageButton ibDiarySymptomAdd = rootView.findViewById(id);
      if (ibDiarySymptomAdd == null) {
        break missingId;
      }

      id = R.id.iv_diary_status;
      ImageView ivDiaryStatus = rootView.findViewById(id);
      if (ivDiaryStatus == null) {
        break missingId;
      }

      id = R.id.layout_physical_info_terms_agree_guide;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // are resolved by the nested binding created next.
      View layoutPhysicalInfoTermsAgreeGuide = rootView.findViewById(id);
      if (layoutPhysicalInfoTermsAgreeGuide == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so if a later view is missing, this nested
      // binding is built and then dropped when the throw is reached.
      LayoutPhysicalInfoTermsAgreeGuideBinding binding_layoutPhysicalInfoTermsAgreeGuide = LayoutPhysicalInfoTermsAgreeGuideBinding.bind(layoutPhysicalInfoTermsAgreeGuide);

      id = R.id.nsv_body;
      NestedScrollView nsvBody = rootView.findViewById(id);
      if (nsvBody == null) {
        break missingId;
      }

      id = R.id.rv_diary_linear_calendar;
      ViewPager2 rvDiaryLinearCalendar = rootView.findViewById(id);
      if (rvDiaryLinearCalendar == null) {
        break missingId;
      }

      id = R.id.switch_diary_shake;
      Switch switchDiaryShake = rootView.findViewById(id);
      if (switchDiaryShake == null) {
        break missingId;
      }

      id = R.id.tv_diary_memo;
      TextView tvDiaryMemo = rootView.findViewById(id);
      if (tvDiaryMemo == null) {
        break missingId;
      }

      id = R.id.tv_diary_status_main_desc;
      TextView tvDiaryStatusMainDesc = rootView.findViewById(id);
      if (tvDiaryStatusMainDesc == null) {
        break missingId;
      }

      id = R.id.tv_diary_status_noti_desc;
      TextView tvDiaryStatusNotiDesc = rootView.findViewById(id);
      if (tvDiaryStatusNotiDesc == null) {
        break missingId;
      }

      id = R.id.tv_diary_status_sub_desc;
      TextView tvDiaryStatusSubDesc = rootView.findViewById(id);
      if (tvDiaryStatusSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_diary_symptom;
      TextView tvDiarySymptom = rootView.findViewById(id);
      if (tvDiarySymptom == null) {
        break missingId;
      }

      id = R.id.tv_diary_weight;
      TextView tvDiaryWeight = rootView.findViewById(id);
      if (tvDiaryWeight == null) {
        break missingId;
      }

      id = R.id.v_separator1_1;
      View vSeparator11 = rootView.findViewById(id);
      if (vSeparator11 == null) {
        break missingId;
      }

      id = R.id.v_separator1_2;
      View vSeparator12 = rootView.findViewById(id);
      if (vSeparator12 == null) {
        break missingId;
      }

      id = R.id.v_separator2_1;
      View vSeparator21 = rootView.findViewById(id);
      if (vSeparator21 == null) {
        break missingId;
      }

      id = R.id.v_separator2_2;
      View vSeparator22 = rootView.findViewById(id);
      if (vSeparator22 == null) {
        break missingId;
      }

      id = R.id.v_separator_symptom;
      View vSeparatorSymptom = rootView.findViewById(id);
      if (vSeparatorSymptom == null) {
        break missingId;
      }

      id = R.id.v_separator_weight;
      View vSeparatorWeight = rootView.findViewById(id);
      if (vSeparatorWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout; a different root type throws ClassCastException here even though all
      // views were found.
      return new ActivityDiaryBinding((ConstraintLayout) rootView, btnDiaryWeight, btnDiaryYearMonth,
          btnInputDone, clDiaryStatusContainer, clTopBar, etDiaryMemo, flDiarySymptomTagContainer,
          ibBack, ibDiaryLove, ibDiaryMenses, ibDiaryPill, ibDiarySymptomAdd, ivDiaryStatus,
          binding_layoutPhysicalInfoTermsAgreeGuide, nsvBody, rvDiaryLinearCalendar, switchDiaryShake,
          tvDiaryMemo, tvDiaryStatusMainDesc, tvDiaryStatusNotiDesc, tvDiaryStatusSubDesc,
          tvDiarySymptom, tvDiaryWeight, vSeparator11, vSeparator12, vSeparator21, vSeparator22,
          vSeparatorSymptom, vSeparatorWeight);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/btn_diary_weight when that view is the missing one. The local shares the label's name,
    // which Java allows because labels have a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
