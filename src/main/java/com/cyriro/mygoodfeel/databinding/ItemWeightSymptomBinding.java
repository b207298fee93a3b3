/*
 * Gives typed access to the item_weight_symptom layout, a LinearLayout holding a date text view
 * and a weight-symptom text view. The view comes from either inflate overload or is an existing
 * view passed to bind. bind checks tv_date and then tv_weight_symptom, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemWeightSymptomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeightSymptom;

  private ItemWeightSymptomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvWeightSymptom) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvWeightSymptom = tvWeightSymptom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, which bind expects. Attaching, if
    // asked for, happens next through addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_weight_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightSymptomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_symptom;
      TextView tvWeightSymptom = rootView.findViewById(id);
      if (tvWeightSymptom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ItemWeightSymptomBinding((LinearLayout) rootView, tvDate, tvWeightSymptom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
