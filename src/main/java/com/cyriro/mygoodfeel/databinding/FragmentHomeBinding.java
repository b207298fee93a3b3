/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout, to seventeen typed child
 * references: banners, tab and pager widgets, status texts and images, and plain separator or mask
 * views. The inflate overloads inflate the layout and delegate to bind, which looks up each child
 * by id in declaration order. Only a fully resolved set reaches the private constructor, and the
 * first absent id ends binding with an exception carrying its resource name. Callers that already
 * have the view hierarchy skip inflation and call bind themselves.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyriro.mygoodfeel.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Bind casts the view it receives to ConstraintLayout, so this field is the very object passed
   * in, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final Banner bannerHomeTopBanner;

  @NonNull
  public final Button btnHomeContentViewAll;

  @NonNull
  public final ImageButton ibShakeSpeechBubbleClose;

  @NonNull
  public final CircleIndicator3 indicatorHomeContent;

  @NonNull
  public final ImageView ivShakeSpeechBubble;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TabLayout tlHomeContent;

  @NonNull
  public final TextView tvHomeContentTitle;

  @NonNull
  public final TextView tvHomeTopBannerIndicator;

  @NonNull
  public final TextView tvStatusDate;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * This field and the two separators are typed as plain View, so any widget class under these ids
   * satisfies bind; only presence is checked.
   */
  @NonNull
  public final View vHomeStatusMask;

  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final ViewPager2 vpHomeContentBanner;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerHome,
      @NonNull Banner bannerHomeTopBanner, @NonNull Button btnHomeContentViewAll,
      @NonNull ImageButton ibShakeSpeechBubbleClose, @NonNull CircleIndicator3 indicatorHomeContent,
      @NonNull ImageView ivShakeSpeechBubble, @NonNull ImageView ivStatus,
      @NonNull TabLayout tlHomeContent, @NonNull TextView tvHomeContentTitle,
      @NonNull TextView tvHomeTopBannerIndicator, @NonNull TextView tvStatusDate,
      @NonNull TextView tvStatusDesc, @NonNull TextView tvStatusTitle,
      @NonNull View vHomeStatusMask, @NonNull View vSeparator1, @NonNull View vSeparator2,
      @NonNull ViewPager2 vpHomeContentBanner) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.bannerHomeTopBanner = bannerHomeTopBanner;
    this.btnHomeContentViewAll = btnHomeContentViewAll;
    this.ibShakeSpeechBubbleClose = ibShakeSpeechBubbleClose;
    this.indicatorHomeContent = indicatorHomeContent;
    this.ivShakeSpeechBubble = ivShakeSpeechBubble;
    this.ivStatus = ivStatus;
    this.tlHomeContent = tlHomeContent;
    this.tvHomeContentTitle = tvHomeContentTitle;
    this.tvHomeTopBannerIndicator = tvHomeTopBannerIndicator;
    this.tvStatusDate = tvStatusDate;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusTitle = tvStatusTitle;
    this.vHomeStatusMask = vHomeStatusMask;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vpHomeContentBanner = vpHomeContentBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the returned root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root. The
    // parent still supplies layout params, and attachment happens below through addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The id variable is set before every lookup. Whichever check breaks out leaves it naming the
    // missing view for the message after the block.
    missingId: {
      id = R.id.banner_home;
      // findViewById searches rootView and its descendants and returns the first match. The result
      // is cast to the local's declared type on assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view exception.
      Banner bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.banner_home_top_banner;
      Banner bannerHomeTopBanner = rootView.findViewById(id);
      if (bannerHomeTopBanner == null) {
        break missingId;
      }

      id = R.id.btn_home_content_view_all;
      Button btnHomeContentViewAll = rootView.findViewById(id);
      if (btnHomeContentViewAll == null) {
        break missingId;
      }

      id = R.id.ib_shake_speech_bubble_close;
      ImageButton ibShakeSpeechBubbleClose = rootView.findViewById(id);
      if (ibShakeSpeechBubbleClose == null) {
        break missingId;
      }

      id = R.id.indicator_home_content;
      CircleIndicator3 indicatorHomeContent = rootView.findViewById(id);
      if (indicatorHomeContent == null) {
        break missingId;
      }

      id = R.id.iv_shake_speech_bubble;
      ImageView ivShakeSpeechBubble = rootView.findViewById(id);
      if (ivShakeSpeechBubble == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tl_home_content;
      TabLayout tlHomeContent = rootView.findViewById(id);
      if (tlHomeContent == null) {
        break missingId;
      }

      id = R.id.tv_home_content_title;
      TextView tvHomeContentTitle = rootView.findViewById(id);
      if (tvHomeContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_top_banner_indicator;
      TextView tvHomeTopBannerIndicator = rootView.findViewById(id);
      if (tvHomeTopBannerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_status_date;
      TextView tvStatusDate = rootView.findViewById(id);
      if (tvStatusDate == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = rootView.findViewById(id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = rootView.findViewById(id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.v_home_status_mask;
      View vHomeStatusMask = rootView.findViewById(id);
      if (vHomeStatusMask == null) {
        break missingId;
      }

      id = R.id.v_separator1;
      View vSeparator1 = rootView.findViewById(id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.v_separator2;
      View vSeparator2 = rootView.findViewById(id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.vp_home_content_banner;
      ViewPager2 vpHomeContentBanner = rootView.findViewById(id);
      if (vpHomeContentBanner == null) {
        break missingId;
      }

      // Runs only when none of the seventeen checks broke out of the block.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerHome, bannerHomeTopBanner,
          btnHomeContentViewAll, ibShakeSpeechBubbleClose, indicatorHomeContent,
          ivShakeSpeechBubble, ivStatus, tlHomeContent, tvHomeContentTitle, tvHomeTopBannerIndicator,
          tvStatusDate, tvStatusDesc, tvStatusTitle, vHomeStatusMask, vSeparator1, vSeparator2,
          vpHomeContentBanner);
    }
    // For example, if every view through tv_status_title exists but v_home_status_mask does not,
    // id holds R.id.v_home_status_mask. getResourceName then yields a
    // package:id/v_home_status_mask name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
