/*
 * Binds the store layout, whose ConstraintLayout root holds one required WebView, to a holder with
 * a typed field for it. inflate creates the view tree and hands its root to bind, which finds the
 * WebView by ID and throws with its resource name if it is absent.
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

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webHome;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webHome) {
    this.rootView = rootView;
    this.webHome = webHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching to the parent
    // happens separately, only when asked.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if it is not found the labeled block exits to the throw.
      id = R.id.web_home;
      WebView webHome = rootView.findViewById(id);
      if (webHome == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new FragmentStoreBinding((ConstraintLayout) rootView, webHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
