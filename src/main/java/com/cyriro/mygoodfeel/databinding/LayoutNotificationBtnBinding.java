/*
 * Binds the layout_notification_btn layout: a ConstraintLayout root holding an image button and a
 * text view used as a badge. The view is inflated through either overload or supplied directly to
 * bind. bind checks ib_notification and then tv_notification_badge, and throws a
 * NullPointerException with the resource name of the first missing one. The returned binding keeps
 * final references to the views found.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class LayoutNotificationBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibNotification;

  @NonNull
  public final TextView tvNotificationBadge;

  private LayoutNotificationBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibNotification, @NonNull TextView tvNotificationBadge) {
    this.rootView = rootView;
    this.ibNotification = ibNotification;
    this.tvNotificationBadge = tvNotificationBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because inflation here never
    // attaches on its own.
    View root = inflater.inflate(R.layout.layout_notification_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_notification;
      ImageButton ibNotification = rootView.findViewById(id);
      if (ibNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_badge;
      TextView tvNotificationBadge = rootView.findViewById(id);
      if (tvNotificationBadge == null) {
        break missingId;
      }

      return new LayoutNotificationBtnBinding((ConstraintLayout) rootView, ibNotification,
          tvNotificationBadge);
    }
    // For instance, a layout that has the button but no badge breaks at the second check, so the
    // reported name ends in id/tv_notification_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
