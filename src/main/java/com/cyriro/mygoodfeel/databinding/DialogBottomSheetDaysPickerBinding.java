/*
 * Wraps the inflated dialog_bottom_sheet_days_picker layout in an object that exposes its
 * completion button, number picker and days text view as typed fields. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. Both paths end
 * in bind, which looks up each view by ID and fails with a NullPointerException naming the first
 * ID it cannot find.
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

public final class DialogBottomSheetDaysPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCompletion;

  @NonNull
  public final NumberPicker npDays;

  @NonNull
  public final TextView tvDays;

  private DialogBottomSheetDaysPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCompletion, @NonNull NumberPicker npDays, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.btnCompletion = btnCompletion;
    this.npDays = npDays;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static DialogBottomSheetDaysPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDaysPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // while a non-null parent still supplies layout params; attaching is then done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_days_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDaysPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being sought, so
    // the throw below names the first missing view; for example, with np_days absent, id is
    // R.id.np_days when the break happens.
    missingId: {
      id = R.id.btn_completion;
      Button btnCompletion = rootView.findViewById(id);
      if (btnCompletion == null) {
        break missingId;
      }

      id = R.id.np_days;
      NumberPicker npDays = rootView.findViewById(id);
      if (npDays == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogBottomSheetDaysPickerBinding((ConstraintLayout) rootView, btnCompletion,
          npDays, tvDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
