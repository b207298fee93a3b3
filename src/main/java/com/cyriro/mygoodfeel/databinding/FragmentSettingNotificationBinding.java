/*
 * Holds typed references to the views of the notification settings layout, so callers reach them
 * as fields instead of repeated lookups. A caller either inflates the layout through inflate,
 * which hands the new root to bind, or passes an existing root view straight to bind. bind looks
 * up each required child by ID in a fixed order and stops at the first one not found, throwing
 * with that ID's resource name. Otherwise it casts the root to LinearLayout and builds a holder
 * whose fields are all final.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class FragmentSettingNotificationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch cbSwitch;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clNotificationTime;

  @NonNull
  public final ImageView ibNextDate;

  @NonNull
  public final ImageView ibNextTime;

  @NonNull
  public final LinearLayout llNotificationDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private FragmentSettingNotificationBinding(@NonNull LinearLayout rootView, @NonNull Switch cbSwitch,
      @NonNull ConstraintLayout clNotification, @NonNull ConstraintLayout clNotificationTime,
      @NonNull ImageView ibNextDate, @NonNull ImageView ibNextTime,
      @NonNull LinearLayout llNotificationDate, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.clNotification = clNotification;
    this.clNotificationTime = clNotificationTime;
    this.ibNextDate = ibNextDate;
    this.ibNextTime = ibNextTime;
    this.llNotificationDate = llNotificationDate;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and its layout_* attributes get no parent to
   * resolve against; the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent still supplies layout params
    // while the returned view is the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setting_notification, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingNotificationBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all twelve views were found.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported,
      // e.g. cb_switch before tv_title.
      id = R.id.cb_switch;
      Switch cbSwitch = rootView.findViewById(id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = rootView.findViewById(id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_notification_time;
      ConstraintLayout clNotificationTime = rootView.findViewById(id);
      if (clNotificationTime == null) {
        break missingId;
      }

      id = R.id.ib_next_date;
      ImageView ibNextDate = rootView.findViewById(id);
      if (ibNextDate == null) {
        break missingId;
      }

      id = R.id.ib_next_time;
      ImageView ibNextTime = rootView.findViewById(id);
      if (ibNextTime == null) {
        break missingId;
      }

      id = R.id.ll_notification_date;
      LinearLayout llNotificationDate = rootView.findViewById(id);
      if (llNotificationDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentSettingNotificationBinding((LinearLayout) rootView, cbSwitch,
          clNotification, clNotificationTime, ibNextDate, ibNextTime, llNotificationDate, tvDate,
          tvDateTitle, tvDesc, tvTime, tvTimeTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout edit that removes or renames a bound view is caught when
    // the binding is built, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
