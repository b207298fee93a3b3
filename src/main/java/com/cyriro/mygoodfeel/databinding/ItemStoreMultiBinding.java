/*
 * Gives typed access to the single image button inside the item_store_multi layout, whose root is
 * a ConstraintLayout. Inflation goes through bind, which looks up ib_store_image and throws a
 * NullPointerException with its resource name if the layout lacks it.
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

public final class ItemStoreMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibStoreImage;

  private ItemStoreMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibStoreImage) {
    this.rootView = rootView;
    this.ibStoreImage = ibStoreImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater ignores the root's layout_ attributes from the XML, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMultiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_store_image;
      ImageButton ibStoreImage = rootView.findViewById(id);
      if (ibStoreImage == null) {
        break missingId;
      }

      // Because of the cast to ConstraintLayout, bind must be given the layout's own root, not a
      // parent or child of it.
      return new ItemStoreMultiBinding((ConstraintLayout) rootView, ibStoreImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
