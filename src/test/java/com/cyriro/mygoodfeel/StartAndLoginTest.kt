/*
 * Covers the way from the start screen to main: InitActivity's version check and auto-login, the
 * SSO WebView login and join pages, the non-member confirmation, and the terms screens. Each test
 * checks the started activities, the saved login data and the user stored on the backend. Sign-in
 * is played by calling the sign-in site with OkHttp, redirects off, and feeding the Location
 * header to the WebView client's shouldOverrideUrlLoading, so the app's own URL handling decides
 * the outcome. The test that changes the announced version restores version 19 with flag N in a
 * finally block.
 */
package com.cyriro.mygoodfeel

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import com.cyriro.mygoodfeel.ui.activity.InitActivity
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.activity.SSOActivity
import com.cyriro.mygoodfeel.ui.activity.TermsActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 1 to 6: start, auto-login, SSO login and sign-up, non-member login, terms. */
class StartAndLoginTest : AppTest() {

    private fun loginButtonsShown(a: InitActivity): InitActivity {
        // idleFor(300) inside the wait gives delayed start-up work time on each poll, until the
        // non-member button is visible.
        idleUntil { idleFor(300); a.view<View>(R.id.btn_nonmember_login).visibility == View.VISIBLE }
        return a
    }

    @Test
    fun startPassesTheVersionCheckAndShowsTheLoginButtons() {
        val a = loginButtonsShown(launch(InitActivity::class.java))
        assertEquals(View.VISIBLE, a.view<View>(R.id.btn_sso_login).visibility)
        assertEquals(View.VISIBLE, a.view<View>(R.id.btn_sso_join).visibility)
        // No dialog means the normal start shows neither an update prompt nor an error.
        assertTrue(dialog() == null)
    }

    @Test
    fun updatePromptOnlyForAFlaggedNewerVersion() {
        try {
            // Version 20, flagged Y, is newer than 19, the version treated as the same below, so
            // the update prompt appears.
            announceVersion("20", "Y")
            val a = launch(InitActivity::class.java)
            idleUntil { dialogMessage() == a.getString(R.string.init_app_update_guide) }
            // The second button of the two-button dialog opens the store listing for the app's
            // package and closes the start screen.
            clickDialog(R.id.btn_type_two_second)
            val market = nextStarted(a)
            assertEquals("market://details?id=com.cyriro.mygoodfeel", market.dataString)
            assertTrue(a.isFinishing)
            // The dialogs from this round are forgotten, so dialog() below sees only those from
            // the new launches.
            forgetDialogs()
            // the same version, or a newer one not flagged, lets the start go on
            for ((version, flag) in listOf("19" to "Y", "25" to "N")) {
                announceVersion(version, flag)
                loginButtonsShown(launch(InitActivity::class.java))
                assertEquals(null, dialog())
            }
        } finally {
            // Runs even when an assertion fails, so later tests start without the update prompt.
            announceVersion("19", "N")
        }
    }

