/*
 * Binds the menu-event item layout, exposing its ConstraintLayout root, the contents ImageView and
 * the title LinearLayout. inflate builds the tree and delegates to bind, which requires both
 * children and throws naming the first one not found.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemMenuEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContents;

  @NonNull
  public final LinearLayout llContentsTitle;

  private ItemMenuEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivContents,
      @NonNull LinearLayout llContentsTitle) {
    this.rootView = rootView;
    this.ivContents = ivContents;
    this.llContentsTitle = llContentsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root is detached and the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_event, parent, false);
    // addView is called directly because the inflater was told not to attach, and parent must be
    // non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With two lookups the block has three outcomes: both found gives a holder, a missing
    // iv_contents breaks with that id, and a missing ll_contents_title breaks with the second id.
    missingId: {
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

      return new ItemMenuEventBinding((ConstraintLayout) rootView, ivContents, llContentsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
