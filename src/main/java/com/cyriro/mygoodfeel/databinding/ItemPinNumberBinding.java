/*
 * Binds the item_pin_number layout: clPinNumber is the root ConstraintLayout itself, and inside it
 * sit the delete ImageView (id ib_delete) and the cancel and pin-number text views. inflate builds
 * the tree and bind looks up the three children, returning a holder only when all of them exist.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemPinNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPinNumber;

  /**
   * Typed as ImageView to match the lookup in bind, so whatever subclass the layout declares, only
   * ImageView members are reachable through this field.
   */
  @NonNull
  public final ImageView ibDelete;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPinNumber;

  private ItemPinNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPinNumber, @NonNull ImageView ibDelete,
      @NonNull TextView tvCancel, @NonNull TextView tvPinNumber) {
    this.rootView = rootView;
    this.clPinNumber = clPinNumber;
    this.ibDelete = ibDelete;
    this.tvCancel = tvCancel;
    this.tvPinNumber = tvPinNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pin_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    ConstraintLayout clPinNumber = (ConstraintLayout) rootView;

    int id;
    // The cast before this block already fixed clPinNumber to the root, so only the three child
    // ids can reach the exception below.
    missingId: {
      id = R.id.ib_delete;
      ImageView ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_pin_number;
      TextView tvPinNumber = rootView.findViewById(id);
      if (tvPinNumber == null) {
        break missingId;
      }

      return new ItemPinNumberBinding((ConstraintLayout) rootView, clPinNumber, ibDelete, tvCancel,
          tvPinNumber);
    }
    // For example, a layout lacking tv_cancel leaves id at R.id.tv_cancel, and the message ends
    // with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
