/*
 * Wraps the layout_physical_info_terms_agree_guide layout, a LinearLayout root with one button,
 * btn_physical_info_go_to_settings. The inflate overloads create the view and pass it to bind.
 * bind finds the button by ID and throws a NullPointerException naming it if it is absent.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class LayoutPhysicalInfoTermsAgreeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPhysicalInfoGoToSettings;

  private LayoutPhysicalInfoTermsAgreeGuideBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPhysicalInfoGoToSettings) {
    this.rootView = rootView;
    this.btnPhysicalInfoGoToSettings = btnPhysicalInfoGoToSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhysicalInfoTermsAgreeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhysicalInfoTermsAgreeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned view is the layout's root. The optional
    // addView after it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_physical_info_terms_agree_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhysicalInfoTermsAgreeGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_physical_info_go_to_settings;
      // The found view is assigned to a Button, so a view of another type with this ID throws
      // ClassCastException rather than being reported as missing.
      Button btnPhysicalInfoGoToSettings = rootView.findViewById(id);
      if (btnPhysicalInfoGoToSettings == null) {
        break missingId;
      }

      return new LayoutPhysicalInfoTermsAgreeGuideBinding((LinearLayout) rootView,
          btnPhysicalInfoGoToSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
