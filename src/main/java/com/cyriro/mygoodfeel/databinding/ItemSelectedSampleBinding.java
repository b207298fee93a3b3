/*
 * Holds typed references to the views of the item_selected_sample layout: a ConstraintLayout root,
 * a frame, an image, three text views and a divider. Callers can inflate the layout through either
 * inflate method, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child by ID and throws a NullPointerException naming the first ID it cannot
 * find. A binding it returns therefore has every field set.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemSelectedSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSample;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSampleAmount;

  @NonNull
  public final TextView tvSampleName;

  @NonNull
  public final View viewDivider;

  private ItemSelectedSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSample, @NonNull ImageView ivSample, @NonNull TextView tvDesc,
      @NonNull TextView tvSampleAmount, @NonNull TextView tvSampleName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flSample = flSample;
    this.ivSample = ivSample;
    this.tvDesc = tvDesc;
    this.tvSampleAmount = tvSampleAmount;
    this.tvSampleName = tvSampleName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. The false flag keeps the view
    // detached, so attaching happens only in the next step and the inflated root, not the parent,
    // is what reaches bind.
    View root = inflater.inflate(R.layout.item_selected_sample, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedSampleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was missing. Checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.fl_sample;
      FrameLayout flSample = rootView.findViewById(id);
      if (flSample == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = rootView.findViewById(id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_sample_amount;
      TextView tvSampleAmount = rootView.findViewById(id);
      if (tvSampleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sample_name;
      TextView tvSampleName = rootView.findViewById(id);
      if (tvSampleName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemSelectedSampleBinding((ConstraintLayout) rootView, flSample, ivSample, tvDesc,
          tvSampleAmount, tvSampleName, viewDivider);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // iv_sample gives a name ending in id/iv_sample.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
