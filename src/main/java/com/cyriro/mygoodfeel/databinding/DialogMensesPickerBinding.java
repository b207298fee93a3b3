/*
 * Binds the dialog_menses_picker layout, exposing close and select-done buttons, a title, a
 * CardView, a ConstraintLayout container and four image buttons named high, low, medium and none.
 * Callers obtain the holder from inflate, which inflates the layout detached and forwards its root
 * to bind, or from bind on an existing view. bind walks nine IDs in alphabetical field order and
 * throws a NullPointerException with the resource name of the first missing one. When all are
 * found it returns a holder whose fields are final.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogMensesPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSelectDone;

  /**
   * A nested ConstraintLayout found by ID, distinct from rootView, which is the layout root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clMensesPickerContainer;

  @NonNull
  public final CardView cvContainer;

  /**
   * The four image buttons are looked up high, low, medium, none, so if more than one is missing
   * the message names the earliest in that order.
   */
  @NonNull
  public final ImageButton ibMensesPickerHigh;

  @NonNull
  public final ImageButton ibMensesPickerLow;

  @NonNull
  public final ImageButton ibMensesPickerMedium;

  @NonNull
  public final ImageButton ibMensesPickerNone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order bind resolves them; each is stored unchanged in a final
   * field.
   */
  private DialogMensesPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSelectDone, @NonNull ConstraintLayout clMensesPickerContainer,
      @NonNull CardView cvContainer, @NonNull ImageButton ibMensesPickerHigh,
      @NonNull ImageButton ibMensesPickerLow, @NonNull ImageButton ibMensesPickerMedium,
      @NonNull ImageButton ibMensesPickerNone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSelectDone = btnSelectDone;
    this.clMensesPickerContainer = clMensesPickerContainer;
    this.cvContainer = cvContainer;
    this.ibMensesPickerHigh = ibMensesPickerHigh;
    this.ibMensesPickerLow = ibMensesPickerLow;
    this.ibMensesPickerMedium = ibMensesPickerMedium;
    this.ibMensesPickerNone = ibMensesPickerNone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMensesPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMensesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; addView then attaches it
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_menses_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMensesPickerBinding bind(@NonNull View rootView) {
    int id;
    // When btn_select_done is absent, id holds R.id.btn_select_done at the break and the seven
    // later lookups are skipped.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_select_done;
      Button btnSelectDone = rootView.findViewById(id);
      if (btnSelectDone == null) {
        break missingId;
      }

      id = R.id.cl_menses_picker_container;
      ConstraintLayout clMensesPickerContainer = rootView.findViewById(id);
      if (clMensesPickerContainer == null) {
        break missingId;
      }

      id = R.id.cv_container;
      CardView cvContainer = rootView.findViewById(id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.ib_menses_picker_high;
      ImageButton ibMensesPickerHigh = rootView.findViewById(id);
      if (ibMensesPickerHigh == null) {
        break missingId;
      }

      id = R.id.ib_menses_picker_low;
      ImageButton ibMensesPickerLow = rootView.findViewById(id);
      if (ibMensesPickerLow == null) {
        break missingId;
      }

      id = R.id.ib_menses_picker_medium;
      ImageButton ibMensesPickerMedium = rootView.findViewById(id);
      if (ibMensesPickerMedium == null) {
        break missingId;
      }

      id = R.id.ib_menses_picker_none;
      ImageButton ibMensesPickerNone = rootView.findViewById(id);
      if (ibMensesPickerNone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMensesPickerBinding((ConstraintLayout) rootView, btnClose, btnSelectDone,
          clMensesPickerContainer, cvContainer, ibMensesPickerHigh, ibMensesPickerLow,
          ibMensesPickerMedium, ibMensesPickerNone, tvTitle);
    }
    // Reached only on the failure path; the message ends with the package:type/entry resource name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
