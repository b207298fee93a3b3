/*
 * Wraps the item_store_single layout, exposing its ConstraintLayout root and the image button
 * ib_store_single_image. Both inflate overloads end in bind, which checks that the button exists.
 * If it does not, bind throws a NullPointerException with the button's resource name, so callers
 * never get a binding with a null button.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemStoreSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibStoreSingleImage;

  private ItemStoreSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibStoreSingleImage) {
    this.rootView = rootView;
    this.ibStoreSingleImage = ibStoreSingleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, because inflating with attach on would hand back
    // the parent instead of this root. The view is added by hand below.
    View root = inflater.inflate(R.layout.item_store_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_store_single_image;
      ImageButton ibStoreSingleImage = rootView.findViewById(id);
      if (ibStoreSingleImage == null) {
        break missingId;
      }

      return new ItemStoreSingleBinding((ConstraintLayout) rootView, ibStoreSingleImage);
    }
    // Reached only through the break, when the button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
