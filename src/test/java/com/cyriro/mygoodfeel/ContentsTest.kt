/*
 * Tests the Menu's contents and event pages, the contents detail screen and the store tab,
 * comparing what the UI shows or starts with the backend records for the same user. menuPage()
 * opens the main screen, taps a Menu button and returns that page's rv_board list, setting main
 * for later nextStarted(main) calls. detail() launches the detail screen for the first content of
 * the first category and waits for it to load, and storedDetail() reads the backend record again
 * after each action. Tests that act as a member pass a memberId built from System.nanoTime(), so
 * each run gets a new id.
 */
package com.cyriro.mygoodfeel

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.activity.ContentsDetailActivity
import com.cyriro.mygoodfeel.ui.activity.EventDetailActivity
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.adapter.ContentsAdapter
import com.cyriro.mygoodfeel.ui.fragment.CalendarFragment
import com.cyriro.mygoodfeel.ui.fragment.EventContentsStoreFragment
import com.cyriro.mygoodfeel.ui.fragment.MenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 20 to 23: contents list and detail, events, store. */
class ContentsTest : AppTest() {

    private lateinit var main: MainActivity

    /** Opens a Menu page (event / contents) as the user does, and returns its list. */
    private fun menuPage(button: Int): RecyclerView {
        main = openMain()
        return main.menuPage<EventContentsStoreFragment>(button).requireView().findViewById(R.id.rv_board)
    }

    /**
     * Reads the first category of the contents list for a given order, "101" by default.
     */
    private fun firstCategory(order: String = "101") =
        backendData("ApiGetContentInfo", userNo(), order).list("ContentInfo")[0]

