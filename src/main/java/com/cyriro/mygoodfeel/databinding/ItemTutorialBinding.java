/*
 * Binds the item_tutorial layout, a ConstraintLayout with one image view and two text views for a
 * title and a description. The inflate overloads create the view and pass it to bind. bind
 * resolves the three children in the order image, description, title, stops at the first missing
 * one and throws a NullPointerException with its resource name. A returned binding therefore has
 * all three final fields non-null.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class ItemTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final TextView tvTutorialDesc;

  @NonNull
  public final TextView tvTutorialTitle;

  private ItemTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTutorial,
      @NonNull TextView tvTutorialDesc, @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.ivTutorial = ivTutorial;
    this.tvTutorialDesc = tvTutorialDesc;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached against parent, then added with addView only when requested.
    // With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tutorial;
      ImageView ivTutorial = rootView.findViewById(id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_desc;
      TextView tvTutorialDesc = rootView.findViewById(id);
      if (tvTutorialDesc == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = rootView.findViewById(id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      return new ItemTutorialBinding((ConstraintLayout) rootView, ivTutorial, tvTutorialDesc,
          tvTutorialTitle);
    }
    // For example, if tv_tutorial_desc is absent, id holds R.id.tv_tutorial_desc when the block
    // breaks, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