    @Test
    fun autoLoginOfAnAgreedNonMemberGoesStraightToMain() {
        // loginNonMember leaves a logged-in non-member with terms agreed, so the start screen
        // hands over to main without showing the buttons.
        loginNonMember()
        val a = launch(InitActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted(a).component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun autoLoginOfAMemberChecksTheSsoKeyThenGoesToMain() {
        val id = "member-" + System.nanoTime()
        // Registering the member answers with a redirect whose id_token holds a login_key claim.
        // The key is read from that JWT and saved as LOGIN_KEY, the same kind of key the SSO test
        // below expects to find saved after sign-in.
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
            .url(App.ssoHost + "login?client_id=c&return_url=ddab://login&site_code=MYGF&state=s&user_id=$id").build())
            .execute().header("Location")!!
        val key = com.auth0.android.jwt.JWT(Uri.parse(redirect).getQueryParameter("id_token")!!).getClaim("login_key").asString()!!
        loginNonMember(memberId = id)
        App.app.saveData("LOGIN_KEY", key)
        val a = launch(InitActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted(a).component!!.className)
        // A valid key has to yield an access token and member user type 101.
        assertTrue(App.app.loadData("ACCESS_TOKEN").isNotEmpty())
        assertEquals("101", App.user.userType)
    }

    @Test
    fun autoLoginWithAnUnknownSsoKeyFallsBackToTheLoginButtons() {
        loginNonMember()
        // An unknown key is rejected: auto-login falls back to the buttons and the stored key is
        // cleared.
        App.app.saveData("LOGIN_KEY", "no-such-key")
        loginButtonsShown(launch(InitActivity::class.java))
        assertEquals("", App.app.loadData("LOGIN_KEY"))
    }

    /** The stand-in's login page answers with the redirect the WebView client intercepts. */
    private fun signInOnThePage(a: SSOActivity, userId: String): String {
        // lastLoadedUrl is the login URL the activity loaded, with its query and its state. Only
        // user_id and name are appended to it.
        val page = shadowOf(a.view<WebView>(R.id.wv_sso)).lastLoadedUrl
        val client = OkHttpClient.Builder().followRedirects(false).build()
        // Redirects are not followed, so the Location header is the callback URL that the WebView
        // client would receive.
        val redirect = client.newCall(Request.Builder().url("$page&user_id=$userId&name=Kim").build()).execute()
        return redirect.header("Location")!!
    }

    @Test
    fun aNewMemberSignsInAcceptsTheSensitiveTermsAndMainOpens() {
        val a = launch(SSOActivity::class.java, Intent().putExtra("ACTION", "LOGIN"))
        assertTrue(shadowOf(a.view<WebView>(R.id.wv_sso)).lastLoadedUrl.startsWith(App.ssoHost + "login?"))
        val wv = a.view<WebView>(R.id.wv_sso)
        // Handing the redirect to the client is how the activity receives the sign-in result. A
        // fresh member id makes this a first login.
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, signInOnThePage(a, "member-" + System.nanoTime()))
        val terms = follow(a, TermsActivity::class.java)
        // USER_TYPE 101 marks a member. The login key is saved and the SSO screen closes before
        // the terms are accepted.
        assertEquals("101", terms.intent.getStringExtra("USER_TYPE"))
        assertTrue(App.app.loadData("LOGIN_KEY").isNotEmpty())
        assertTrue(a.isFinishing)
        idleUntil { terms.view<View>(R.id.cl_terms_member_body).visibility == View.VISIBLE }
        // A member's screen has only the sensitive-information box, and ticking it enables next.
        terms.view<CheckBox>(R.id.cb_terms_agree_sensitive_info_member).performClick()
        terms.view<View>(R.id.btn_next).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(terms).component!!.className)
        assertEquals("Y", App.app.loadData("LOGGED_IN"))
        // Ticking only the sensitive-information box is what turns PersonalDataAgreeYN to Y on the
        // backend.
        assertEquals("Y", storedUser()["PersonalDataAgreeYN"])
    }

    @Test
    fun ssoCallbackWithAnotherStateIsRefused() {
        val a = launch(SSOActivity::class.java, Intent().putExtra("ACTION", "LOGIN"))
        val wv = a.view<WebView>(R.id.wv_sso)
        // The real callback is rebuilt with its query replaced by a state other than the page's
        // and a token that is not a valid JWT, so the state check has to reject it.
        val forged = Uri.parse(signInOnThePage(a, "member-x")).buildUpon().clearQuery()
            .appendQueryParameter("state", "zzzzzz").appendQueryParameter("id_token", "x.y.z").build()
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, forged.toString())
        idleUntil { a.isFinishing }
        assertEquals(a.getString(R.string.common_request_fail), toast())
        assertEquals("", App.app.loadData("LOGIN_KEY"))
    }

    @Test
    fun theSignInPageTakesNoPlainSubresourcesAndACancelledLoginClosesIt() {
        val a = launch(SSOActivity::class.java, Intent().putExtra("ACTION", "LOGIN"))
        val wv = a.view<WebView>(R.id.wv_sso)
        // MIXED_CONTENT_NEVER_ALLOW keeps a secure page from loading http subresources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, wv.settings.mixedContentMode)
        // the sign-in site answers a cancelled login with its state but no token
        val state = Uri.parse(signInOnThePage(a, "member-c")).getQueryParameter("state")
        // The cancelled callback carries the real state. The failure therefore comes from the
        // error and the missing token, not from a state mismatch.
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "ddab://login?state=$state&error=access_denied")
        idleUntil { a.isFinishing }
        assertEquals(a.getString(R.string.common_request_fail), toast())
        assertEquals("", App.app.loadData("LOGIN_KEY"))
    }

    @Test
    fun nonMemberLoginStillConfirmsAfterTheStartScreenIsRecreated() {
        // buildActivity keeps the controller, so the same screen can be recreated, as on rotation,
        // while the confirmation dialog is open.
        val c = Robolectric.buildActivity(InitActivity::class.java, Intent(app, InitActivity::class.java)).setup()
        loginButtonsShown(c.get()).view<View>(R.id.btn_nonmember_login).performClick()
        // turned while the confirmation is open
        c.recreate()
        try {
            val a = loginButtonsShown(c.get())
            a.view<View>(R.id.btn_nonmember_login).performClick()
            // the confirmation is the new screen's, not one left on the destroyed screen
            assertSame(a, (dialog()!!.context as ContextWrapper).baseContext)
            clickDialog(R.id.btn_type_two_second)
            assertEquals(TermsActivity::class.java.name, nextStarted(a).component!!.className)
        } finally {
            awaitAnswers()
            c.pause().stop().destroy()
        }
    }

    @Test
    fun signUpButtonOpensTheJoinPage() {
        val init = loginButtonsShown(launch(InitActivity::class.java))
        init.view<View>(R.id.btn_sso_join).performClick()
        val sso = follow(init, SSOActivity::class.java)
        // Join uses the same SSO screen but loads account/join instead of login.
        assertTrue(shadowOf(sso.view<WebView>(R.id.wv_sso)).lastLoadedUrl.startsWith(App.ssoHost + "account/join?"))
    }

    @Test
    fun nonMemberLoginConfirmsThenAlwaysShowsTerms() {
        val a = loginButtonsShown(launch(InitActivity::class.java))
        a.view<View>(R.id.btn_nonmember_login).performClick()
        // Confirming makes the user a non-member, type 102, and the terms screen follows.
        clickDialog(R.id.btn_type_two_second)
        val terms = nextStarted(a)
        assertEquals(TermsActivity::class.java.name, terms.component!!.className)
        assertEquals("102", terms.getStringExtra("USER_TYPE"))
        assertEquals("102", App.user.userType)
    }

    /** A non-member's terms screen with the two required boxes ticked. */
    private fun nonMemberTermsWithTheRequiredBoxes(): TermsActivity {
        // With termsAgree false the terms start unagreed, so the agreement stored afterwards comes
        // from this screen.
        loginNonMember(termsAgree = false)
        val a = launch(TermsActivity::class.java, Intent().putExtra("USER_TYPE", "102"))
        a.view<CheckBox>(R.id.cb_terms_agree_service_use).performClick()
        a.view<CheckBox>(R.id.cb_terms_agree_sensitive_info).performClick()
        return a
    }

    @Test
    fun nonMemberAcceptsTermsTheBackendKeepsThemAndMainOpens() {
        val a = nonMemberTermsWithTheRequiredBoxes()
        a.view<View>(R.id.btn_next).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(a).component!!.className)
        assertEquals("Y", App.app.loadData("LOGGED_IN"))
        val stored = storedUser()
        assertEquals("Y", stored["AppTermAgreeYN"])
        assertEquals("Y", stored["PersonalDataAgreeYN"])
        // Only the two required boxes were ticked, so the body-data consent is stored as N.
        assertEquals("N", stored["BodyDataAgreeYN"])
    }

    @Test
    fun aNonMembersMarketingConsentIsSent() {
        val a = nonMemberTermsWithTheRequiredBoxes()
        a.view<CheckBox>(R.id.cb_terms_agree_marketing_purpose).performClick()
        a.view<View>(R.id.btn_next).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(a).component!!.className)
        // Marketing consent is optional, but it is stored as Y when its box is ticked.
        assertEquals("Y", storedUser()["MarketingAgreeYN"])
    }

    @Test
    fun nextIsEnabledOnlyByTheRequiredBoxes() {
        loginNonMember(termsAgree = false)
        val non = launch(TermsActivity::class.java, Intent().putExtra("USER_TYPE", "102"))
        val next = non.view<View>(R.id.btn_next)
        // For a non-member, service_use and sensitive_info are the required pair: with service_use
        // and physical_info ticked, next stays off, and adding sensitive_info enables it.
        assertFalse(next.isEnabled)
        non.view<CheckBox>(R.id.cb_terms_agree_service_use).performClick()
        non.view<CheckBox>(R.id.cb_terms_agree_physical_info).performClick()
        assertFalse(next.isEnabled)
        non.view<CheckBox>(R.id.cb_terms_agree_sensitive_info).performClick()
        assertTrue(next.isEnabled)
        // Once these three boxes are ticked, agree_all shows checked. Clicking it then clears the
        // boxes, service_use included, and disables next.
        assertTrue(non.view<CheckBox>(R.id.cb_terms_agree_all).isChecked)
        non.view<CheckBox>(R.id.cb_terms_agree_all).performClick()
        assertFalse(next.isEnabled)
        assertFalse(non.view<CheckBox>(R.id.cb_terms_agree_service_use).isChecked)

        // a member needs the sensitive-information consent only
        val member = launch(TermsActivity::class.java, Intent().putExtra("USER_TYPE", "101"))
        // The member body appears only after a wait, and of its boxes only the
        // sensitive-information one gates next.
        idleUntil { member.view<View>(R.id.cl_terms_member_body).visibility == View.VISIBLE }
        assertFalse(member.view<View>(R.id.btn_next).isEnabled)
        member.view<CheckBox>(R.id.cb_terms_agree_sensitive_info_member).performClick()
        assertTrue(member.view<View>(R.id.btn_next).isEnabled)
    }
}
