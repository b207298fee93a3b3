/*
 * Wraps the views of the activity_terms layout in one object, so callers reach each view through a
 * typed final field instead of repeated findViewById calls. An instance comes from inflate, which
 * builds the view tree from the layout resource and hands its root to bind, or from bind directly
 * on a tree that is already inflated. bind looks up every required id under the root in a fixed
 * order and constructs the binding only when all of them are found, so every field is non-null
 * afterwards. The root must be a ConstraintLayout and is exposed both through getRoot and the
 * clContainer field.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

/**
 * Instances are immutable holders: every reference is set once in the private constructor, and
 * bind is the only way to create one.
 */
public final class ActivityTermsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot; it is the same object as
   * clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from R.id.btn_next; like every public field here it cannot be null, because bind throws
   * before construction if a lookup fails.
   */
  @NonNull
  public final Button btnNext;

  /**
   * The buttons with a View suffix (this and the next four) share an item name with a cbTermsAgree
   * checkbox, but each is a distinct view with its own id lookup.
   */
  @NonNull
  public final Button btnTermsAgreeMarketingPurposeView;

  @NonNull
  public final Button btnTermsAgreePhysicalInfoView;

  @NonNull
  public final Button btnTermsAgreePushReceiveView;

  @NonNull
  public final Button btnTermsAgreeSensitiveInfoView;

  @NonNull
  public final Button btnTermsAgreeServiceUseView;

  /**
   * The binding attaches no listeners, so any link between this checkbox and the other checkboxes
   * lives outside this class.
   */
  @NonNull
  public final CheckBox cbTermsAgreeAll;

  @NonNull
  public final CheckBox cbTermsAgreeMarketingPurpose;

  @NonNull
  public final CheckBox cbTermsAgreePhysicalInfo;

  /**
   * The Member checkboxes are separate views from their counterparts without that suffix, each
   * bound from its own id.
   */
  @NonNull
  public final CheckBox cbTermsAgreePhysicalInfoMember;

  @NonNull
  public final CheckBox cbTermsAgreePushReceive;

  @NonNull
  public final CheckBox cbTermsAgreeSensitiveInfo;

  @NonNull
  public final CheckBox cbTermsAgreeSensitiveInfoMember;

  @NonNull
  public final CheckBox cbTermsAgreeServiceUse;

  /**
   * Not looked up by id: bind assigns the root itself here, so clContainer and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The member and non-member bodies are both required, so the layout must define both ids for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clTermsMemberBody;

  @NonNull
  public final ConstraintLayout clTermsNonmemberBody;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTermsAgreeOptionalLabel;

  @NonNull
  public final TextView tvTermsAgreePhysicalInfoRequiredMember;

  @NonNull
  public final TextView tvTermsAgreeRequiredLabel;

  @NonNull
  public final TextView tvTermsAgreeSensitiveInfoRequiredMember;

  @NonNull
  public final TextView tvTitle;

  /**
   * The separators are typed as plain View, so any view class under these ids satisfies bind.
   */
  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  /**
   * The two WebViews are only stored; the binding loads no content into them.
   */
  @NonNull
  public final WebView wvTermsAgreePhysicalInfoContent;

  @NonNull
  public final WebView wvTermsAgreeSensitiveInfoContent;

  /**
   * Private, so bind's null checks always run before an instance exists; the arguments are stored
   * unchanged.
   */
  private ActivityTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnTermsAgreeMarketingPurposeView,
      @NonNull Button btnTermsAgreePhysicalInfoView,
      @NonNull Button btnTermsAgreePushReceiveView,
      @NonNull Button btnTermsAgreeSensitiveInfoView,
      @NonNull Button btnTermsAgreeServiceUseView, @NonNull CheckBox cbTermsAgreeAll,
      @NonNull CheckBox cbTermsAgreeMarketingPurpose, @NonNull CheckBox cbTermsAgreePhysicalInfo,
      @NonNull CheckBox cbTermsAgreePhysicalInfoMember,
      @NonNull CheckBox cbTermsAgreePushReceive, @NonNull CheckBox cbTermsAgreeSensitiveInfo,
      @NonNull CheckBox cbTermsAgreeSensitiveInfoMember,
      @NonNull CheckBox cbTermsAgreeServiceUse, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clTermsMemberBody,
      @NonNull ConstraintLayout clTermsNonmemberBody, @NonNull ImageButton ibBack,
      @NonNull TextView tvTermsAgreeOptionalLabel,
      @NonNull TextView tvTermsAgreePhysicalInfoRequiredMember,
      @NonNull TextView tvTermsAgreeRequiredLabel,
      @NonNull TextView tvTermsAgreeSensitiveInfoRequiredMember, @NonNull TextView tvTitle,
      @NonNull View vSeparator1, @NonNull View vSeparator2, @NonNull View vSeparator3,
      @NonNull WebView wvTermsAgreePhysicalInfoContent,
      @NonNull WebView wvTermsAgreeSensitiveInfoContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnTermsAgreeMarketingPurposeView = btnTermsAgreeMarketingPurposeView;
    this.btnTermsAgreePhysicalInfoView = btnTermsAgreePhysicalInfoView;
    this.btnTermsAgreePushReceiveView = btnTermsAgreePushReceiveView;
    this.btnTermsAgreeSensitiveInfoView = btnTermsAgreeSensitiveInfoView;
    this.btnTermsAgreeServiceUseView = btnTermsAgreeServiceUseView;
    this.cbTermsAgreeAll = cbTermsAgreeAll;
    this.cbTermsAgreeMarketingPurpose = cbTermsAgreeMarketingPurpose;
    this.cbTermsAgreePhysicalInfo = cbTermsAgreePhysicalInfo;
    this.cbTermsAgreePhysicalInfoMember = cbTermsAgreePhysicalInfoMember;
    this.cbTermsAgreePushReceive = cbTermsAgreePushReceive;
    this.cbTermsAgreeSensitiveInfo = cbTermsAgreeSensitiveInfo;
    this.cbTermsAgreeSensitiveInfoMember = cbTermsAgreeSensitiveInfoMember;
    this.cbTermsAgreeServiceUse = cbTermsAgreeServiceUse;
    this.clContainer = clContainer;
    this.clTermsMemberBody = clTermsMemberBody;
    this.clTermsNonmemberBody = clTermsNonmemberBody;
    this.ibBack = ibBack;
    this.tvTermsAgreeOptionalLabel = tvTermsAgreeOptionalLabel;
    this.tvTermsAgreePhysicalInfoRequiredMember = tvTermsAgreePhysicalInfoRequiredMember;
    this.tvTermsAgreeRequiredLabel = tvTermsAgreeRequiredLabel;
    this.tvTermsAgreeSensitiveInfoRequiredMember = tvTermsAgreeSensitiveInfoRequiredMember;
    this.tvTitle = tvTitle;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
    this.wvTermsAgreePhysicalInfoContent = wvTermsAgreePhysicalInfoContent;
    this.wvTermsAgreeSensitiveInfoContent = wvTermsAgreeSensitiveInfoContent;
  }

  /**
   * Returns the exact ConstraintLayout that bind received, which is the view a caller attaches to
   * the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container exists to build the root's layout params from, and
   * the root is attached nowhere.
   */
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout root rather than
   * the parent, and then attaches it by hand. Parent is still passed so the root's layout params
   * are generated for it. If attachToParent is true with a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. findViewById searches the root and its
   * descendants, each id is tried in field order, and the first miss stops the search.
   */
  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the first id that was not found,
    // and the error message reports it.
    int id;
    // Labelled block used as a jump target: each failed lookup breaks out to the throw below, and
    // only a full pass reaches the return inside it.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_terms_agree_marketing_purpose_view;
      Button btnTermsAgreeMarketingPurposeView = rootView.findViewById(id);
      if (btnTermsAgreeMarketingPurposeView == null) {
        break missingId;
      }

      id = R.id.btn_terms_agree_physical_info_view;
      Button btnTermsAgreePhysicalInfoView = rootView.findViewById(id);
      if (btnTermsAgreePhysicalInfoView == null) {
        break missingId;
      }

      id = R.id.btn_terms_agree_push_receive_view;
      Button btnTermsAgreePushReceiveView = rootView.findViewById(id);
      if (btnTermsAgreePushReceiveView == null) {
        break missingId;
      }

      id = R.id.btn_terms_agree_sensitive_info_view;
      Button btnTermsAgreeSensitiveInfoView = rootView.findViewById(id);
      if (btnTermsAgreeSensitiveInfoView == null) {
        break missingId;
      }

      id = R.id.btn_terms_agree_service_use_view;
      Button btnTermsAgreeServiceUseView = rootView.findViewById(id);
      if (btnTermsAgreeServiceUseView == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_all;
      // Each local is typed, so a view found under the id but of another class fails with
      // ClassCastException at the assignment rather than returning null.
      CheckBox cbTermsAgreeAll = rootView.findViewById(id);
      if (cbTermsAgreeAll == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_marketing_purpose;
      CheckBox cbTermsAgreeMarketingPurpose = rootView.findViewById(id);
      if (cbTermsAgreeMarketingPurpose == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_physical_info;
      CheckBox cbTermsAgreePhysicalInfo = rootView.findViewById(id);
      if (cbTermsAgreePhysicalInfo == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_physical_info_member;
      CheckBox cbTermsAgreePhysicalInfoMember = rootView.findViewById(id);
      if (cbTermsAgreePhysicalInfoMember == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_push_receive;
      CheckBox cbTermsAgreePushReceive = rootView.findViewById(id);
      if (cbTermsAgreePushReceive == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_sensitive_info;
      CheckBox cbTermsAgreeSensitiveInfo = rootView.findViewById(id);
      if (cbTermsAgreeSensitiveInfo == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_sensitive_info_member;
      CheckBox cbTermsAgreeSensitiveInfoMember = rootView.findViewById(id);
      if (cbTermsAgreeSensitiveInfoMember == null) {
        break missingId;
      }

      id = R.id.cb_terms_agree_service_use;
      CheckBox cbTermsAgreeServiceUse = rootView.findViewById(id);
      if (cbTermsAgreeServiceUse == null) {
        break missingId;
      }

      // The root is reused as clContainer with no lookup. This cast throws ClassCastException if
      // the layout root is not a ConstraintLayout, before any of the later ids are checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_terms_member_body;
      ConstraintLayout clTermsMemberBody = rootView.findViewById(id);
      if (clTermsMemberBody == null) {
        break missingId;
      }

      id = R.id.cl_terms_nonmember_body;
      ConstraintLayout clTermsNonmemberBody = rootView.findViewById(id);
      if (clTermsNonmemberBody == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_optional_label;
      TextView tvTermsAgreeOptionalLabel = rootView.findViewById(id);
      if (tvTermsAgreeOptionalLabel == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_physical_info_required_member;
      TextView tvTermsAgreePhysicalInfoRequiredMember = rootView.findViewById(id);
      if (tvTermsAgreePhysicalInfoRequiredMember == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_required_label;
      TextView tvTermsAgreeRequiredLabel = rootView.findViewById(id);
      if (tvTermsAgreeRequiredLabel == null) {
        break missingId;
      }

      id = R.id.tv_terms_agree_sensitive_info_required_member;
      TextView tvTermsAgreeSensitiveInfoRequiredMember = rootView.findViewById(id);
      if (tvTermsAgreeSensitiveInfoRequiredMember == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      id = R.id.v_separator3;
      View vSeparator3 = rootView.findViewById(id);
      if (vSeparator3 == null) {
        break missingId;
      }

      id = R.id.wv_terms_agree_physical_info_content;
      WebView wvTermsAgreePhysicalInfoContent = rootView.findViewById(id);
      if (wvTermsAgreePhysicalInfoContent == null) {
        break missingId;
      }

      id = R.id.wv_terms_agree_sensitive_info_content;
      WebView wvTermsAgreeSensitiveInfoContent = rootView.findViewById(id);
      if (wvTermsAgreeSensitiveInfoContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so the constructor never receives null.
      return new ActivityTermsBinding((ConstraintLayout) rootView, btnNext,
          btnTermsAgreeMarketingPurposeView, btnTermsAgreePhysicalInfoView,
          btnTermsAgreePushReceiveView, btnTermsAgreeSensitiveInfoView,
          btnTermsAgreeServiceUseView, cbTermsAgreeAll, cbTermsAgreeMarketingPurpose,
          cbTermsAgreePhysicalInfo, cbTermsAgreePhysicalInfoMember, cbTermsAgreePushReceive,
          cbTermsAgreeSensitiveInfo, cbTermsAgreeSensitiveInfoMember, cbTermsAgreeServiceUse,
          clContainer, clTermsMemberBody, clTermsNonmemberBody, ibBack, tvTermsAgreeOptionalLabel,
          tvTermsAgreePhysicalInfoRequiredMember, tvTermsAgreeRequiredLabel,
          tvTermsAgreeSensitiveInfoRequiredMember, tvTitle, vSeparator1, vSeparator2, vSeparator3,
          wvTermsAgreePhysicalInfoContent, wvTermsAgreeSensitiveInfoContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name; a failed btn_next
    // lookup, for example, yields a message ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an unchecked NullPointerException, so callers are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