    @Test
    fun contentsListShowsTheFirstCategoryAndOpensAContent() {
        loginNonMember()
        val rv = menuPage(R.id.ib_contents)
        val first = firstCategory().list("ContentList")[0]
        // The first row must show the first content of the first category.
        val row = rv.row(0)
        assertEquals(first["ContentTitle"], row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.findViewById<View>(R.id.iv_contents).performClick()
        val detail = nextStarted(main)
        assertEquals(ContentsDetailActivity::class.java.name, detail.component!!.className)
        // Tapping the image starts the detail screen with that content's number.
        assertEquals(first["ContentNo"], detail.getStringExtra("contentsNo"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageAfterTheLastDisplayOrder() {
        loginNonMember()
        val rv = menuPage(R.id.ib_contents)
        val category = firstCategory()
        val firstPage = category.list("ContentList")
        // Asks the backend for the page after the last DisplayOrder of the first page, which is
        // what the list must load next.
        val next = backendData("ApiGetContentList", userNo(), "101", category["CategoryCd"] as String,
            firstPage.last()["DisplayOrder"] as String).list("ContentInfo")[0].list("ContentList")
        assertTrue("the backend must hold a second page", next.isNotEmpty())
        // Reaches the last row of the first page before scrolling on.
        rv.row(firstPage.size - 1)
        // Two large scrolls take the list to its end, where the next page is requested.
        rv.scrollBy(0, 10_000)
        rv.scrollBy(0, 10_000)
        // Waits until the adapter holds both pages, then checks that the first new row shows the
        // first content of page two.
        idleUntil { idleFor(20); rv.adapter!!.itemCount == firstPage.size + next.size }
        assertEquals(next[0]["ContentTitle"], rv.row(firstPage.size).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun scrolledContentsRowsShowOnlyTheirOwnBadges() {
        loginNonMember()
        val rv = menuPage(R.id.ib_contents)
        // Drawables are compared by constant state, because each ImageView holds its own drawable
        // instance.
        val best = main.getDrawable(R.drawable.img_badge_best)!!.constantState
        val new = main.getDrawable(R.drawable.img_badge_new)!!.constantState
        // Maps a badge view to "best", "new" or "" when it shows neither.
        fun badge(v: ImageView) = when (v.drawable?.constantState) { best -> "best"; new -> "new"; else -> "" }
        val items = (rv.adapter as ContentsAdapter).currentList
        // down to the end of the list and back up, checking each row on screen at every step
        for (step in listOf(60, -60).flatMap { d -> List(40) { d } }) {
            rv.scrollBy(0, step)
            idleFor(20)
            awaitAnswers()
            for (i in 0 until rv.childCount) {
                val row = rv.getChildAt(i)
                // Looks up the item for the row through its adapter position, so a rebound row is
                // checked against its current item.
                val item = items[rv.getChildAdapterPosition(row)]
                // Expected badges keep the order best, then new, taking only those flagged "Y".
                val expected = listOf("best" to item.bestYN, "new" to item.newYN).filter { it.second == "Y" }.map { it.first }
                // Padding with two empty strings and keeping two gives, for example, ["new", ""]
                // when only new is flagged and ["", ""] when neither is; the content title is the
                // failure message.
                assertEquals(item.contentTitle, (expected + "" + "").take(2),
                    listOf(badge(row.findViewById(R.id.iv_badge_first)), badge(row.findViewById(R.id.iv_badge_second))))
            }
        }
    }

    private fun detail(): ContentsDetailActivity {
        val no = firstCategory().list("ContentList")[0]["ContentNo"] as String
        val a = launch(ContentsDetailActivity::class.java, Intent().putExtra("contentsNo", no))
        // A non-empty like count shows that the detail has finished loading.
        idleUntil { a.findViewById<TextView>(R.id.tv_like_count).text.isNotEmpty() }
        return a
    }

    /**
     * Reads the backend record for the content number the activity was started with.
     */
    private fun storedDetail(a: ContentsDetailActivity) = backendData("ApiGetContentDetail", userNo(), a.args.contentsNo!!)

    @Test
    fun aMemberLikesAndCommentsOnAContent() {
        loginNonMember(memberId = "member-" + System.nanoTime())
        val a = detail()
        val likes = a.view<TextView>(R.id.tv_like_count).text.toString().toInt()
        a.view<View>(R.id.ll_like).performClick()
        // A like adds exactly one to the shown count and is stored as LikeYN "Y".
        idleUntil { a.view<TextView>(R.id.tv_like_count).text.toString() == "${likes + 1}" }
        assertEquals("Y", storedDetail(a)["LikeYN"])
        a.view<EditText>(R.id.et_reply).setText("good read")
        a.view<View>(R.id.btn_register_reply).performClick()
        // The reply field is cleared once the comment has been sent; the comment must then be in
        // the stored list.
        idleUntil { a.view<EditText>(R.id.et_reply).text.isEmpty() }
        assertTrue(storedDetail(a).list("CommentList").any { it["CommentMsg"] == "good read" })
    }

    @Test
    fun sharingWithoutKakaoTalkOpensTheWebSharer() {
        loginNonMember()
        val a = detail()
        a.view<View>(R.id.ib_share).performClick()
        val sharer = nextStarted(a)
        // Sharing starts a VIEW intent to the web sharer host, whose validation_params contain the
        // content title.
        assertEquals(Intent.ACTION_VIEW, sharer.action)
        assertEquals("sharer.kakao.com", sharer.data!!.host)
        assertTrue(sharer.data!!.getQueryParameter("validation_params")!!.contains(storedDetail(a)["ContentTitle"] as String))
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        loginNonMember(memberId = "member-" + System.nanoTime())
        val a = detail()
        val before = storedDetail(a).list("CommentList").size
        a.view<View>(R.id.btn_register_reply).performClick()
        // Idles and then runs one more wait so that any send triggered by the empty click has had
        // time to reach the backend.
        idleFor(500)
        idleUntil { true }
        assertEquals(before, storedDetail(a).list("CommentList").size)
    }

    @Test
    fun aMemberOpensAnEventAndANonMemberIsAskedToSignUp() {
        loginNonMember(memberId = "member-" + System.nanoTime())
        val events = backendData("ApiGetEventList", userNo()).list("EventInfoAll")[0].list("EventInfo")
        // Index of the first event whose move type is "101", which opens the event detail screen.
        val index = events.indexOfFirst { it["EventMoveType"] == "101" }
        val rv = menuPage(R.id.ib_event)
        rv.row(index).findViewById<View>(R.id.iv_contents).performClick()
        val detail = nextStarted(main)
        assertEquals("com.cyriro.mygoodfeel.ui.activity.EventDetailActivity", detail.component!!.className)
        assertEquals(events[index]["EventNo"], detail.getStringExtra("eventNo"))

        // an event of move type 102 opens its page in the web viewer with the sign-in token once
        App.app.saveData("ID_TOKEN", "token-1")
        val web = events.indexOfFirst { it["EventMoveType"] == "102" }
        rv.row(web).findViewById<View>(R.id.iv_contents).performClick()
        val url = nextStarted(main).getStringExtra("URL")!!
        // The token is appended as is to the event's MoveUrl.
        assertEquals(events[web]["MoveUrl"] as String + "token-1", url)
        // The parsed URL must hold exactly one id_token value.
        assertEquals(listOf("token-1"), android.net.Uri.parse(url).getQueryParameters("id_token"))

        // With user type "102" the same event asks the user to sign up instead of opening.
        App.user.userType = "102"
        rv.row(index).findViewById<View>(R.id.iv_contents).performClick()
        assertEquals(main.getString(R.string.sign_up_dialog_message), dialogMessage())
    }

    @Test
    fun anEventPageTakesNoPlainSubresources() {
        loginNonMember(memberId = "member-" + System.nanoTime())
        val event = backendData("ApiGetEventList", userNo()).list("EventInfoAll")[0].list("EventInfo")
            .first { it["EventMoveType"] == "102" }
        App.app.saveData("ID_TOKEN", "token-1")
        // Launches the event screen directly for a move-type "102" event.
        val a = launch(EventDetailActivity::class.java,
            Intent().putExtra("eventNo", event["EventNo"] as String).putExtra("moveType", "102"))
        val wv = a.view<WebView>(R.id.wv_event)
        // Waits until the web view has loaded the URL ending with the token, and then checks that
        // mixed content is never allowed.
        idleUntil { shadowOf(wv).lastLoadedUrl?.endsWith("token-1") == true }
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, wv.settings.mixedContentMode)
    }

    @Test
    fun aPushThatLeavesTheEventListBeforeItsAnswerOpensTheCalendar() {
        loginNonMember()
        main = openMain()
        val menu = main.tab<MenuFragment>(R.id.navigation_menu)
        // a calendar push tapped while the event list loads
        assertTrue(pushWhileLoading(main, BaseActivity.MOVEACTION.CALENDAR.code) {
            menu.requireView().findViewById<View>(R.id.ib_event).performClick()
        } is CalendarFragment)
    }

    @Test
    fun storeItemOpensItsPageInTheBrowser() {
        loginNonMember()
        main = openMain()
        val store = main.tab<EventContentsStoreFragment>(R.id.navigation_store)
        val goods = backendData("ApiGetAppStoreInfo", userNo()).list("StoreInfo")
        val rv = store.requireView().findViewById<RecyclerView>(R.id.rv_board)
        val row = rv.row(0)
        (row.findViewById<View>(R.id.ib_store_single_image) ?: row.findViewById(R.id.ib_store_image)).performClick()
        val browser = nextStarted(main)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Tapping it opens the item's TarGetUrl in the browser.
        assertEquals(goods[0]["TarGetUrl"], browser.dataString)
    }
}
