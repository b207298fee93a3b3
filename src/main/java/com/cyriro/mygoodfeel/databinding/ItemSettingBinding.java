/*
 * Wraps the item_setting layout, whose root is a LinearLayout. It exposes a switch, an image, the
 * root itself again as llParent, three text views and a divider. Both inflate overloads lead into
 * bind, and bind can also be called on a view inflated elsewhere. bind returns only when every
 * looked-up child is found; otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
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
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform Switch, so the view with ID cb_switch must be a Switch or a subclass of
   * it, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final Switch cbSwitch;

  @NonNull
  public final ImageView ibNext;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull Switch cbSwitch,
      @NonNull ImageView ibNext, @NonNull LinearLayout llParent, @NonNull TextView tvAppVersion,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.ibNext = ibNext;
    this.llParent = llParent;
    this.tvAppVersion = tvAppVersion;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than the new root.
    // Attaching is therefore done by hand afterwards, and bind always receives the item's own
    // root.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_switch;
      Switch cbSwitch = rootView.findViewById(id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageView ibNext = rootView.findViewById(id);
      if (ibNext == null) {
        break missingId;
      }

      // llParent is the root view itself rather than a looked-up child, so it needs no null check
      // and leaves id unchanged. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemSettingBinding((LinearLayout) rootView, cbSwitch, ibNext, llParent,
          tvAppVersion, tvDesc, tvTitle, viewDivider);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
