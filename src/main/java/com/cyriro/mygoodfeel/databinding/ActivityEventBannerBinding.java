/*
 * Binds the event banner layout, giving callers its web content view and the toolbar block as
 * typed final fields. Either inflate overload builds the tree and hands it to bind. bind looks up
 * both IDs, wraps the toolbar view in its own binding, and then calls the private constructor. A
 * missing ID ends in a NullPointerException that names it.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivityEventBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView ivContents;

  /**
   * Nested binding for the included toolbar; its child views are reached through this object, not
   * through findViewById on the root.
   */
  @NonNull
  public final LayoutLeftArrowToolbarBinding layoutToolbar;

  private ActivityEventBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView ivContents, @NonNull LayoutLeftArrowToolbarBinding layoutToolbar) {
    this.rootView = rootView;
    this.ivContents = ivContents;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attachment is done separately
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_event_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_contents;
      WebView ivContents = rootView.findViewById(id);
      if (ivContents == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built only after the toolbar view was found, so the nested bind never receives null.
      LayoutLeftArrowToolbarBinding binding_layoutToolbar = LayoutLeftArrowToolbarBinding.bind(layoutToolbar);

      // The ConstraintLayout cast throws ClassCastException if the layout root is of another type.
      return new ActivityEventBannerBinding((ConstraintLayout) rootView, ivContents,
          binding_layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
