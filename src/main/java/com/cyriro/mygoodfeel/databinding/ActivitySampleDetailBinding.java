/*
 * Exposes the views of the activity_sample_detail layout as final fields. Callers inflate through
 * either inflate overload or pass an existing root to bind. bind resolves btn_apply, iv_contents,
 * layout_toolbar, nsv_body, rv_sample, tv_select_sample and tv_title in that order and wraps the
 * toolbar view in LayoutLeftArrowToolbarBinding. It throws with the name of the first id it cannot
 * resolve.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivitySampleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView ivContents;

  /**
   * Holds the result of LayoutLeftArrowToolbarBinding.bind for the layout_toolbar view rather than
   * the view itself.
   */
  @NonNull
  public final LayoutLeftArrowToolbarBinding layoutToolbar;

  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final RecyclerView rvSample;

  @NonNull
  public final TextView tvSelectSample;

  @NonNull
  public final TextView tvTitle;

  private ActivitySampleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull ImageView ivContents, @NonNull LayoutLeftArrowToolbarBinding layoutToolbar,
      @NonNull NestedScrollView nsvBody, @NonNull RecyclerView rvSample,
      @NonNull TextView tvSelectSample, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivContents = ivContents;
    this.layoutToolbar = layoutToolbar;
    this.nsvBody = nsvBody;
    this.rvSample = rvSample;
    this.tvSelectSample = tvSelectSample;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind expects;
    // attaching is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sample_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Lookups run in field order. If tv_select_sample is absent, six lookups run, the nested
    // toolbar bind has already run, and id ends at R.id.tv_select_sample.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.iv_contents;
      ImageView ivContents = rootView.findViewById(id);
      if (ivContents == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs only after layout_toolbar was found, so the nested bind always gets a non-null view;
      // any exception it throws propagates before nsv_body is looked up.
      LayoutLeftArrowToolbarBinding binding_layoutToolbar = LayoutLeftArrowToolbarBinding.bind(layoutToolbar);

      id = R.id.nsv_body;
      NestedScrollView nsvBody = rootView.findViewById(id);
      if (nsvBody == null) {
        break missingId;
      }

      id = R.id.rv_sample;
      RecyclerView rvSample = rootView.findViewById(id);
      if (rvSample == null) {
        break missingId;
      }

      id = R.id.tv_select_sample;
      TextView tvSelectSample = rootView.findViewById(id);
      if (tvSelectSample == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySampleDetailBinding((ConstraintLayout) rootView, btnApply, ivContents,
          binding_layoutToolbar, nsvBody, rvSample, tvSelectSample, tvTitle);
    }
    // Turns the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
