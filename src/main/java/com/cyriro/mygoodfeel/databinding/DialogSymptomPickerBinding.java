/*
 * Wraps an inflated symptom-picker dialog layout and holds final references to its
 * ConstraintLayout root and sixteen child views. These are two buttons, a nested ConstraintLayout,
 * a CardView, a title and eleven per-symptom TextViews. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds each child by ID in a fixed order and constructs
 * the binding only if none is absent; the first absent one is reported in a NullPointerException.
 * The class keeps no selection or other state beyond these references.
 */
package com.cyriro.mygoodfeel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyriro.mygoodfeel.R;

public final class DialogSymptomPickerBinding implements ViewBinding {
    /**
     * Root view as passed to bind, returned by getRoot. It must be a ConstraintLayout, or the cast
     * at construction throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final Button btnClose;
    
    @NonNull
    public final Button btnSelectDone;
    
    /**
     * Found by its own ID inside the root, so it is a different object from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout clMensesPickerContainer;
    
    /**
     * Looked up as a CardView inside the root. A view with this ID of another class fails the cast
     * in bind.
     */
    @NonNull
    public final CardView cvContainer;
    
    /**
     * First of eleven symptom TextViews, each looked up under its own ID. Every one is required,
     * so removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final TextView tvDiarySymptomChestPain;
    
    @NonNull
    public final TextView tvDiarySymptomConstipation;
    
    @NonNull
    public final TextView tvDiarySymptomDiarrhea;
    
    @NonNull
    public final TextView tvDiarySymptomEdibleChange;
    
    @NonNull
    public final TextView tvDiarySymptomEmotionUpDown;
    
    @NonNull
    public final TextView tvDiarySymptomFatigue;
    
    @NonNull
    public final TextView tvDiarySymptomFever;
    
    @NonNull
    public final TextView tvDiarySymptomIndigestion;
    
    @NonNull
    public final TextView tvDiarySymptomMenstrualPain;
    
    @NonNull
    public final TextView tvDiarySymptomMusclePain;
    
    @NonNull
    public final TextView tvDiarySymptomTrouble;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Private, so instances come only from bind after all sixteen lookups succeed. Each argument
     * is stored unchanged.
     */
    private DialogSymptomPickerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button btnClose, @NonNull final Button btnSelectDone,
            @NonNull final ConstraintLayout clMensesPickerContainer,
            @NonNull final CardView cvContainer,
            @NonNull final TextView tvDiarySymptomChestPain,
            @NonNull final TextView tvDiarySymptomConstipation,
            @NonNull final TextView tvDiarySymptomDiarrhea,
            @NonNull final TextView tvDiarySymptomEdibleChange,
            @NonNull final TextView tvDiarySymptomEmotionUpDown,
            @NonNull final TextView tvDiarySymptomFatigue,
            @NonNull final TextView tvDiarySymptomFever,
            @NonNull final TextView tvDiarySymptomIndigestion,
            @NonNull final TextView tvDiarySymptomMenstrualPain,
            @NonNull final TextView tvDiarySymptomMusclePain,
            @NonNull final TextView tvDiarySymptomTrouble, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSelectDone = btnSelectDone;
        this.clMensesPickerContainer = clMensesPickerContainer;
        this.cvContainer = cvContainer;
        this.tvDiarySymptomChestPain = tvDiarySymptomChestPain;
        this.tvDiarySymptomConstipation = tvDiarySymptomConstipation;
        this.tvDiarySymptomDiarrhea = tvDiarySymptomDiarrhea;
        this.tvDiarySymptomEdibleChange = tvDiarySymptomEdibleChange;
        this.tvDiarySymptomEmotionUpDown = tvDiarySymptomEmotionUpDown;
        this.tvDiarySymptomFatigue = tvDiarySymptomFatigue;
        this.tvDiarySymptomFever = tvDiarySymptomFever;
        this.tvDiarySymptomIndigestion = tvDiarySymptomIndigestion;
        this.tvDiarySymptomMenstrualPain = tvDiarySymptomMenstrualPain;
        this.tvDiarySymptomMusclePain = tvDiarySymptomMusclePain;
        this.tvDiarySymptomTrouble = tvDiarySymptomTrouble;
        this.tvTitle = tvTitle;
    }
    
    /**
     * Returns the same view bind received, so callers can hand it to a dialog or container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Uses no parent, so the inflated root has no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogSymptomPickerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogSymptomPickerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching because LayoutInflater would otherwise return the parent
        // instead of the layout root, and bind must receive the layout root. The parent, if given,
        // only provides layout params.
        View root = inflater.inflate(R.layout.dialog_symptom_picker, parent, false);
        // With attachToParent true the root is added to parent here. A null parent then throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogSymptomPickerBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its ID.
        int id;
        // Each lookup first stores its ID in id, then searches rootView and its descendants. A
        // null result breaks out with id still naming that view. For example, if btn_close and
        // btn_select_done are found but cl_menses_picker_container is not, the exception names
        // cl_menses_picker_container. A view whose class does not match the variable's type fails
        // with ClassCastException instead.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_select_done;
            Button btnSelectDone = rootView.findViewById(id);
            if (btnSelectDone == null) {
                break missingId;
            }
            id = R.id.cl_menses_picker_container;
            ConstraintLayout clMensesPickerContainer = rootView.findViewById(id);
            if (clMensesPickerContainer == null) {
                break missingId;
            }
            id = R.id.cv_container;
            CardView cvContainer = rootView.findViewById(id);
            if (cvContainer == null) {
                break missingId;
            }
            // The eleven symptom views are checked in this order. Only the first absent one is
            // reported, so fixing it may reveal another on the next call.
            id = R.id.tv_diary_symptom_chest_pain;
            TextView tvDiarySymptomChestPain = rootView.findViewById(id);
            if (tvDiarySymptomChestPain == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_constipation;
            TextView tvDiarySymptomConstipation = rootView.findViewById(id);
            if (tvDiarySymptomConstipation == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_diarrhea;
            TextView tvDiarySymptomDiarrhea = rootView.findViewById(id);
            if (tvDiarySymptomDiarrhea == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_edible_change;
            TextView tvDiarySymptomEdibleChange = rootView.findViewById(id);
            if (tvDiarySymptomEdibleChange == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_emotion_up_down;
            TextView tvDiarySymptomEmotionUpDown = rootView.findViewById(id);
            if (tvDiarySymptomEmotionUpDown == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_fatigue;
            TextView tvDiarySymptomFatigue = rootView.findViewById(id);
            if (tvDiarySymptomFatigue == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_fever;
            TextView tvDiarySymptomFever = rootView.findViewById(id);
            if (tvDiarySymptomFever == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_indigestion;
            TextView tvDiarySymptomIndigestion = rootView.findViewById(id);
            if (tvDiarySymptomIndigestion == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_menstrual_pain;
            TextView tvDiarySymptomMenstrualPain = rootView.findViewById(id);
            if (tvDiarySymptomMenstrualPain == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_muscle_pain;
            TextView tvDiarySymptomMusclePain = rootView.findViewById(id);
            if (tvDiarySymptomMusclePain == null) {
                break missingId;
            }
            id = R.id.tv_diary_symptom_trouble;
            TextView tvDiarySymptomTrouble = rootView.findViewById(id);
            if (tvDiarySymptomTrouble == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only after all sixteen views were found. The root cast happens here, after
            // the child checks.
            return new DialogSymptomPickerBinding((ConstraintLayout) rootView, btnClose,
                    btnSelectDone, clMensesPickerContainer, cvContainer, tvDiarySymptomChestPain,
                    tvDiarySymptomConstipation, tvDiarySymptomDiarrhea, tvDiarySymptomEdibleChange,
                    tvDiarySymptomEmotionUpDown, tvDiarySymptomFatigue, tvDiarySymptomFever,
                    tvDiarySymptomIndigestion, tvDiarySymptomMenstrualPain, tvDiarySymptomMusclePain,
                    tvDiarySymptomTrouble, tvTitle);
        }
        // getResourceName yields the full package:type/entry name of the missing ID, which becomes
        // the message suffix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
