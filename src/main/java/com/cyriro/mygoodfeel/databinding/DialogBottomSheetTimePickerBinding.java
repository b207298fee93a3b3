/*
 * Binds the dialog_bottom_sheet_time_picker layout to a holder exposing its completion button and
 * time picker. Both inflate overloads inflate the layout detached and pass the root to bind. bind
 * resolves btn_completion, then tp_time, and throws a NullPointerException carrying the resource
 * name of whichever lookup fails first.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogBottomSheetTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCompletion;

  @NonNull
  public final TimePicker tpTime;

  private DialogBottomSheetTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCompletion, @NonNull TimePicker tpTime) {
    this.rootView = rootView;
    this.btnCompletion = btnCompletion;
    this.tpTime = tpTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params keeps the returned view the layout root; addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // If btn_completion is missing, the break leaves id at R.id.btn_completion and tp_time is
    // never searched.
    missingId: {
      id = R.id.btn_completion;
      Button btnCompletion = rootView.findViewById(id);
      if (btnCompletion == null) {
        break missingId;
      }

      id = R.id.tp_time;
      TimePicker tpTime = rootView.findViewById(id);
      if (tpTime == null) {
        break missingId;
      }

      return new DialogBottomSheetTimePickerBinding((ConstraintLayout) rootView, btnCompletion,
          tpTime);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
