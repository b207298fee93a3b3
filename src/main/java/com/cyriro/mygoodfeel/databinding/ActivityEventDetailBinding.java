/*
 * Binds the event detail layout to three typed final fields: an image view, the toolbar block as a
 * nested binding, and a web view. Inflation leads into bind, which checks iv_event, layout_toolbar
 * and wv_event in that order and wraps the toolbar. It builds the instance only if all three
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ActivityEventDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final LayoutLeftArrowToolbarBinding layoutToolbar;

  @NonNull
  public final WebView wvEvent;

  /**
   * Private, and reached only from bind after all three references were checked.
   */
  private ActivityEventDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEvent,
      @NonNull LayoutLeftArrowToolbarBinding layoutToolbar, @NonNull WebView wvEvent) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.layoutToolbar = layoutToolbar;
    this.wvEvent = wvEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout parameters; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_event;
      ImageView ivEvent = rootView.findViewById(id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Created before wv_event is checked, so if the web view is missing this nested binding is
      // discarded when the throw is reached.
      LayoutLeftArrowToolbarBinding binding_layoutToolbar = LayoutLeftArrowToolbarBinding.bind(layoutToolbar);

      id = R.id.wv_event;
      WebView wvEvent = rootView.findViewById(id);
      if (wvEvent == null) {
        break missingId;
      }

      return new ActivityEventDetailBinding((ConstraintLayout) rootView, ivEvent,
          binding_layoutToolbar, wvEvent);
    }
    // id still holds the ID whose lookup failed, so for a missing web view the message ends with
    // the wv_event resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
