/*
 * Holds final references to the twelve views of the activity_sample_request layout, plus the
 * wrapped toolbar binding. Both inflate overloads inflate the layout and pass its root to bind.
 * bind searches the ids in a fixed order and stops at the first one it cannot find, throwing with
 * that id's name. Otherwise it hands all results to the private constructor in the same order.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivitySampleRequestBinding implements ViewBinding {
  /**
   * Root handed to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnViewTerm;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final ImageButton ibSearchAddress;

  /**
   * Binding built by LayoutLeftArrowToolbarBinding.bind from the layout_toolbar view, not the view
   * itself.
   */
  @NonNull
  public final LayoutLeftArrowToolbarBinding layoutToolbar;

  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final RecyclerView rvSample;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPostal;

  @NonNull
  public final TextView tvSampleAmount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after all thirteen lookups succeed, so every field is non-null once an
   * instance exists.
   */
  private ActivitySampleRequestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnViewTerm, @NonNull CheckBox cbAgree, @NonNull EditText etDetailAddress,
      @NonNull ImageButton ibSearchAddress, @NonNull LayoutLeftArrowToolbarBinding layoutToolbar,
      @NonNull NestedScrollView nsvBody, @NonNull RecyclerView rvSample,
      @NonNull TextView tvAddress, @NonNull TextView tvPhoneNumber, @NonNull TextView tvPostal,
      @NonNull TextView tvSampleAmount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnViewTerm = btnViewTerm;
    this.cbAgree = cbAgree;
    this.etDetailAddress = etDetailAddress;
    this.ibSearchAddress = ibSearchAddress;
    this.layoutToolbar = layoutToolbar;
    this.nsvBody = nsvBody;
    this.rvSample = rvSample;
    this.tvAddress = tvAddress;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPostal = tvPostal;
    this.tvSampleAmount = tvSampleAmount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here because the inflater would otherwise return the parent instead
    // of the layout root. addView attaches the root afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sample_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleRequestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Thirteen ids are tried in turn, with id updated before each search. If tv_postal were
    // absent, ten lookups run, the nested toolbar bind has run, and id is R.id.tv_postal when the
    // block is left.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_view_term;
      Button btnViewTerm = rootView.findViewById(id);
      if (btnViewTerm == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = rootView.findViewById(id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.ib_search_address;
      ImageButton ibSearchAddress = rootView.findViewById(id);
      if (ibSearchAddress == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Done right after the null check so the nested bind never gets null; an exception from it
      // ends bind before nsv_body is searched.
      LayoutLeftArrowToolbarBinding binding_layoutToolbar = LayoutLeftArrowToolbarBinding.bind(layoutToolbar);

      id = R.id.nsv_body;
      NestedScrollView nsvBody = rootView.findViewById(id);
      if (nsvBody == null) {
        break missingId;
      }

      id = R.id.rv_sample;
      RecyclerView rvSample = rootView.findViewById(id);
      if (rvSample == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_postal;
      TextView tvPostal = rootView.findViewById(id);
      if (tvPostal == null) {
        break missingId;
      }

      id = R.id.tv_sample_amount;
      TextView tvSampleAmount = rootView.findViewById(id);
      if (tvSampleAmount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters, several of which share a type, so
      // swapping two TextViews would compile but bind the wrong views.
      return new ActivitySampleRequestBinding((ConstraintLayout) rootView, btnApply, btnViewTerm,
          cbAgree, etDetailAddress, ibSearchAddress, binding_layoutToolbar, nsvBody, rvSample,
          tvAddress, tvPhoneNumber, tvPostal, tvSampleAmount, tvUserName);
    }
    // The id left by the break is turned into a package:type/name string; an id with no resource
    // name makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
