/*
 * Binds the activity_sso layout: its ConstraintLayout root, exposed twice, and the web view with
 * id wv_sso. The inflate overloads produce a root and call bind, which throws a
 * NullPointerException naming wv_sso if that view is not found.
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

public final class ActivitySsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final WebView wvSso;

  private ActivitySsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull WebView wvSso) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.wvSso = wvSso;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind; addView attaches it afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // No findViewById here: the container is the root itself, so this step cannot break out, and
      // a root that is not a ConstraintLayout fails with ClassCastException before any lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.wv_sso;
      WebView wvSso = rootView.findViewById(id);
      if (wvSso == null) {
        break missingId;
      }

      return new ActivitySsoBinding((ConstraintLayout) rootView, clContainer, wvSso);
    }
    // Only wv_sso can reach this point, since it is the one id set in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
