/*
 * Binds one event sample item: a ConstraintLayout root with an image and two text views. inflate
 * builds the item and passes its root to bind. bind takes the parent container directly from the
 * root and finds the three children by ID in order, throwing with the resource name of the first
 * one missing. The resulting holder exposes the root twice, as rootView and as clParent.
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

public final class ItemEventSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSampleName;

  private ItemEventSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivSample, @NonNull TextView tvDesc,
      @NonNull TextView tvSampleName) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivSample = ivSample;
    this.tvDesc = tvDesc;
    this.tvSampleName = tvSampleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_event_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, needing no lookup; a root that is not a ConstraintLayout
      // fails here with ClassCastException before any child is checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Children are checked image first, then description, then name; only the first missing one
      // is reported.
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

      id = R.id.tv_sample_name;
      TextView tvSampleName = rootView.findViewById(id);
      if (tvSampleName == null) {
        break missingId;
      }

      // rootView fills both the root and the clParent argument, so the two fields refer to the
      // same instance.
      return new ItemEventSampleBinding((ConstraintLayout) rootView, clParent, ivSample, tvDesc,
          tvSampleName);
    }
    // Resolves the ID of the failed lookup to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
