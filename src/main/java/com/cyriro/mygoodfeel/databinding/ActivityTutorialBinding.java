/*
 * Binds the views of the activity_tutorial layout: inflate builds the tree and passes its root to
 * bind. bind finds a never-show-again button, a close button, a CircleIndicator3 and a ViewPager2
 * by id, and fails with a NullPointerException naming the first missing id. The binding only holds
 * the references and does not connect the indicator to the pager.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyriro.mygoodfeel.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNeverShowAgain;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Typed as CircleIndicator3, so the view under indicator_tutorial must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator3 indicatorTutorial;

  @NonNull
  public final ViewPager2 vpTutorial;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNeverShowAgain, @NonNull ImageButton ibClose,
      @NonNull CircleIndicator3 indicatorTutorial, @NonNull ViewPager2 vpTutorial) {
    this.rootView = rootView;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.ibClose = ibClose;
    this.indicatorTutorial = indicatorTutorial;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout root rather than parent is returned, then adds the
   * root by hand when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to the missing
    // view for the exception below.
    missingId: {
      id = R.id.btn_never_show_again;
      Button btnNeverShowAgain = rootView.findViewById(id);
      if (btnNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.indicator_tutorial;
      CircleIndicator3 indicatorTutorial = rootView.findViewById(id);
      if (indicatorTutorial == null) {
        break missingId;
      }

      id = R.id.vp_tutorial;
      ViewPager2 vpTutorial = rootView.findViewById(id);
      if (vpTutorial == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, btnNeverShowAgain, ibClose,
          indicatorTutorial, vpTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
