/*
 * Binds the views of the activity_notice_detail layout into final fields so callers reach them
 * without repeated lookups. Callers inflate through either inflate method, and both end in bind,
 * or they pass an already inflated root straight to bind. bind looks up each required id in a
 * fixed order and wraps the two included layouts in their own binding classes. It builds the
 * instance only when every lookup succeeds; otherwise it throws, naming the first id it could not
 * find.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPrev;

  @NonNull
  public final ImageView ivNoticeContent;

  /**
   * Holds the object ItemNoticeBinding.bind returned for the view with id layout_title, not that
   * view itself.
   */
  @NonNull
  public final ItemNoticeBinding layoutTitle;

  @NonNull
  public final LayoutLeftArrowToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llMovePage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final WebView wvContents;

  private ActivityNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNext, @NonNull FrameLayout flPrev,
      @NonNull ImageView ivNoticeContent, @NonNull ItemNoticeBinding layoutTitle,
      @NonNull LayoutLeftArrowToolbarBinding layoutToolbar, @NonNull LinearLayout llMovePage,
      @NonNull TextView tvNext, @NonNull TextView tvPrev, @NonNull WebView wvContents) {
    this.rootView = rootView;
    this.flNext = flNext;
    this.flPrev = flPrev;
    this.ivNoticeContent = ivNoticeContent;
    this.layoutTitle = layoutTitle;
    this.layoutToolbar = layoutToolbar;
    this.llMovePage = llMovePage;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.wvContents = wvContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind expects; with true
    // it would return the parent instead. The parent is still passed so the root gets its layout
    // parameters. Attaching is done by addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id always holds the last id tried, so after any break it names the view that was not found.
    // Example: if fl_next resolves but fl_prev does not, the break leaves id at R.id.fl_prev and
    // the message reads "Missing required view with ID: <package>:id/fl_prev".
    missingId: {
      id = R.id.fl_next;
      FrameLayout flNext = rootView.findViewById(id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.fl_prev;
      FrameLayout flPrev = rootView.findViewById(id);
      if (flPrev == null) {
        break missingId;
      }

      id = R.id.iv_notice_content;
      ImageView ivNoticeContent = rootView.findViewById(id);
      if (ivNoticeContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never gets null; an exception thrown
      // inside it propagates before any later lookup runs.
      ItemNoticeBinding binding_layoutTitle = ItemNoticeBinding.bind(layoutTitle);

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutLeftArrowToolbarBinding binding_layoutToolbar = LayoutLeftArrowToolbarBinding.bind(layoutToolbar);

      id = R.id.ll_move_page;
      LinearLayout llMovePage = rootView.findViewById(id);
      if (llMovePage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      TextView tvPrev = rootView.findViewById(id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.wv_contents;
      WebView wvContents = rootView.findViewById(id);
      if (wvContents == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed to bind is a ConstraintLayout.
      return new ActivityNoticeDetailBinding((ConstraintLayout) rootView, flNext, flPrev,
          ivNoticeContent, binding_layoutTitle, binding_layoutToolbar, llMovePage, tvNext, tvPrev,
          wvContents);
    }
    // getResourceName turns the int id into its package:type/name form for the message; it throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
