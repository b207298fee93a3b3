/*
 * Binds the views of R.layout.activity_contents_detail to typed final fields, including a nested
 * binding for the toolbar layout. Both inflate overloads end in bind, which looks up each required
 * view by id in a fixed order. At the first id not found, bind throws a NullPointerException
 * naming that id instead of returning a partial binding. Every field is therefore non-null once
 * construction succeeds, and the object stays tied to the one view tree that getRoot returns.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivityContentsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegisterReply;

  @NonNull
  public final ConstraintLayout clReplyEditingFunction;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageButton ibReplyEditClose;

  @NonNull
  public final Button ibShare;

  @NonNull
  public final ImageView ivContents;

  /**
   * This is a nested binding over the toolbar view rather than a view itself, and that layout's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutLeftArrowToolbarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout llContentsTitle;

  @NonNull
  public final ConstraintLayout llInputReply;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRegisterReply;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvContents;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is checked here.
   */
  private ActivityContentsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegisterReply, @NonNull ConstraintLayout clReplyEditingFunction,
      @NonNull EditText etReply, @NonNull ImageButton ibReplyEditClose, @NonNull Button ibShare,
      @NonNull ImageView ivContents, @NonNull LayoutLeftArrowToolbarBinding layoutToolbar,
      @NonNull ConstraintLayout llContentsTitle, @NonNull ConstraintLayout llInputReply,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llRegisterReply,
      @NonNull LinearLayout llReply, @NonNull NestedScrollView nsvParent,
      @NonNull RecyclerView rvReply, @NonNull TextView tvDate, @NonNull TextView tvLike,
      @NonNull TextView tvLikeCount, @NonNull TextView tvReplyCount, @NonNull TextView tvTitle,
      @NonNull WebView wvContents) {
    this.rootView = rootView;
    this.btnRegisterReply = btnRegisterReply;
    this.clReplyEditingFunction = clReplyEditingFunction;
    this.etReply = etReply;
    this.ibReplyEditClose = ibReplyEditClose;
    this.ibShare = ibShare;
    this.ivContents = ivContents;
    this.layoutToolbar = layoutToolbar;
    this.llContentsTitle = llContentsTitle;
    this.llInputReply = llInputReply;
    this.llLike = llLike;
    this.llRegisterReply = llRegisterReply;
    this.llReply = llReply;
    this.nsvParent = nsvParent;
    this.rvReply = rvReply;
    this.tvDate = tvDate;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.wvContents = wvContents;
  }

  /**
   * Returns the root the binding was built from, without inflating or looking it up again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with no parent, so the root is left detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent. When the caller asks for it, the root is added to the parent by hand below.
    View root = inflater.inflate(R.layout.activity_contents_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsDetailBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id kept for the error message.
    int id;
    // The labeled block is used as a forward jump: each null lookup breaks out to the error path
    // below, skipping the remaining lookups and the constructor call.
    missingId: {
      // Each lookup searches the whole subtree under rootView, so a view may sit at any depth as
      // long as its id matches.
      id = R.id.btn_register_reply;
      Button btnRegisterReply = rootView.findViewById(id);
      if (btnRegisterReply == null) {
        break missingId;
      }

      id = R.id.cl_reply_editing_function;
      ConstraintLayout clReplyEditingFunction = rootView.findViewById(id);
      if (clReplyEditingFunction == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.ib_reply_edit_close;
      ImageButton ibReplyEditClose = rootView.findViewById(id);
      if (ibReplyEditClose == null) {
        break missingId;
      }

      id = R.id.ib_share;
      // The result is assigned to a Button, so the view with this id must be a Button or a
      // subclass, or the assignment throws ClassCastException.
      Button ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_contents;
      ImageView ivContents = rootView.findViewById(id);
      if (ivContents == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped right after it is found, so an exception from
      // LayoutLeftArrowToolbarBinding.bind propagates out of this method before the later ids are
      // checked.
      LayoutLeftArrowToolbarBinding binding_layoutToolbar = LayoutLeftArrowToolbarBinding.bind(layoutToolbar);

      id = R.id.ll_contents_title;
      ConstraintLayout llContentsTitle = rootView.findViewById(id);
      if (llContentsTitle == null) {
        break missingId;
      }

      id = R.id.ll_input_reply;
      ConstraintLayout llInputReply = rootView.findViewById(id);
      if (llInputReply == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_register_reply;
      LinearLayout llRegisterReply = rootView.findViewById(id);
      if (llRegisterReply == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.nsv_parent;
      NestedScrollView nsvParent = rootView.findViewById(id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = rootView.findViewById(id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last of twenty lookups, and getting past it means every required id resolved
      // to a view.
      id = R.id.wv_contents;
      WebView wvContents = rootView.findViewById(id);
      if (wvContents == null) {
        break missingId;
      }

      // With all lookups passed, the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout root has another type.
      return new ActivityContentsDetailBinding((ConstraintLayout) rootView, btnRegisterReply,
          clReplyEditingFunction, etReply, ibReplyEditClose, ibShare, ivContents,
          binding_layoutToolbar, llContentsTitle, llInputReply, llLike, llRegisterReply, llReply,
          nsvParent, rvReply, tvDate, tvLike, tvLikeCount, tvReplyCount, tvTitle, wvContents);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, for example
    // com.cyriro.mygoodfeel:id/tv_title, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The id kept is the first missing one in lookup order, so if both et_reply and tv_date are
    // absent, only et_reply is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
