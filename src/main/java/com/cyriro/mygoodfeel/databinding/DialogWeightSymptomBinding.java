/*
 * Wraps an inflated weight-and-symptom dialog layout and holds final references to its
 * ConstraintLayout root and seventeen named views. These include month navigation buttons, summary
 * TextViews, a RecyclerView and a divider. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up sixteen children by ID in a fixed order, uses the root itself for
 * clParent, and builds the binding only when every lookup succeeds. Otherwise it throws naming the
 * first absent ID.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogWeightSymptomBinding implements ViewBinding {
    /**
     * Same object as clParent, since bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final Button btnClose;
    
    @NonNull
    public final ConstraintLayout clHeader;
    
    /**
     * Not looked up by ID. bind takes it straight from the root, so clParent == getRoot() for
     * every binding.
     */
    @NonNull
    public final ConstraintLayout clParent;
    
    @NonNull
    public final ConstraintLayout clSymptomGuide;
    
    @NonNull
    public final ConstraintLayout clWeightGuide;
    
    @NonNull
    public final ImageButton ibNextMonth;
    
    @NonNull
    public final ImageButton ibPervMonth;
    
    @NonNull
    public final LinearLayout llWeightSymptomTable;
    
    /**
     * bind only stores this reference; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvWeightSymptom;
    
    @NonNull
    public final TextView tvAverageWeight;
    
    @NonNull
    public final TextView tvAverageWeightTitle;
    
    @NonNull
    public final TextView tvListTitle;
    
    @NonNull
    public final TextView tvMajorSymptom;
    
    @NonNull
    public final TextView tvMonth;
    
    @NonNull
    public final TextView tvSymptom;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Declared as plain View, so any view class with this ID is accepted and no ClassCastException
     * can come from this lookup.
     */
    @NonNull
    public final View viewDivider;
    
    /**
     * Private, so instances come only from bind once every required view is present.
     */
    private DialogWeightSymptomBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button btnClose, @NonNull final ConstraintLayout clHeader,
            @NonNull final ConstraintLayout clParent,
            @NonNull final ConstraintLayout clSymptomGuide,
            @NonNull final ConstraintLayout clWeightGuide,
            @NonNull final ImageButton ibNextMonth, @NonNull final ImageButton ibPervMonth,
            @NonNull final LinearLayout llWeightSymptomTable,
            @NonNull final RecyclerView rvWeightSymptom,
            @NonNull final TextView tvAverageWeight,
            @NonNull final TextView tvAverageWeightTitle,
            @NonNull final TextView tvListTitle, @NonNull final TextView tvMajorSymptom,
            @NonNull final TextView tvMonth, @NonNull final TextView tvSymptom,
            @NonNull final TextView tvTitle, @NonNull final View viewDivider) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.clHeader = clHeader;
        this.clParent = clParent;
        this.clSymptomGuide = clSymptomGuide;
        this.clWeightGuide = clWeightGuide;
        this.ibNextMonth = ibNextMonth;
        this.ibPervMonth = ibPervMonth;
        this.llWeightSymptomTable = llWeightSymptomTable;
        this.rvWeightSymptom = rvWeightSymptom;
        this.tvAverageWeight = tvAverageWeight;
        this.tvAverageWeightTitle = tvAverageWeightTitle;
        this.tvListTitle = tvListTitle;
        this.tvMajorSymptom = tvMajorSymptom;
        this.tvMonth = tvMonth;
        this.tvSymptom = tvSymptom;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with a null parent, so the root receives no layout params from a container and
     * stays detached.
     */
    @NonNull
    public static DialogWeightSymptomBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogWeightSymptomBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach is always false so that inflate returns the layout root rather than the parent,
        // which is what bind needs. A given parent still determines layout params.
        View root = inflater.inflate(R.layout.dialog_weight_symptom, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogWeightSymptomBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its ID.
        int id;
        // id is set before each search, so a break leaves it naming the missing view. For example,
        // if btn_close and cl_header are found but cl_symptom_guide is not, the exception names
        // cl_symptom_guide.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.cl_header;
            ConstraintLayout clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }
            // The root is cast here, after only two lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException before the remaining children are checked. id is
            // left at cl_header's value, but no break can follow before it is reassigned.
            ConstraintLayout clParent = (ConstraintLayout) rootView;
            id = R.id.cl_symptom_guide;
            ConstraintLayout clSymptomGuide = rootView.findViewById(id);
            if (clSymptomGuide == null) {
                break missingId;
            }
            id = R.id.cl_weight_guide;
            ConstraintLayout clWeightGuide = rootView.findViewById(id);
            if (clWeightGuide == null) {
                break missingId;
            }
            id = R.id.ib_next_month;
            ImageButton ibNextMonth = rootView.findViewById(id);
            if (ibNextMonth == null) {
                break missingId;
            }
            id = R.id.ib_perv_month;
            ImageButton ibPervMonth = rootView.findViewById(id);
            if (ibPervMonth == null) {
                break missingId;
            }
            id = R.id.ll_weight_symptom_table;
            LinearLayout llWeightSymptomTable = rootView.findViewById(id);
            if (llWeightSymptomTable == null) {
                break missingId;
            }
            // The RecyclerView and each TextView must match their declared classes. A view of
            // another class under the same ID throws ClassCastException at assignment rather than
            // being reported as missing.
            id = R.id.rv_weight_symptom;
            RecyclerView rvWeightSymptom = rootView.findViewById(id);
            if (rvWeightSymptom == null) {
                break missingId;
            }
            id = R.id.tv_average_weight;
            TextView tvAverageWeight = rootView.findViewById(id);
            if (tvAverageWeight == null) {
                break missingId;
            }
            id = R.id.tv_average_weight_title;
            TextView tvAverageWeightTitle = rootView.findViewById(id);
            if (tvAverageWeightTitle == null) {
                break missingId;
            }
            id = R.id.tv_list_title;
            TextView tvListTitle = rootView.findViewById(id);
            if (tvListTitle == null) {
                break missingId;
            }
            id = R.id.tv_major_symptom;
            TextView tvMajorSymptom = rootView.findViewById(id);
            if (tvMajorSymptom == null) {
                break missingId;
            }
            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }
            id = R.id.tv_symptom;
            TextView tvSymptom = rootView.findViewById(id);
            if (tvSymptom == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups returned non-null. The root appears twice, as
            // rootView and as clParent.
            return new DialogWeightSymptomBinding((ConstraintLayout) rootView, btnClose, clHeader,
                    clParent, clSymptomGuide, clWeightGuide, ibNextMonth, ibPervMonth,
                    llWeightSymptomTable, rvWeightSymptom, tvAverageWeight, tvAverageWeightTitle,
                    tvListTitle, tvMajorSymptom, tvMonth, tvSymptom, tvTitle, viewDivider);
        }
        // The full resource name, in package:type/entry form, is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
