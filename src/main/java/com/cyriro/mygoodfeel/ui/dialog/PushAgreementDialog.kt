/*
 * Shows one modal asking the user to accept marketing push notifications and sends the answer to
 * the server. getInstance keeps a single shared dialog in a companion field. show only displays it
 * while that field still points to a dialog that isn't already visible. dismiss clears the field,
 * so the next getInstance builds a fresh dialog. Either button sends "Y" or "N" through
 * RetrofitBuilder; only a successful reply records the popup as shown and closes the dialog, while
 * errors leave it open with a toast.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.DialogPushAgreementBinding
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder

class PushAgreementDialog private constructor(context: Context) : BaseDialog(context), View.OnClickListener {

    private val binding = DialogPushAgreementBinding.inflate(LayoutInflater.from(context))

    companion object {
        @Volatile
        private var instance: PushAgreementDialog? = null

        fun getInstance(context: Context): PushAgreementDialog {
            // Double-checked locking: the volatile read skips the lock once a dialog exists, and
            // the second null check inside synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: PushAgreementDialog(context).apply {
                    instance = this
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.root.apply {
            isClickable = true
            isFocusable = true
            setContentView(this)
        }
        binding.tvMessage.text = Html.fromHtml(getString(R.string.main_push_agreement_desc1), Html.FROM_HTML_MODE_COMPACT)
        binding.tvMessageSub.text = Html.fromHtml(
            getString(R.string.main_push_agreement_desc_sub1) +
                    "<font color='" + getColor(R.color.txt_assist) + "'><b> " + getString(R.string.main_push_agreement_desc_sub2) + "</b></font>" +
                    getString(R.string.main_push_agreement_desc_sub3), Html.FROM_HTML_MODE_COMPACT)
        binding.btnAgree.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
    }

    override fun show() {
        // Copies the volatile field to a local so the null check and isShowing read the same
        // object; after dismiss the field is null, so calling show again on this dismissed dialog
        // does nothing.
        val instance = instance
        if (instance != null && !instance.isShowing) {
            super.show()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.btnClose.id -> {
                setPushAgreement("N")
            }
            binding.btnAgree.id -> {
                setPushAgreement("Y")
            }
        }
    }

    /**
     * Clearing the field before closing lets getInstance build a new dialog on the next request.
     */
    override fun dismiss() {
        instance = null
        super.dismiss()
    }

    private fun setPushAgreement(agreementStr: String) {
        // 마케팅 Push 설정
        val retrofitBuilder = RetrofitBuilder().apply {
            val service = create(RetrofitApi.ApiSetMarketingPushInfo::class.java)
            setCall(service.addParams(App.app.encode(App.user.userId), agreementStr))
        }
        retrofitBuilder.apply {
            onSuccess {
                // This flag is saved only on success, so a failed request leaves it unset and the
                // dialog stays open for another try.
                App.app.saveData("MARKETING_PUSH_POPUP_SHOWN", "Y")

                if (agreementStr == "Y")
                    App.app.showPushAgreementMsg(agreementStr)

                dismiss()
            }
            onError { _, msg ->
                showToast(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            execute()
        }
    }
}
