/*
 * Wraps an inflated push-agreement dialog layout and keeps final references to its root card and
 * nine child views, so callers reach them without looking them up again. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by ID and builds the
 * binding only when all of them are found; otherwise it throws with the resource name of the first
 * one that is absent. Each reference is set once in the constructor, so a binding stays tied to
 * the view tree it was built from.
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

public final class DialogPushAgreementBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the given view to CardView, so a
     * root of any other type fails with ClassCastException.
     */
    @NonNull
    private final CardView rootView;
    
    @NonNull
    public final Button btnAgree;
    
    @NonNull
    public final Button btnClose;
    
    @NonNull
    public final ConstraintLayout clPushAgreementMarketing;
    
    @NonNull
    public final LinearLayout llPushAgreementButton;
    
    @NonNull
    public final TextView tvMarketingMessage;
    
    @NonNull
    public final TextView tvMarketingTitle;
    
    @NonNull
    public final TextView tvMessage;
    
    @NonNull
    public final TextView tvMessageSub;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Private, so instances come only from bind, after every child lookup has succeeded.
     */
    private DialogPushAgreementBinding(@NonNull final CardView rootView,
            @NonNull final Button btnAgree, @NonNull final Button btnClose,
            @NonNull final ConstraintLayout clPushAgreementMarketing,
            @NonNull final LinearLayout llPushAgreementButton,
            @NonNull final TextView tvMarketingMessage, @NonNull final TextView tvMarketingTitle,
            @NonNull final TextView tvMessage, @NonNull final TextView tvMessageSub,
            @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnClose = btnClose;
        this.clPushAgreementMarketing = clPushAgreementMarketing;
        this.llPushAgreementButton = llPushAgreementButton;
        this.tvMarketingMessage = tvMarketingMessage;
        this.tvMarketingTitle = tvMarketingTitle;
        this.tvMessage = tvMessage;
        this.tvMessageSub = tvMessageSub;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static DialogPushAgreementBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static DialogPushAgreementBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach is always false here because LayoutInflater returns the parent, not the layout
        // root, when it attaches, and bind needs the layout root. A non-null parent still supplies
        // the layout params.
        View root = inflater.inflate(R.layout.dialog_push_agreement, parent, false);
        // Attaching is done by hand after inflation. attachToParent true with a null parent throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static DialogPushAgreementBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its ID.
        int id;
        // id is assigned before each search, so after a break it names the view that was not
        // found. For example, if btn_agree is found but btn_close is not, the message reports
        // btn_close. findViewById searches rootView and its descendants. A match of the wrong
        // class throws ClassCastException at the assignment rather than being reported as missing.
        missingId: {
            id = R.id.btn_agree;
            Button btnAgree = rootView.findViewById(id);
            if (btnAgree == null) {
                break missingId;
            }
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.cl_push_agreement_marketing;
            ConstraintLayout clPushAgreementMarketing = rootView.findViewById(id);
            if (clPushAgreementMarketing == null) {
                break missingId;
            }
            id = R.id.ll_push_agreement_button;
            LinearLayout llPushAgreementButton = rootView.findViewById(id);
            if (llPushAgreementButton == null) {
                break missingId;
            }
            id = R.id.tv_marketing_message;
            TextView tvMarketingMessage = rootView.findViewById(id);
            if (tvMarketingMessage == null) {
                break missingId;
            }
            id = R.id.tv_marketing_title;
            TextView tvMarketingTitle = rootView.findViewById(id);
            if (tvMarketingTitle == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tv_message_sub;
            TextView tvMessageSub = rootView.findViewById(id);
            if (tvMessageSub == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null. The root is cast here, after
            // the child checks.
            return new DialogPushAgreementBinding((CardView) rootView, btnAgree, btnClose,
                    clPushAgreementMarketing, llPushAgreementButton, tvMarketingMessage,
                    tvMarketingTitle, tvMessage, tvMessageSub, tvTitle);
        }
        // getResourceName returns the package:type/entry form, so the message ends in something
        // like ":id/btn_close".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
