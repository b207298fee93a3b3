/*
 * Holds typed references into the fragment_menu layout: a FrameLayout root, a banner, a
 * notification button, a detail-menu container, five image buttons and two text views. Inflate
 * builds the hierarchy and passes it to bind. Bind finds each id in order and constructs the
 * binding only when nothing is missing; otherwise it throws with the missing id's name.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;
import com.cyriro.mygoodfeel.ui.view.NotificationButton;
import com.youth.banner.Banner;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerMenu;

  /**
   * Declared as NotificationButton, so bind succeeds for btn_notification only if the layout
   * places that class, or a subclass, under this id; any other class fails the cast on assignment.
   */
  @NonNull
  public final NotificationButton btnNotification;

  @NonNull
  public final ConstraintLayout clDetailMenu;

  @NonNull
  public final ImageButton ibContents;

  @NonNull
  public final ImageButton ibEvent;

  @NonNull
  public final ImageButton ibInquiry;

  @NonNull
  public final ImageButton ibNotice;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which guarantees all ten children were found first.
   */
  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerMenu,
      @NonNull NotificationButton btnNotification, @NonNull ConstraintLayout clDetailMenu,
      @NonNull ImageButton ibContents, @NonNull ImageButton ibEvent, @NonNull ImageButton ibInquiry,
      @NonNull ImageButton ibNotice, @NonNull ImageButton ibSetting, @NonNull TextView tvGuide,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerMenu = bannerMenu;
    this.btnNotification = btnNotification;
    this.clDetailMenu = clDetailMenu;
    this.ibContents = ibContents;
    this.ibEvent = ibEvent;
    this.ibInquiry = ibInquiry;
    this.ibNotice = ibNotice;
    this.ibSetting = ibSetting;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that the inflater returns the layout root and bind
    // receives it. The parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The id variable records the last id tried, so a break leaves it pointing at the missing
    // view.
    missingId: {
      id = R.id.banner_menu;
      Banner bannerMenu = rootView.findViewById(id);
      if (bannerMenu == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      NotificationButton btnNotification = rootView.findViewById(id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.cl_detail_menu;
      ConstraintLayout clDetailMenu = rootView.findViewById(id);
      if (clDetailMenu == null) {
        break missingId;
      }

      id = R.id.ib_contents;
      ImageButton ibContents = rootView.findViewById(id);
      if (ibContents == null) {
        break missingId;
      }

      id = R.id.ib_event;
      ImageButton ibEvent = rootView.findViewById(id);
      if (ibEvent == null) {
        break missingId;
      }

      id = R.id.ib_inquiry;
      ImageButton ibInquiry = rootView.findViewById(id);
      if (ibInquiry == null) {
        break missingId;
      }

      id = R.id.ib_notice;
      ImageButton ibNotice = rootView.findViewById(id);
      if (ibNotice == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = rootView.findViewById(id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes fragment_menu's root is a FrameLayout; any other root class throws
      // ClassCastException here.
      return new FragmentMenuBinding((FrameLayout) rootView, bannerMenu, btnNotification,
          clDetailMenu, ibContents, ibEvent, ibInquiry, ibNotice, ibSetting, tvGuide, tvTitle);
    }
    // If, say, ib_inquiry is absent, the break leaves id as R.id.ib_inquiry, and the exception
    // text ends with id/ib_inquiry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
