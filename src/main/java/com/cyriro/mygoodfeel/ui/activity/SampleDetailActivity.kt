/*
 * Shows the detail screen for a sample event. onCreate inflates the view binding, which every
 * other method reads, then requests the sample info and styles the title and toolbar. The
 * request's success callback parses the response into a SampleInfo and passes it to initViews.
 * initViews loads the image, fills the sample list and wires the apply button. That button turns
 * the adapter's selected positions into the list of samples handed to SampleRequestActivity.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivitySampleDetailBinding
import com.cyriro.mygoodfeel.model.SampleInfo
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.adapter.SampleAdapter
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import android.content.Intent
import java.io.Serializable

class SampleDetailActivity: BaseActivity() {
    companion object {
        const val KEY_SAMPLE_GROUP_NO = "sampleGroupNo"
        const val KEY_SAMPLE = "sample"
    }
    lateinit var binding: ActivitySampleDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySampleDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // initViews is not called here but from the request's success callback, so the image and
        // list stay empty until a response has been parsed.
        getSampleInfo()
        changeTitleTextStyle()
        binding.layoutToolbar.tvToolbarTitle.apply {
            text = getString(R.string.menu_event_title_ko)
        }

        binding.layoutToolbar.ibBack.setOnClickListener {
            onBackPressed()
        }
    }

    /*
    * sample info 데이터로 이미지, 샘플 목록, 신청 버튼을 설정
    * */
    fun initViews(info: SampleInfo) {
        binding.ivContents.run {
            GlideApp.with(this).load(info.sampleGroupFilePath).into(this)
        }
        val adapter = SampleAdapter()
        binding.rvSample.layoutManager = LinearLayoutManager(getContext())
        binding.rvSample.adapter = adapter
        adapter.submitList(info.sampleList)
        // Runs when the adapter reports that the selection limit is reached, and shows a
        // one-button dialog with the limit message.
        adapter.setMaxSampleListener {
            CommonDialog.getInstance(getContext(),
                    btnType = CommonDialog.TYPE_ONE,
                    color = getColor(R.color.color_9e87e4)).apply {
                setMessage(getString(R.string.menu_event_sample_max), 4, 10)
                show()
            }
        }
        adapter.setOnItemClickListener {
            // Re-evaluated on every item click: selecting the first item enables Apply, and
            // deselecting the last one disables it again.
            binding.btnApply.isEnabled = adapter.selectedViews.size > 0
        }

        binding.btnApply.setOnClickListener {
            // A "Y" flag shows the already-applied dialog instead of opening the request screen.
            if (info.isAlReadyYN == "Y") {
                CommonDialog.getInstance(getContext(),
                        btnType = CommonDialog.TYPE_ONE,
                        color = getColor(R.color.color_9e87e4)).run {
                    setMessage(getString(R.string.menu_event_sample_already_apply))
                    show()
                }
            } else {
                if (adapter.selectedViews.size > 0) {
                    val list = arrayListOf<Any>()
                    adapter.selectedPositions.forEach {
                        // Each selected position indexes sampleList directly, so a position at or
                        // past the list size throws IndexOutOfBoundsException.
                        val idx = it.toInt()
                        list.add(info.sampleList[idx])
                    }
                    startActivity(SampleRequestActivity::class.java, Intent().run {
                        // The cast succeeds because ArrayList implements Serializable; the samples
                        // travel under KEY_SAMPLE and the group number under KEY_SAMPLE_GROUP_NO.
                        putExtra(KEY_SAMPLE, list as Serializable)
                        putExtra(KEY_SAMPLE_GROUP_NO, info.sampleGroupNo)
                    })
                }
            }
        }
    }

    /*
    * Spannable문자열로 변환 (타이틀 앞 17자를 Bold체로 변환)
    * */
    private fun changeTitleTextStyle() {
        binding.run {
            tvTitle.text.apply {
                val text = SpannableString(this)
                // Bolds characters 0 to 16, so the title text must hold at least 17 characters or
                // setSpan throws; with EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of
                // the span is not bolded.
                text.setSpan(StyleSpan(Typeface.BOLD), 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvTitle.setText(text, TextView.BufferType.SPANNABLE)
            }
        }

    }

    private fun getSampleInfo() {
        RetrofitBuilder().run {
            setCall(create(RetrofitApi.ApiGetSampleInfo::class.java).addParams(
                    App.app.encode(App.user.userNo)
            ))
            onSuccess {
                initViews(parse(it, SampleInfo::class.java))
            }
            // An error response shows its message in a snackbar, while a failed request shows a
            // fixed toast.
            onError { _, message ->
                showSnackbar(message)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            // Runs last, once the call and all three callbacks have been registered on the
            // builder.
            executeWithProgress(getContext())
        }
    }
}
