/*
 * Wraps the single web view of the activity_search_address layout together with its
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind, which looks up
 * wv_search_address and either builds the binding or throws a NullPointerException naming that id.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor; bind supplies it only after confirming the lookup returned
   * non-null.
   */
  @NonNull
  public final WebView wvSearchAddress;

  private ActivitySearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView wvSearchAddress) {
    this.rootView = rootView;
    this.wvSearchAddress = wvSearchAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves the root unattached, so inflate returns the layout root for bind;
    // addView attaches it when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.wv_search_address;
      WebView wvSearchAddress = rootView.findViewById(id);
      if (wvSearchAddress == null) {
        break missingId;
      }

      // ClassCastException results here if the layout's root is not a ConstraintLayout.
      return new ActivitySearchAddressBinding((ConstraintLayout) rootView, wvSearchAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
