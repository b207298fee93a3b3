/*
 * Wraps the layout_center_title_toolbar layout, a LinearLayout root with one title text view.
 * inflate builds the view and passes it to bind. bind finds tv_toolbar_title by ID and returns the
 * binding, or throws a NullPointerException carrying that ID's resource name when the view is
 * absent.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class LayoutCenterTitleToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutCenterTitleToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterTitleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater ignores the root's layout_ attributes from the XML, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_center_title_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterTitleToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      // A null result means the ID is on neither the root nor any of its descendants.
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutCenterTitleToolbarBinding((LinearLayout) rootView, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
