/*
 * Binds the menu-contents item layout: a ConstraintLayout root holding three images (two badge
 * slots and the contents picture), a title LinearLayout and three text views for date, like count
 * and title. inflate creates the view tree under an optional parent and hands it to bind, which
 * resolves every child by id in a fixed order and builds the holder only when all seven are found.
 * The fields are final, so a holder stays tied to the views it was bound to.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemMenuContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadgeFirst;

  @NonNull
  public final ImageView ivBadgeSecond;

  @NonNull
  public final ImageView ivContents;

  @NonNull
  public final LinearLayout llContentsTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTitle;

  private ItemMenuContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadgeFirst, @NonNull ImageView ivBadgeSecond,
      @NonNull ImageView ivContents, @NonNull LinearLayout llContentsTitle,
      @NonNull TextView tvDate, @NonNull TextView tvLikeCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBadgeFirst = ivBadgeFirst;
    this.ivBadgeSecond = ivBadgeSecond;
    this.ivContents = ivContents;
    this.llContentsTitle = llContentsTitle;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element have no container to build
    // parameters from, so they are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing the parent with false only gives the root
    // layout parameters of that parent's type.
    View root = inflater.inflate(R.layout.item_menu_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuContentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss: if iv_contents is absent, id still
    // holds R.id.iv_contents when the block breaks, and the two badge views already found are
    // dropped.
    missingId: {
      id = R.id.iv_badge_first;
      ImageView ivBadgeFirst = rootView.findViewById(id);
      if (ivBadgeFirst == null) {
        break missingId;
      }

      id = R.id.iv_badge_second;
      ImageView ivBadgeSecond = rootView.findViewById(id);
      if (ivBadgeSecond == null) {
        break missingId;
      }

      id = R.id.iv_contents;
      ImageView ivContents = rootView.findViewById(id);
      if (ivContents == null) {
        break missingId;
      }

      id = R.id.ll_contents_title;
      LinearLayout llContentsTitle = rootView.findViewById(id);
      if (llContentsTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout, even when all seven children were found.
      return new ItemMenuContentsBinding((ConstraintLayout) rootView, ivBadgeFirst, ivBadgeSecond,
          ivContents, llContentsTitle, tvDate, tvLikeCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
