/*
 * Binds the item_reply layout: edit and delete buttons, a function LinearLayout, text views for
 * date, id and message, and two plain Views for a dot and a divider. clBody is the root
 * ConstraintLayout itself, taken in the middle of the lookup sequence rather than found by id.
 * inflate builds the tree and bind resolves the eight children in order, so a holder exists only
 * when every one is present, and the first absent id is named in the thrown exception.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final LinearLayout llReplyFunction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMessage;

  /**
   * Declared as plain View, so only base View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View vDot;

  @NonNull
  public final View viewDivider;

  private ItemReplyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull ConstraintLayout clBody,
      @NonNull LinearLayout llReplyFunction, @NonNull TextView tvDate, @NonNull TextView tvId,
      @NonNull TextView tvMessage, @NonNull View vDot, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.clBody = clBody;
    this.llReplyFunction = llReplyFunction;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvMessage = tvMessage;
    this.vDot = vDot;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, and the flag below decides it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order: if btn_edit is missing, the btn_delete view already found is
      // discarded and the message names btn_edit.
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      // Because the root is cast here, after the two button lookups, a root of the wrong type with
      // a missing btn_delete throws the missing-view exception, not ClassCastException.
      ConstraintLayout clBody = (ConstraintLayout) rootView;

      id = R.id.ll_reply_function;
      LinearLayout llReplyFunction = rootView.findViewById(id);
      if (llReplyFunction == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // clBody and the root argument are the same object, so getRoot() and clBody refer to one
      // view.
      return new ItemReplyBinding((ConstraintLayout) rootView, btnDelete, btnEdit, clBody,
          llReplyFunction, tvDate, tvId, tvMessage, vDot, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
