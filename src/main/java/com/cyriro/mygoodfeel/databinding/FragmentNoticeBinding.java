/*
 * Binds the fragment_notice layout: a LinearLayout root holding an included toolbar, wrapped in
 * LayoutCenterTitleToolbarBinding, and a RecyclerView. inflate creates the layout, optionally
 * attaches it, and passes its root to bind. bind looks the two ids up in order and either builds
 * the instance or throws a NullPointerException naming the first missing id.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCenterTitleToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvNotice;

  private FragmentNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCenterTitleToolbarBinding layoutToolbar, @NonNull RecyclerView rvNotice) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rvNotice = rvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A non-null parent only
    // shapes its layout params, and addView then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutCenterTitleToolbarBinding binding_layoutToolbar = LayoutCenterTitleToolbarBinding.bind(layoutToolbar);

      id = R.id.rv_notice;
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when both ids were found.
      return new FragmentNoticeBinding((LinearLayout) rootView, binding_layoutToolbar, rvNotice);
    }
    // Produces a readable name such as com.cyriro.mygoodfeel:id/rv_notice for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
