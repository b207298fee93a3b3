/*
 * Wraps an inflated app-lock screen layout, keeping final references to its LinearLayout root and
 * five child views: a Switch, two ConstraintLayouts, an ImageView and a TextView. Either inflate
 * overload inflates the layout and passes its root to bind. bind finds each child by ID and builds
 * the binding only when all are present, otherwise throwing with the name of the first absent ID.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class FragmentAppLockBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the received view to LinearLayout, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final Switch cbSwitch;
    
    @NonNull
    public final ConstraintLayout clAppLock;
    
    @NonNull
    public final ConstraintLayout clChangePinNumber;
    
    /**
     * Typed as ImageView, so any ImageView subclass with this ID, such as an ImageButton,
     * satisfies the lookup.
     */
    @NonNull
    public final ImageView ibNext;
    
    @NonNull
    public final TextView tvChangePin;
    
    private FragmentAppLockBinding(@NonNull final LinearLayout rootView,
            @NonNull final Switch cbSwitch, @NonNull final ConstraintLayout clAppLock,
            @NonNull final ConstraintLayout clChangePinNumber, @NonNull final ImageView ibNext,
            @NonNull final TextView tvChangePin) {
        this.rootView = rootView;
        this.cbSwitch = cbSwitch;
        this.clAppLock = clAppLock;
        this.clChangePinNumber = clChangePinNumber;
        this.ibNext = ibNext;
        this.tvChangePin = tvChangePin;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentAppLockBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentAppLockBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach is false so inflate returns the layout root itself for bind. The parent, when
        // present, only provides layout params.
        View root = inflater.inflate(R.layout.fragment_app_lock, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentAppLockBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its ID.
        int id;
        // Each ID is stored before its search, so a break leaves id naming the missing view. For
        // example, if cb_switch is found but cl_app_lock is not, the message names cl_app_lock. A
        // view of the wrong class throws ClassCastException instead.
        missingId: {
            id = R.id.cb_switch;
            Switch cbSwitch = rootView.findViewById(id);
            if (cbSwitch == null) {
                break missingId;
            }
            id = R.id.cl_app_lock;
            ConstraintLayout clAppLock = rootView.findViewById(id);
            if (clAppLock == null) {
                break missingId;
            }
            id = R.id.cl_change_pin_number;
            ConstraintLayout clChangePinNumber = rootView.findViewById(id);
            if (clChangePinNumber == null) {
                break missingId;
            }
            id = R.id.ib_next;
            ImageView ibNext = rootView.findViewById(id);
            if (ibNext == null) {
                break missingId;
            }
            id = R.id.tv_change_pin;
            TextView tvChangePin = rootView.findViewById(id);
            if (tvChangePin == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded. The root cast happens here.
            return new FragmentAppLockBinding((LinearLayout) rootView, cbSwitch, clAppLock,
                    clChangePinNumber, ibNext, tvChangePin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
