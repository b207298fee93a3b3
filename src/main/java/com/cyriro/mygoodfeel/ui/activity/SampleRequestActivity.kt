/*
 * Shows the samples passed in by the caller, fills in the user's name and mobile number from an
 * SSO detail request, and sends one sample request as JSON. The SSO request starts in onCreate
 * before any listener is set, and its response fills the name and phoneNumber fields that the
 * apply button needs later. The postal code and address labels are filled from the result of
 * SearchAddressActivity in onActivityResult. The apply button becomes usable only through the
 * agreement checkbox, and a successful send shows a dialog whose button closes the activity.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivitySampleRequestBinding
import com.cyriro.mygoodfeel.model.SSOUserDetailResult
import com.cyriro.mygoodfeel.model.SampleInfo
import com.cyriro.mygoodfeel.model.SampleRequest
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.adapter.SelectedSampleAdapter
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SampleRequestActivity : BaseActivity() {

    lateinit var binding : ActivitySampleRequestBinding
    /**
     * Passed to startActivityForResult and compared in onActivityResult, so the address result is
     * only accepted for this request.
     */
    private val searchAddressRequestCode = 1000
    lateinit var name : String
    lateinit var phoneNumber : String
    lateinit var sampleList : ArrayList<SampleInfo.Sample>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySampleRequestBinding.inflate(LayoutInflater.from(this)).also { setContentView(it.root) }

        getUserDetail()

        binding.run {
            layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_event_sample_apply)
            layoutToolbar.ibBack.setOnClickListener { onBackPressed() }
            val adapter = SelectedSampleAdapter()
            rvSample.run {
                layoutManager = LinearLayoutManager(this@SampleRequestActivity.getContext())
                this.adapter = adapter
            }

            // The caller must put this list under KEY_SAMPLE; it drives both the adapter and the
            // joined title string below.
            sampleList = intent.getSerializableExtra(SampleDetailActivity.KEY_SAMPLE) as ArrayList<SampleInfo.Sample>
            adapter.submitList(sampleList)

            tvSampleAmount.text =
                String.format(getString(R.string.menu_event_selected_sample_count), sampleList.size)

            ibSearchAddress.setOnClickListener {
                val intent = Intent(this@SampleRequestActivity, SearchAddressActivity::class.java)
                startActivityForResult(intent, searchAddressRequestCode)
            }

            // The button follows the checkbox both ways, so unchecking disables it again; its
            // starting state comes from the layout.
            cbAgree.setOnCheckedChangeListener { buttonView, isChecked ->
                btnApply.isEnabled = isChecked
            }

            btnViewTerm.setOnClickListener {
                startActivity(
                    WebViewerActivity::class.java, Intent()
                        .putExtra("URL", "file:///android_asset/html/terms_of_sample_request.html")
                        .putExtra("TITLE", getString(R.string.common_agree_privacy))
                )
            }

            // If the caller sent no group number, "0" is sent instead.
            val sampleGroupNo = intent.getStringExtra(SampleDetailActivity.KEY_SAMPLE_GROUP_NO) ?: "0"
            // sample titles joined with '|'
            var name = sampleList[0].sampleGoodsTitle
            // This local name hides the name field; for titles A, B and C the loop yields "A|B|C",
            // and this value goes into sampleGoodsName.
            sampleList.forEachIndexed { index, sample ->
                if(index > 0) {
                    name += "|${sampleList[index].sampleGoodsTitle}"
                }
            }

            btnApply.setOnClickListener{
                // Without the user's name and number (their request failed or has not answered)
                // nothing is sent.
                if (!this@SampleRequestActivity::phoneNumber.isInitialized) {
                    showToast(R.string.common_request_fail)
                    return@setOnClickListener
                }
                // Every field is passed through App.app.encode before sending. The address joins
                // the found address and the typed detail with one space, so "X" and "101" become
                // "X 101".
                val request = SampleRequest(
                    sampleGroupNo = App.app.encode(sampleGroupNo),
                    userId = App.app.encode(App.user.userId),
                    name = App.app.encode(this@SampleRequestActivity.name),
                    mobile = App.app.encode(phoneNumber),
                    zipCode = App.app.encode(tvPostal.text.toString()),
                    address = App.app.encode("${tvAddress.text} ${etDetailAddress.text}"),
                    sampleGoodsName = App.app.encode(name)
                )
                applySample(request)
            }
        }
    }

    private fun getUserDetail() {
        // The user id comes from the stored USER_ID value; a failed call only shows a toast, and
        // the screen stays open.
        RetrofitBuilder.ssoBuilder.create(RetrofitApi.ApiSSOUserDetail::class.java)
            .addParams(App.app.generateSsoUserDetailId(App.app.loadData("USER_ID")))
            .enqueue(object : Callback<SSOUserDetailResult> {
                override fun onFailure(call: Call<SSOUserDetailResult>, t: Throwable) {
                    runOnUiThread {
                        showToast(R.string.common_request_fail)
                    }
                }

                override fun onResponse(
                    call: Call<SSOUserDetailResult>,
                    response: Response<SSOUserDetailResult>
                ) {
                    // If the body or its data is null, name and phoneNumber stay unset, the labels
                    // keep their layout text and applying is refused.
                    response.body()?.data?.run {
                        this@SampleRequestActivity.name = this.name
                        this@SampleRequestActivity.phoneNumber = this.mobile
                        binding.tvUserName.text = this@SampleRequestActivity.name
                        binding.tvPhoneNumber.text = this@SampleRequestActivity.phoneNumber
                    }
                }

            })

    }

    fun applySample(sampleRequest : SampleRequest) {
        val gsonData = Gson().toJson(sampleRequest) // 그 데이터를 json형태로 바꾸고
        val jsonObject: JSONObject = JSONObject(gsonData) // gson 데이터를 JsonObject에 파라미터 전달해서 생성

        val jsonObjectString  = jsonObject.toString()
        // The JSONObject round trip gives a plain JSON string, which is sent with the
        // application/json media type.
        val body: RequestBody = jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())
        // The call and all three callbacks are set before executeWithProgress starts the request,
        // so every outcome reaches a handler.
        RetrofitBuilder().apply {
            call = create(RetrofitApi.ApiSetRequestSampleInfo::class.java).addParams(body)
            onSuccess {
                CommonDialog.getInstance(this@SampleRequestActivity, CommonDialog.TYPE_ONE, getColor(R.color.color_9e87e4)).apply {
                    setMessage(getString(R.string.menu_event_apply_sample_completion))
                    setTypeOneButtonClickListener { finish() }
                    show()
                }
            }
            // The error dialog appears only when the server gives a message; with a null message
            // nothing is shown. Unlike the success dialog, it leaves the activity open.
            onError { code, msg ->
                msg?.let {
                    CommonDialog.getInstance(this@SampleRequestActivity, CommonDialog.TYPE_ONE, getColor(R.color.color_9e87e4)).apply {
                        setMessage(it)
                        show()
                    }
                }
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(getContext())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled search or any other request code is ignored, and both extras must be
        // present, so the labels never hold a half-filled address.
        if(requestCode == searchAddressRequestCode && resultCode == RESULT_OK) {
            val zoneCode = data?.getStringExtra("zoneCode")
            val fullAddress = data?.getStringExtra("fullAddress")

            if(zoneCode != null && fullAddress != null) {
                binding.tvPostal.text = zoneCode
                binding.tvAddress.text = fullAddress
            }
        }
    }
}
