/*
 * Binds the dialog_bottom_sheet_year_month_picker layout, exposing a completion button, a
 * LinearLayout container and separate month and year number pickers. Both inflate overloads funnel
 * into bind, which checks btn_completion, ll_picker, np_month and np_year in that order. It throws
 * a NullPointerException with the resource name of the first one absent, or returns a holder that
 * keeps the root for getRoot.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogBottomSheetYearMonthPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCompletion;

  /**
   * The picker container is required like the pickers themselves; bind fails if ll_picker is
   * absent even when both pickers are present.
   */
  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  private DialogBottomSheetYearMonthPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCompletion, @NonNull LinearLayout llPicker, @NonNull NumberPicker npMonth,
      @NonNull NumberPicker npYear) {
    this.rootView = rootView;
    this.btnCompletion = btnCompletion;
    this.llPicker = llPicker;
    this.npMonth = npMonth;
    this.npYear = npYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root is created without parent
    // layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_year_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetYearMonthPickerBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both np_month and np_year are missing, the message names
    // np_month because it is checked first.
    missingId: {
      id = R.id.btn_completion;
      Button btnCompletion = rootView.findViewById(id);
      if (btnCompletion == null) {
        break missingId;
      }

      id = R.id.ll_picker;
      LinearLayout llPicker = rootView.findViewById(id);
      if (llPicker == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = rootView.findViewById(id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_year;
      NumberPicker npYear = rootView.findViewById(id);
      if (npYear == null) {
        break missingId;
      }

      // The constructor receives the views in lookup order; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogBottomSheetYearMonthPickerBinding((ConstraintLayout) rootView, btnCompletion,
          llPicker, npMonth, npYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
