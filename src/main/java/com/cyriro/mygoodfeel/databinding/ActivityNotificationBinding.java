/*
 * Collects the views of the activity_notification layout into final fields for the caller. Both
 * inflate methods end in bind, which looks up btn_close, layout_toolbar, ll_notification_none and
 * rv_notification in that order. It wraps the toolbar in LayoutCenterTitleToolbarBinding and
 * throws on the first id it cannot find.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Holds the binding that LayoutCenterTitleToolbarBinding.bind built for the view with id
   * layout_toolbar, not the view itself.
   */
  @NonNull
  public final LayoutCenterTitleToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llNotificationNone;

  @NonNull
  public final RecyclerView rvNotification;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull LayoutCenterTitleToolbarBinding layoutToolbar,
      @NonNull LinearLayout llNotificationNone, @NonNull RecyclerView rvNotification) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutToolbar = layoutToolbar;
    this.llNotificationNone = llNotificationNone;
    this.rvNotification = rvNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so it returns the root rather than
    // the parent; parent still supplies layout parameters. Attachment happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each break leaves id at the id just searched for. For example, a layout lacking
    // rv_notification exits after the three earlier lookups succeed, with id equal to
    // R.id.rv_notification.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutCenterTitleToolbarBinding binding_layoutToolbar = LayoutCenterTitleToolbarBinding.bind(layoutToolbar);

      id = R.id.ll_notification_none;
      LinearLayout llNotificationNone = rootView.findViewById(id);
      if (llNotificationNone == null) {
        break missingId;
      }

      id = R.id.rv_notification;
      RecyclerView rvNotification = rootView.findViewById(id);
      if (rvNotification == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, btnClose,
          binding_layoutToolbar, llNotificationNone, rvNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
