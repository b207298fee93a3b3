/*
 * Binds the dialog_bottom_sheet_date_picker layout, which must have a ConstraintLayout root
 * holding a button under btn_completion and a DatePicker under dp_menses. inflate creates the tree
 * and calls bind, and bind throws a NullPointerException naming the first id it cannot find.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogBottomSheetDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCompletion;

  /**
   * Typed as DatePicker, so the view under dp_menses must be that class or a subclass, or the
   * assignment in bind throws ClassCastException; no date limits are set here.
   */
  @NonNull
  public final DatePicker dpMenses;

  private DialogBottomSheetDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCompletion, @NonNull DatePicker dpMenses) {
    this.rootView = rootView;
    this.btnCompletion = btnCompletion;
    this.dpMenses = dpMenses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is what gets bound, then adds it to parent by
   * hand; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogBottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id set to the missing view.
    missingId: {
      id = R.id.btn_completion;
      Button btnCompletion = rootView.findViewById(id);
      if (btnCompletion == null) {
        break missingId;
      }

      id = R.id.dp_menses;
      DatePicker dpMenses = rootView.findViewById(id);
      if (dpMenses == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogBottomSheetDatePickerBinding((ConstraintLayout) rootView, btnCompletion,
          dpMenses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
