/*
 * Wraps the fragment_event_contents_store layout so callers reach its root and fifteen child views
 * through typed final fields instead of repeated lookups. Both inflate overloads create the layout
 * and pass its root to bind. Bind can also be called on a view inflated elsewhere. It resolves
 * each child id in a fixed order and calls the private constructor only when every lookup
 * succeeds. A missing child stops binding at once with an exception naming that id, so no instance
 * ever holds a null view.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;
import com.youth.banner.Banner;

public final class FragmentEventContentsStoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Bind casts the supplied view to CoordinatorLayout, so a layout
   * with a different root class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner bannerEvent;

  @NonNull
  public final ConstraintLayout clParallaxHeader;

  @NonNull
  public final ConstraintLayout clPinHeader;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout llEventSubmenu;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvBoard;

  @NonNull
  public final RecyclerView rvSubmenu;

  @NonNull
  public final TextView tvEventEnd;

  @NonNull
  public final TextView tvEventProgress;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderRecommend;

  @NonNull
  public final TextView tvStoreSubtitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentEventContentsStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Banner bannerEvent, @NonNull ConstraintLayout clParallaxHeader,
      @NonNull ConstraintLayout clPinHeader, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout llEventSubmenu, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvBoard, @NonNull RecyclerView rvSubmenu, @NonNull TextView tvEventEnd,
      @NonNull TextView tvEventProgress, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderRecommend, @NonNull TextView tvStoreSubtitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerEvent = bannerEvent;
    this.clParallaxHeader = clParallaxHeader;
    this.clPinHeader = clPinHeader;
    this.clTop = clTop;
    this.llEventSubmenu = llEventSubmenu;
    this.llFilter = llFilter;
    this.rvBoard = rvBoard;
    this.rvSubmenu = rvSubmenu;
    this.tvEventEnd = tvEventEnd;
    this.tvEventProgress = tvEventProgress;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderRecommend = tvOrderRecommend;
    this.tvStoreSubtitle = tvStoreSubtitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventContentsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventContentsStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout attributes into params
    // for that parent. Attaching is declined here and done by addView below because inflate would
    // otherwise return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_event_contents_store, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventContentsStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step stores its id before searching, so at any break the variable names the view that
    // was absent. The block can only be left by a break or by the return at its end.
    missingId: {
      id = R.id.banner_event;
      Banner bannerEvent = rootView.findViewById(id);
      if (bannerEvent == null) {
        break missingId;
      }

      id = R.id.cl_parallax_header;
      ConstraintLayout clParallaxHeader = rootView.findViewById(id);
      if (clParallaxHeader == null) {
        break missingId;
      }

      id = R.id.cl_pin_header;
      ConstraintLayout clPinHeader = rootView.findViewById(id);
      if (clPinHeader == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_event_submenu;
      LinearLayout llEventSubmenu = rootView.findViewById(id);
      if (llEventSubmenu == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_board;
      RecyclerView rvBoard = rootView.findViewById(id);
      if (rvBoard == null) {
        break missingId;
      }

      id = R.id.rv_submenu;
      RecyclerView rvSubmenu = rootView.findViewById(id);
      if (rvSubmenu == null) {
        break missingId;
      }

      id = R.id.tv_event_end;
      TextView tvEventEnd = rootView.findViewById(id);
      if (tvEventEnd == null) {
        break missingId;
      }

      id = R.id.tv_event_progress;
      TextView tvEventProgress = rootView.findViewById(id);
      if (tvEventProgress == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_recommend;
      TextView tvOrderRecommend = rootView.findViewById(id);
      if (tvOrderRecommend == null) {
        break missingId;
      }

      id = R.id.tv_store_subtitle;
      TextView tvStoreSubtitle = rootView.findViewById(id);
      if (tvStoreSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned a view. The cast to CoordinatorLayout is
      // the one check the null tests do not cover.
      return new FragmentEventContentsStoreBinding((CoordinatorLayout) rootView, bannerEvent,
          clParallaxHeader, clPinHeader, clTop, llEventSubmenu, llFilter, rvBoard, rvSubmenu,
          tvEventEnd, tvEventProgress, tvOrderDate, tvOrderRecommend, tvStoreSubtitle, tvSubtitle,
          tvTitle);
    }
    // The message gives the id in package:type/entry form. For example, if banner_event is found
    // but cl_parallax_header is not, id still holds R.id.cl_parallax_header and the message ends
    // with id/cl_parallax_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
