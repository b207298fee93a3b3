/*
 * Drives the sample screens under Robolectric and then reads the backend's sample data to see
 * whether a request was stored. signedInMember registers a member with a name and mobile on the
 * sign-in site and then logs in as that member, so it must run before a screen opens. samples()
 * builds on it and waits until the sample list has rows. pick clicks one row's cl_parent. The
 * address test skips the list and opens the request form directly with the backend's first sample.
 */
package com.cyriro.mygoodfeel

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.ui.activity.SampleDetailActivity
import com.cyriro.mygoodfeel.ui.activity.SampleRequestActivity
import com.cyriro.mygoodfeel.ui.activity.SearchAddressActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 24 and 25: choosing samples, searching an address and applying. */
class SampleTest : AppTest() {

    private fun signedInMember() {
        // nanoTime gives a new id on each run, so this member starts with no data from an earlier
        // test.
        val id = "member-" + System.nanoTime()
        // A member has signed in on the sign-in site, which keeps the name and number the form shows.
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(App.ssoHost +
            "login?client_id=c&return_url=ddab://login&site_code=MYGF&state=s&user_id=$id&name=Kim&mobile=01012345678").build()).execute().close()
        // Logging in with the same id ties the app session to the member just registered, which is
        // where the form's name Kim comes from.
        loginNonMember(memberId = id)
    }

    /** The request form for the backend's first sample, opened directly. */
    private fun sampleRequest(): SampleRequestActivity {
        val sample = backendData("ApiGetSampleInfo", userNo()).list("SampleList")[0]
        // The row is written out with Gson and parsed again as SampleInfo.Sample, so the extra
        // carries the app's own type; the form gets it as a one-item list together with
        // sampleGroupNo 1.
        return launch(SampleRequestActivity::class.java, Intent()
            .putExtra("sample", arrayListOf(com.google.gson.Gson().fromJson(com.google.gson.Gson().toJson(sample),
                com.cyriro.mygoodfeel.model.SampleInfo.Sample::class.java)))
            .putExtra("sampleGroupNo", "1"))
    }

    private fun samples(): SampleDetailActivity {
        signedInMember()
        val a = launch(SampleDetailActivity::class.java)
        // Picking before the adapter has rows would find no row to click, so the list is polled
        // until it fills.
        idleUntil { (a.view<RecyclerView>(R.id.rv_sample).adapter?.itemCount ?: 0) > 0 }
        return a
    }

    private fun SampleDetailActivity.pick(i: Int) {
        view<RecyclerView>(R.id.rv_sample).row(i).findViewById<View>(R.id.cl_parent).performClick()
        idleUntil { true }
    }

    @Test
    fun aMemberAppliesForASampleAndTheBackendKeepsIt() {
        val a = samples()
        a.pick(0)
        a.view<View>(R.id.btn_apply).performClick()
        val req = follow(a, SampleRequestActivity::class.java)
        idleUntil { req.view<TextView>(R.id.tv_user_name).text.toString() == "Kim" }
        req.view<EditText>(R.id.et_detail_address).setText("101-1")
        // Name and detail address are filled but cb_agree is still unticked, so apply has to stay
        // disabled.
        assertFalse(req.view<View>(R.id.btn_apply).isEnabled)
        req.view<View>(R.id.cb_agree).performClick()
        req.view<View>(R.id.btn_apply).performClick()
        // Waiting for the dialog keeps the backend check from running before the apply call has
        // had a chance to finish.
        idleUntil { dialog() != null }
        // IsAlReadyYN Y means the backend holds a request from this member for this sample group.
        assertEquals("Y", backendData("ApiGetSampleInfo", userNo())["IsAlReadyYN"])
    }

    @Test
    fun applyNeedsOneToThreeSamples() {
        val a = samples()
        // With nothing picked, apply is disabled; picking rows 0 to 2 enables it.
        assertFalse(a.view<View>(R.id.btn_apply).isEnabled)
        (0..2).forEach { a.pick(it) }
        assertTrue(a.view<View>(R.id.btn_apply).isEnabled)
        // A fourth pick is refused with the menu_event_sample_max dialog, so at most three samples
        // can be chosen.
        a.pick(3)
        assertEquals(a.getString(R.string.menu_event_sample_max), dialogMessage())
        // Clicking a picked row again unpicks it; once rows 0 to 2 are unpicked nothing is chosen
        // and apply is disabled again.
        a.pick(0)
        a.pick(1)
        a.pick(2)
        assertFalse(a.view<View>(R.id.btn_apply).isEnabled)
    }

    @Test
    fun theFoundAddressFillsTheRequestForm() {
        signedInMember()
        val req = sampleRequest()
        req.view<View>(R.id.ib_search_address).performClick()
        // The intent that started the search is kept so that the result can later be delivered
        // against this same request.
        val request = shadowOf(req).peekNextStartedActivityForResult().intent
        val search = follow(req, SearchAddressActivity::class.java)
        // The WebView's SearchAddress interface is reached through reflection, and processDATA is
        // invoked as a script in the page would invoke it, with a postal code and an address.
        val bridge = shadowOf(search.view<WebView>(R.id.wv_search_address)).getJavascriptInterface("SearchAddress")
        bridge.javaClass.getMethod("processDATA", String::class.java, String::class.java)
            .invoke(bridge, "04524", "서울 중구 세종대로 110")
        idleUntil { search.isFinishing }
        val result = shadowOf(search).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // Robolectric does not route results between activities by itself; receiveResult hands the
        // search screen's OK result to the form.
        shadowOf(req).receiveResult(request, Activity.RESULT_OK, result)
        assertEquals("04524", req.view<TextView>(R.id.tv_postal).text.toString())
        assertEquals("서울 중구 세종대로 110", req.view<TextView>(R.id.tv_address).text.toString())
    }

    @Test
    fun applyingWithoutTheSignInDetailsIsRefused() {
        // a member the sign-in site holds no details for
        loginNonMember(memberId = "member-" + System.nanoTime())
        // This member was never registered on the sign-in site, so the form has no sign-in
        // details. Only the agreement box is ticked, which leaves those missing details as the
        // cause of the refusal.
        val req = sampleRequest()
        req.view<View>(R.id.cb_agree).performClick()
        req.view<View>(R.id.btn_apply).performClick()
        // The refusal shows the common failure toast, and IsAlReadyYN stays N, so nothing was
        // stored.
        assertEquals(req.getString(R.string.common_request_fail), toast())
        assertEquals("N", backendData("ApiGetSampleInfo", userNo())["IsAlReadyYN"])
    }
}
