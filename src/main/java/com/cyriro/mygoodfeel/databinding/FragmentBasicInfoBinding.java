/*
 * Wraps the view tree of the fragment_basic_info layout, whose top view is a ConstraintLayout, and
 * exposes each required child view as a public final field. Both inflate overloads inflate that
 * layout and pass the resulting root to bind. bind looks up every id under that root in a fixed
 * order, then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Only bind creates instances, and it does so only after every lookup
 * succeeds, so any binding a caller holds has all its fields set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class FragmentBasicInfoBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot(), which meets the ViewBinding contract with the
   * narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, these buttons are assigned once in the constructor and are
   * final, so callers may keep references to them for as long as they hold the binding.
   */
  @NonNull
  public final Button btnBasicInfoMensesCycleCalcGuide;

  @NonNull
  public final Button btnInputDone;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ConstraintLayout clBasicInfoAgeInputBtn;

  @NonNull
  public final ConstraintLayout clBasicInfoMensesCycleInputBtn;

  @NonNull
  public final ConstraintLayout clBasicInfoMensesLastDateInputBtn;

  @NonNull
  public final ConstraintLayout clBasicInfoMensesPeriodInputBtn;

  /**
   * Not found by id: bind fills this with the root view itself, cast to ConstraintLayout, so it is
   * the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivBasicInfoAgeArrow;

  @NonNull
  public final ImageView ivBasicInfoMensesCycleArrow;

  @NonNull
  public final ImageView ivBasicInfoMensesLastDateArrow;

  @NonNull
  public final ImageView ivBasicInfoMensesPeriodArrow;

  /**
   * Scroll container found by id under the root, unlike clContainer, which is the root itself.
   */
  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final TextView tvBasicInfoAgeInput;

  @NonNull
  public final TextView tvBasicInfoDesc;

  @NonNull
  public final TextView tvBasicInfoLabel;

  @NonNull
  public final TextView tvBasicInfoMensesCycle;

  @NonNull
  public final TextView tvBasicInfoMensesCycleDesc;

  @NonNull
  public final TextView tvBasicInfoMensesCycleInput;

  @NonNull
  public final TextView tvBasicInfoMensesLastDate;

  @NonNull
  public final TextView tvBasicInfoMensesLastDateDesc;

  @NonNull
  public final TextView tvBasicInfoMensesLastDateInput;

  @NonNull
  public final TextView tvBasicInfoMensesPeriod;

  @NonNull
  public final TextView tvBasicInfoMensesPeriodDesc;

  @NonNull
  public final TextView tvBasicInfoMensesPeriodInput;

  @NonNull
  public final TextView tvBasicInfoTitle;

  @NonNull
  public final TextView tvBasicMensesCycleLabel;

  /**
   * Private so bind is the only way to get an instance. It only stores views that bind has already
   * checked for null, and it does no lookups of its own.
   */
  private FragmentBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBasicInfoMensesCycleCalcGuide, @NonNull Button btnInputDone,
      @NonNull Button btnSkip, @NonNull ConstraintLayout clBasicInfoAgeInputBtn,
      @NonNull ConstraintLayout clBasicInfoMensesCycleInputBtn,
      @NonNull ConstraintLayout clBasicInfoMensesLastDateInputBtn,
      @NonNull ConstraintLayout clBasicInfoMensesPeriodInputBtn,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivBasicInfoAgeArrow,
      @NonNull ImageView ivBasicInfoMensesCycleArrow,
      @NonNull ImageView ivBasicInfoMensesLastDateArrow,
      @NonNull ImageView ivBasicInfoMensesPeriodArrow, @NonNull NestedScrollView nsvBody,
      @NonNull TextView tvBasicInfoAgeInput, @NonNull TextView tvBasicInfoDesc,
      @NonNull TextView tvBasicInfoLabel, @NonNull TextView tvBasicInfoMensesCycle,
      @NonNull TextView tvBasicInfoMensesCycleDesc,
      @NonNull TextView tvBasicInfoMensesCycleInput,
      @NonNull TextView tvBasicInfoMensesLastDate,
      @NonNull TextView tvBasicInfoMensesLastDateDesc,
      @NonNull TextView tvBasicInfoMensesLastDateInput,
      @NonNull TextView tvBasicInfoMensesPeriod,
      @NonNull TextView tvBasicInfoMensesPeriodDesc,
      @NonNull TextView tvBasicInfoMensesPeriodInput, @NonNull TextView tvBasicInfoTitle,
      @NonNull TextView tvBasicMensesCycleLabel) {
    this.rootView = rootView;
    this.btnBasicInfoMensesCycleCalcGuide = btnBasicInfoMensesCycleCalcGuide;
    this.btnInputDone = btnInputDone;
    this.btnSkip = btnSkip;
    this.clBasicInfoAgeInputBtn = clBasicInfoAgeInputBtn;
    this.clBasicInfoMensesCycleInputBtn = clBasicInfoMensesCycleInputBtn;
    this.clBasicInfoMensesLastDateInputBtn = clBasicInfoMensesLastDateInputBtn;
    this.clBasicInfoMensesPeriodInputBtn = clBasicInfoMensesPeriodInputBtn;
    this.clContainer = clContainer;
    this.ivBasicInfoAgeArrow = ivBasicInfoAgeArrow;
    this.ivBasicInfoMensesCycleArrow = ivBasicInfoMensesCycleArrow;
    this.ivBasicInfoMensesLastDateArrow = ivBasicInfoMensesLastDateArrow;
    this.ivBasicInfoMensesPeriodArrow = ivBasicInfoMensesPeriodArrow;
    this.nsvBody = nsvBody;
    this.tvBasicInfoAgeInput = tvBasicInfoAgeInput;
    this.tvBasicInfoDesc = tvBasicInfoDesc;
    this.tvBasicInfoLabel = tvBasicInfoLabel;
    this.tvBasicInfoMensesCycle = tvBasicInfoMensesCycle;
    this.tvBasicInfoMensesCycleDesc = tvBasicInfoMensesCycleDesc;
    this.tvBasicInfoMensesCycleInput = tvBasicInfoMensesCycleInput;
    this.tvBasicInfoMensesLastDate = tvBasicInfoMensesLastDate;
    this.tvBasicInfoMensesLastDateDesc = tvBasicInfoMensesLastDateDesc;
    this.tvBasicInfoMensesLastDateInput = tvBasicInfoMensesLastDateInput;
    this.tvBasicInfoMensesPeriod = tvBasicInfoMensesPeriod;
    this.tvBasicInfoMensesPeriodDesc = tvBasicInfoMensesPeriodDesc;
    this.tvBasicInfoMensesPeriodInput = tvBasicInfoMensesPeriodInput;
    this.tvBasicInfoTitle = tvBasicInfoTitle;
    this.tvBasicMensesCycleLabel = tvBasicMensesCycleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view passed to bind. For a binding made by inflate(inflater), it has no
    // parent until the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's layout_ attributes are not applied
    // against any parent, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here because with true, LayoutInflater would return the
    // parent instead of the inflated root, and bind needs the root. Passing parent still lets the
    // inflater build layout params suited to the parent's type.
    View root = inflater.inflate(R.layout.fragment_basic_info, parent, false);
    // Attaching is done by hand instead. parent must be non-null whenever attachToParent is true,
    // since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches only the root and its descendants, so attaching first does not change
    // what bind finds.
    return bind(root);
  }

  /**
   * Resolves the required children of rootView with 26 findViewById calls. It succeeds only when
   * every one of them returns a view.
   */
  @NonNull
  public static FragmentBasicInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception below can name it.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing, only the first one here
      // is reported. Reordering the blocks changes which id appears in the message.
      id = R.id.btn_basic_info_menses_cycle_calc_guide;
      // findViewById is generic, so the result is cast to the local's declared type on assignment.
      // A view of another class under this id throws ClassCastException instead of taking the
      // break path.
      Button btnBasicInfoMensesCycleCalcGuide = rootView.findViewById(id);
      if (btnBasicInfoMensesCycleCalcGuide == null) {
        break missingId;
      }

      id = R.id.btn_input_done;
      Button btnInputDone = rootView.findViewById(id);
      if (btnInputDone == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cl_basic_info_age_input_btn;
      ConstraintLayout clBasicInfoAgeInputBtn = rootView.findViewById(id);
      if (clBasicInfoAgeInputBtn == null) {
        break missingId;
      }

      id = R.id.cl_basic_info_menses_cycle_input_btn;
      ConstraintLayout clBasicInfoMensesCycleInputBtn = rootView.findViewById(id);
      if (clBasicInfoMensesCycleInputBtn == null) {
        break missingId;
      }

      id = R.id.cl_basic_info_menses_last_date_input_btn;
      ConstraintLayout clBasicInfoMensesLastDateInputBtn = rootView.findViewById(id);
      if (clBasicInfoMensesLastDateInputBtn == null) {
        break missingId;
      }

      id = R.id.cl_basic_info_menses_period_input_btn;
      ConstraintLayout clBasicInfoMensesPeriodInputBtn = rootView.findViewById(id);
      if (clBasicInfoMensesPeriodInputBtn == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a ConstraintLayout fails at
      // this line with ClassCastException, but only after the seven lookups above have passed.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_basic_info_age_arrow;
      ImageView ivBasicInfoAgeArrow = rootView.findViewById(id);
      if (ivBasicInfoAgeArrow == null) {
        break missingId;
      }

      id = R.id.iv_basic_info_menses_cycle_arrow;
      ImageView ivBasicInfoMensesCycleArrow = rootView.findViewById(id);
      if (ivBasicInfoMensesCycleArrow == null) {
        break missingId;
      }

      id = R.id.iv_basic_info_menses_last_date_arrow;
      ImageView ivBasicInfoMensesLastDateArrow = rootView.findViewById(id);
      if (ivBasicInfoMensesLastDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_basic_info_menses_period_arrow;
      ImageView ivBasicInfoMensesPeriodArrow = rootView.findViewById(id);
      if (ivBasicInfoMensesPeriodArrow == null) {
        break missingId;
      }

      id = R.id.nsv_body;
      NestedScrollView nsvBody = rootView.findViewById(id);
      if (nsvBody == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_age_input;
      TextView tvBasicInfoAgeInput = rootView.findViewById(id);
      if (tvBasicInfoAgeInput == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_desc;
      TextView tvBasicInfoDesc = rootView.findViewById(id);
      if (tvBasicInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_label;
      TextView tvBasicInfoLabel = rootView.findViewById(id);
      if (tvBasicInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_cycle;
      TextView tvBasicInfoMensesCycle = rootView.findViewById(id);
      if (tvBasicInfoMensesCycle == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_cycle_desc;
      TextView tvBasicInfoMensesCycleDesc = rootView.findViewById(id);
      if (tvBasicInfoMensesCycleDesc == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_cycle_input;
      TextView tvBasicInfoMensesCycleInput = rootView.findViewById(id);
      if (tvBasicInfoMensesCycleInput == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_last_date;
      TextView tvBasicInfoMensesLastDate = rootView.findViewById(id);
      if (tvBasicInfoMensesLastDate == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_last_date_desc;
      TextView tvBasicInfoMensesLastDateDesc = rootView.findViewById(id);
      if (tvBasicInfoMensesLastDateDesc == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_last_date_input;
      TextView tvBasicInfoMensesLastDateInput = rootView.findViewById(id);
      if (tvBasicInfoMensesLastDateInput == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_period;
      TextView tvBasicInfoMensesPeriod = rootView.findViewById(id);
      if (tvBasicInfoMensesPeriod == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_period_desc;
      TextView tvBasicInfoMensesPeriodDesc = rootView.findViewById(id);
      if (tvBasicInfoMensesPeriodDesc == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_menses_period_input;
      TextView tvBasicInfoMensesPeriodInput = rootView.findViewById(id);
      if (tvBasicInfoMensesPeriodInput == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_title;
      TextView tvBasicInfoTitle = rootView.findViewById(id);
      if (tvBasicInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_basic_menses_cycle_label;
      TextView tvBasicMensesCycleLabel = rootView.findViewById(id);
      if (tvBasicMensesCycleLabel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. Arguments follow the constructor's parameter order,
      // which matches the field order, so adding a view means editing the field, the constructor
      // and this call together.
      return new FragmentBasicInfoBinding((ConstraintLayout) rootView,
          btnBasicInfoMensesCycleCalcGuide, btnInputDone, btnSkip, clBasicInfoAgeInputBtn,
          clBasicInfoMensesCycleInputBtn, clBasicInfoMensesLastDateInputBtn,
          clBasicInfoMensesPeriodInputBtn, clContainer, ivBasicInfoAgeArrow,
          ivBasicInfoMensesCycleArrow, ivBasicInfoMensesLastDateArrow, ivBasicInfoMensesPeriodArrow,
          nsvBody, tvBasicInfoAgeInput, tvBasicInfoDesc, tvBasicInfoLabel, tvBasicInfoMensesCycle,
          tvBasicInfoMensesCycleDesc, tvBasicInfoMensesCycleInput, tvBasicInfoMensesLastDate,
          tvBasicInfoMensesLastDateDesc, tvBasicInfoMensesLastDateInput, tvBasicInfoMensesPeriod,
          tvBasicInfoMensesPeriodDesc, tvBasicInfoMensesPeriodInput, tvBasicInfoTitle,
          tvBasicMensesCycleLabel);
    }
    // id still holds the value assigned just before the break, that is, the missing view's id.
    // getResourceName turns it into package:type/entry form; for example, a missing skip button
    // gives com.cyriro.mygoodfeel:id/btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure no binding is returned, so a layout lacking any required id can never yield a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
