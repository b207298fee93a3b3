/*
 * Binds the dialog_common layout, exposing a title and a message text view, a CardView container,
 * an OK button, a never-show-again button, two LinearLayouts and two pairs of buttons named for
 * types two and three. The holder shows or hides nothing itself; it only hands these eleven views
 * to callers. Creation goes through inflate, which inflates detached and passes the root to bind,
 * or through bind directly. bind resolves all eleven IDs in a fixed order and throws a
 * NullPointerException naming the first one not found.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogCommonBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNeverShowAgain;

  @NonNull
  public final Button btnOk;

  /**
   * Both type-three buttons and both type-two buttons are required; bind fails if any of the four
   * is absent from the layout.
   */
  @NonNull
  public final Button btnTypeThreeFirst;

  @NonNull
  public final Button btnTypeThreeSecond;

  @NonNull
  public final Button btnTypeTwoFirst;

  @NonNull
  public final Button btnTypeTwoSecond;

  /**
   * Looked up by cv_container, the same ID name dialog_menses_picker uses, but here it is resolved
   * inside the dialog_common root only.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final LinearLayout llTypeThree;

  @NonNull
  public final LinearLayout llTypeTwo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNeverShowAgain,
      @NonNull Button btnOk, @NonNull Button btnTypeThreeFirst,
      @NonNull Button btnTypeThreeSecond, @NonNull Button btnTypeTwoFirst,
      @NonNull Button btnTypeTwoSecond, @NonNull CardView cvContainer,
      @NonNull LinearLayout llTypeThree, @NonNull LinearLayout llTypeTwo,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.btnOk = btnOk;
    this.btnTypeThreeFirst = btnTypeThreeFirst;
    this.btnTypeThreeSecond = btnTypeThreeSecond;
    this.btnTypeTwoFirst = btnTypeTwoFirst;
    this.btnTypeTwoSecond = btnTypeTwoSecond;
    this.cvContainer = cvContainer;
    this.llTypeThree = llTypeThree;
    this.llTypeTwo = llTypeTwo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog_common root rather than parent, which
    // is the view bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // The search covers all eleven views before any construction; a single miss, say tv_message,
    // breaks out with id equal to R.id.tv_message and no holder is built.
    missingId: {
      id = R.id.btn_never_show_again;
      Button btnNeverShowAgain = rootView.findViewById(id);
      if (btnNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_type_three_first;
      Button btnTypeThreeFirst = rootView.findViewById(id);
      if (btnTypeThreeFirst == null) {
        break missingId;
      }

      id = R.id.btn_type_three_second;
      Button btnTypeThreeSecond = rootView.findViewById(id);
      if (btnTypeThreeSecond == null) {
        break missingId;
      }

      id = R.id.btn_type_two_first;
      Button btnTypeTwoFirst = rootView.findViewById(id);
      if (btnTypeTwoFirst == null) {
        break missingId;
      }

      id = R.id.btn_type_two_second;
      Button btnTypeTwoSecond = rootView.findViewById(id);
      if (btnTypeTwoSecond == null) {
        break missingId;
      }

      id = R.id.cv_container;
      CardView cvContainer = rootView.findViewById(id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.ll_type_three;
      LinearLayout llTypeThree = rootView.findViewById(id);
      if (llTypeThree == null) {
        break missingId;
      }

      id = R.id.ll_type_two;
      LinearLayout llTypeTwo = rootView.findViewById(id);
      if (llTypeTwo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonBinding((ConstraintLayout) rootView, btnNeverShowAgain, btnOk,
          btnTypeThreeFirst, btnTypeThreeSecond, btnTypeTwoFirst, btnTypeTwoSecond, cvContainer,
          llTypeThree, llTypeTwo, tvMessage, tvTitle);
    }
    // Resolving the name here, after the break, means the name lookup is paid for only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
