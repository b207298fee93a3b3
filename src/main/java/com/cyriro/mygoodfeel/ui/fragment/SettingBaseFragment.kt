/*
 * Sends one setting change, given as a type and a value, for the current user to the server
 * through RetrofitBuilder while a progress indicator shows, and reports errors to the user.
 */
package com.cyriro.mygoodfeel.ui.fragment

import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder

open class SettingBaseFragment : BaseFragment() {
    fun setSetting(infoType: String, infoData: String) {
        // The user number goes through App.app.encode before it becomes the first request
        // parameter.
        val encodeUserNo = App.app.encode(App.user.userNo)
        RetrofitBuilder().apply {
            call = create(RetrofitApi.ApiSetUserAppConfig::class.java).addParams(encodeUserNo, infoType, infoData)
            onSuccess {

            }
            // An error response shows its message in a snackbar, while a request failure shows a
            // fixed toast instead.
            onError { _, msg ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
        }.executeWithProgress(context_)
    }
}
