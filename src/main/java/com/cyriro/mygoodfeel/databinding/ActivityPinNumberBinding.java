/*
 * Gathers the views of the activity_pin_number layout into final fields. Either inflate method
 * feeds the new root to bind, which finds seven ids in a fixed order. bind builds the binding only
 * if each id resolves, and otherwise throws with the name of the first id that did not. No
 * included layouts are wrapped here, so every field is a direct view reference.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivityPinNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPinNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class for view_pin_number_1 through
   * view_pin_number_4, and callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewPinNumber1;

  @NonNull
  public final View viewPinNumber2;

  @NonNull
  public final View viewPinNumber3;

  @NonNull
  public final View viewPinNumber4;

  private ActivityPinNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPinNumber, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View viewPinNumber1, @NonNull View viewPinNumber2, @NonNull View viewPinNumber3,
      @NonNull View viewPinNumber4) {
    this.rootView = rootView;
    this.rvPinNumber = rvPinNumber;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewPinNumber1 = viewPinNumber1;
    this.viewPinNumber2 = viewPinNumber2;
    this.viewPinNumber3 = viewPinNumber3;
    this.viewPinNumber4 = viewPinNumber4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that inflate returns the layout root and not the
    // parent. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pin_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinNumberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so it names whichever view failed. With
    // view_pin_number_3 absent, the first five lookups succeed and the message carries the name of
    // R.id.view_pin_number_3.
    missingId: {
      id = R.id.rv_pin_number;
      RecyclerView rvPinNumber = rootView.findViewById(id);
      if (rvPinNumber == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pin_number_1;
      View viewPinNumber1 = rootView.findViewById(id);
      if (viewPinNumber1 == null) {
        break missingId;
      }

      id = R.id.view_pin_number_2;
      View viewPinNumber2 = rootView.findViewById(id);
      if (viewPinNumber2 == null) {
        break missingId;
      }

      id = R.id.view_pin_number_3;
      View viewPinNumber3 = rootView.findViewById(id);
      if (viewPinNumber3 == null) {
        break missingId;
      }

      id = R.id.view_pin_number_4;
      View viewPinNumber4 = rootView.findViewById(id);
      if (viewPinNumber4 == null) {
        break missingId;
      }

      return new ActivityPinNumberBinding((ConstraintLayout) rootView, rvPinNumber, tvDesc, tvTitle,
          viewPinNumber1, viewPinNumber2, viewPinNumber3, viewPinNumber4);
    }
    // Only reached through a break, so id is always one of the seven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
