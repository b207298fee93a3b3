/*
 * Opens the notice list through the main screen's menu and the notification inbox directly, then
 * compares what they show and start with pages fetched from the backend. Both lists page by
 * DisplayOrder: the key "0" returns the first page, and the last row's DisplayOrder returns the
 * next. noticePage and unread both follow this scheme. unread walks push pages until an empty one
 * to count every unread push, so the count can be compared before and after a tap and with the
 * badge value.
 */
package com.cyriro.mygoodfeel

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.activity.NoticeDetailActivity
import com.cyriro.mygoodfeel.ui.activity.NotificationActivity
import com.cyriro.mygoodfeel.ui.fragment.NoticeFragment
import com.cyriro.mygoodfeel.ui.view.NotificationButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 26 and 27: notices and the notification inbox. */
class NoticeNotificationTest : AppTest() {

    /**
     * lateinit: set by notices, and kept so tests can check the activities it starts.
     */
    private lateinit var main: MainActivity

    private fun notices(): RecyclerView {
        main = openMain()
        return main.menuPage<NoticeFragment>(R.id.ib_notice).requireView().findViewById(R.id.rv_notice)
    }

    private fun noticePage(paging: String) = backendData("ApiGetNoticeList", userNo(), paging).list("BoardInfo")

    @Test
    fun aNoticeOpensWithItsTextAndIsMarkedRead() {
        loginNonMember()
        val rv = notices()
        // The backend's first notice gives the title the detail screen must show.
        val first = noticePage("0")[0]
        rv.row(0).findViewById<View>(R.id.cl_parent).performClick()
        val detail = follow(main, NoticeDetailActivity::class.java)
        idleUntil { detail.findViewById<TextView>(R.id.tv_title)?.text?.toString() == first["BoardTitle"] }
        // Opening the notice must mark it read on the backend, so the first page is fetched again
        // until its ReadYN turns Y.
        idleUntil { noticePage("0")[0]["ReadYN"] == "Y" }
    }

    @Test
    fun noticeListPagesByTheLastDisplayOrder() {
        loginNonMember()
        val rv = notices()
        val page1 = noticePage("0")
        // The second page is requested with the DisplayOrder of page one's last row.
        val page2 = noticePage(page1.last()["DisplayOrder"] as String)
        assertTrue("the backend must hold a second page", page2.isNotEmpty())
        rv.row(page1.size - 1)
        rv.scrollBy(0, 10_000)
        // idleFor(20) runs inside the condition before each check; the wait ends when the adapter
        // holds both pages, e.g. 10 + 10 = 20 rows.
        idleUntil { idleFor(20); rv.adapter!!.itemCount == page1.size + page2.size }
        rv.row(page1.size).findViewById<View>(R.id.cl_parent).performClick()
        // The first row after page one must open page two's first notice, passed as the boardNo
        // extra.
        assertEquals(page2[0]["BoardNo"], nextStarted(main).getStringExtra("boardNo"))
    }

    private fun unread(): Int {
        // Starts from key "0" and stops at the first empty page.
        var page = backendData("ApiGetPushDataList", userNo(), "0").list("PushInfo")
        var count = 0
        while (page.isNotEmpty()) {
            // A row counts as unread unless ReadYN is exactly Y, so a missing flag counts too.
            count += page.count { it["ReadYN"] != "Y" }
            page = backendData("ApiGetPushDataList", userNo(), page.last()["DisplayOrder"] as String).list("PushInfo")
        }
        return count
    }

    @Test
    fun tappingANotificationMarksItReadAndOpensItsTarget() {
        loginNonMember()
        val pushes = backendData("ApiGetPushDataList", userNo(), "0").list("PushInfo")
        // The first push of type 102 with code 103, the pair this test expects to open a notice.
        val index = pushes.indexOfFirst { it["MessageType"] == "102" && it["MessageCd"] == "103" }
        val a = launch(NotificationActivity::class.java)
        val rv = a.view<RecyclerView>(R.id.rv_notification)
        val before = unread()
        // Cleared first so the wait below can only pass on a value set after the tap.
        NotificationButton.badgeEvent.value = null
        rv.row(index).findViewById<View>(R.id.cl_parent).performClick()
        val notice = nextStarted(a)
        assertEquals(NoticeDetailActivity::class.java.name, notice.component!!.className)
        assertEquals(pushes[index]["TargetIndexNo"], notice.getStringExtra("boardNo"))
        // Checked by index on the first page, which assumes the tap does not reorder that page.
        idleUntil { backendData("ApiGetPushDataList", userNo(), "0").list("PushInfo")[index]["ReadYN"] == "Y" }
        idleUntil { NotificationButton.badgeEvent.value != null }
        // Exactly one fewer unread push, and the badge must show that new count.
        assertEquals(before - 1, unread())
        assertEquals(unread(), NotificationButton.badgeEvent.value)
    }
}
