/*
 * Binds the dialog_bottom_sheet_weight_picker layout, exposing a completion button, two number
 * pickers and two text views, one for a decimal point and one for kg. inflate creates the layout
 * detached, optionally adds it to a parent, and hands it to bind; bind can also be called on a
 * view inflated elsewhere. Lookups run in field order, btn_completion, np_decimal_over,
 * np_decimal_under, tv_decimal_point, tv_kg, and the first null stops the search and raises a
 * NullPointerException naming that ID.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogBottomSheetWeightPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCompletion;

  /**
   * First of the two number pickers; bind requires the ID np_decimal_over to exist in the layout.
   */
  @NonNull
  public final NumberPicker npDecimalOver;

  /**
   * Second number picker, looked up only after np_decimal_over has been found.
   */
  @NonNull
  public final NumberPicker npDecimalUnder;

  @NonNull
  public final TextView tvDecimalPoint;

  @NonNull
  public final TextView tvKg;

  private DialogBottomSheetWeightPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCompletion, @NonNull NumberPicker npDecimalOver,
      @NonNull NumberPicker npDecimalUnder, @NonNull TextView tvDecimalPoint,
      @NonNull TextView tvKg) {
    this.rootView = rootView;
    this.btnCompletion = btnCompletion;
    this.npDecimalOver = npDecimalOver;
    this.npDecimalUnder = npDecimalUnder;
    this.tvDecimalPoint = tvDecimalPoint;
    this.tvKg = tvKg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root so that bind receives the view it must search;
    // with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_weight_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetWeightPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_completion;
      Button btnCompletion = rootView.findViewById(id);
      if (btnCompletion == null) {
        break missingId;
      }

      id = R.id.np_decimal_over;
      NumberPicker npDecimalOver = rootView.findViewById(id);
      if (npDecimalOver == null) {
        break missingId;
      }

      // Reaching this lookup means btn_completion and np_decimal_over were both found; if
      // np_decimal_under is missing, id is R.id.np_decimal_under when the break fires.
      id = R.id.np_decimal_under;
      NumberPicker npDecimalUnder = rootView.findViewById(id);
      if (npDecimalUnder == null) {
        break missingId;
      }

      id = R.id.tv_decimal_point;
      TextView tvDecimalPoint = rootView.findViewById(id);
      if (tvDecimalPoint == null) {
        break missingId;
      }

      id = R.id.tv_kg;
      TextView tvKg = rootView.findViewById(id);
      if (tvKg == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new DialogBottomSheetWeightPickerBinding((ConstraintLayout) rootView, btnCompletion,
          npDecimalOver, npDecimalUnder, tvDecimalPoint, tvKg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
