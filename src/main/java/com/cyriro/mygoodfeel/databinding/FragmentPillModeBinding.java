/*
 * Binds the fragment_pill_mode layout to eight typed views under a LinearLayout root: a Switch, a
 * ConstraintLayout, a LinearLayout, four RadioButtons and a RadioGroup. The inflate overloads
 * create the layout and pass its root to bind. bind looks the ids up in declaration order and
 * either calls the private constructor or throws a NullPointerException naming the first id it did
 * not find. All references are final, so one instance stays tied to one inflated tree.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class FragmentPillModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform Switch held under the name cbSwitch. Its lookup in bind uses the same Switch type,
   * so a different widget in the layout would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final Switch cbSwitch;

  @NonNull
  public final ConstraintLayout clPillMode;

  @NonNull
  public final LinearLayout llSelectPillMode;

  /**
   * Each of the four radio buttons has its own id and lookup, so a layout that drops any one of
   * them fails bind even if rg_pill_mode is present.
   */
  @NonNull
  public final RadioButton rbPillMode1;

  @NonNull
  public final RadioButton rbPillMode2;

  @NonNull
  public final RadioButton rbPillMode3;

  @NonNull
  public final RadioButton rbPillMode4;

  @NonNull
  public final RadioGroup rgPillMode;

  private FragmentPillModeBinding(@NonNull LinearLayout rootView, @NonNull Switch cbSwitch,
      @NonNull ConstraintLayout clPillMode, @NonNull LinearLayout llSelectPillMode,
      @NonNull RadioButton rbPillMode1, @NonNull RadioButton rbPillMode2,
      @NonNull RadioButton rbPillMode3, @NonNull RadioButton rbPillMode4,
      @NonNull RadioGroup rgPillMode) {
    this.rootView = rootView;
    this.cbSwitch = cbSwitch;
    this.clPillMode = clPillMode;
    this.llSelectPillMode = llSelectPillMode;
    this.rbPillMode1 = rbPillMode1;
    this.rbPillMode2 = rbPillMode2;
    this.rbPillMode3 = rbPillMode3;
    this.rbPillMode4 = rbPillMode4;
    this.rgPillMode = rgPillMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pill_mode, parent, false);
    // With attachToParent true, parent must be non-null. The view is added only after inflating
    // with attachToRoot false, so root is the layout's own top view rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPillModeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_switch;
      Switch cbSwitch = rootView.findViewById(id);
      if (cbSwitch == null) {
        break missingId;
      }

      id = R.id.cl_pill_mode;
      ConstraintLayout clPillMode = rootView.findViewById(id);
      if (clPillMode == null) {
        break missingId;
      }

      id = R.id.ll_select_pill_mode;
      LinearLayout llSelectPillMode = rootView.findViewById(id);
      if (llSelectPillMode == null) {
        break missingId;
      }

      id = R.id.rb_pill_mode_1;
      RadioButton rbPillMode1 = rootView.findViewById(id);
      if (rbPillMode1 == null) {
        break missingId;
      }

      id = R.id.rb_pill_mode_2;
      RadioButton rbPillMode2 = rootView.findViewById(id);
      if (rbPillMode2 == null) {
        break missingId;
      }

      id = R.id.rb_pill_mode_3;
      RadioButton rbPillMode3 = rootView.findViewById(id);
      if (rbPillMode3 == null) {
        break missingId;
      }

      id = R.id.rb_pill_mode_4;
      RadioButton rbPillMode4 = rootView.findViewById(id);
      if (rbPillMode4 == null) {
        break missingId;
      }

      id = R.id.rg_pill_mode;
      RadioGroup rgPillMode = rootView.findViewById(id);
      if (rgPillMode == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new FragmentPillModeBinding((LinearLayout) rootView, cbSwitch, clPillMode,
          llSelectPillMode, rbPillMode1, rbPillMode2, rbPillMode3, rbPillMode4, rgPillMode);
    }
    // The resource name, such as com.cyriro.mygoodfeel:id/rg_pill_mode, identifies which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
