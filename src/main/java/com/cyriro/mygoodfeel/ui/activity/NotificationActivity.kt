/*
 * Shows the signed-in user's push notifications as a paged list and routes a tapped notification
 * to the screen it points at. Each page comes from the server through RetrofitBuilder, keyed by a
 * paging string: "0" loads the first page, and reaching the bottom of the list asks for the page
 * after the last item's displayOrder. The activity's pushInfo list is shared by the adapter, the
 * paging check and the click handler, so positions the adapter reports index straight into it. A
 * tap first dispatches on messageType and messageCd, through MainActivity events, another activity
 * or the browser, and then marks the message read, which posts the server's unread count to
 * NotificationButton.badgeEvent.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityNotificationBinding
import com.cyriro.mygoodfeel.model.Notification
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.adapter.NotificationAdapter
import com.cyriro.mygoodfeel.ui.fragment.MenuFragmentDirections
import com.cyriro.mygoodfeel.ui.view.NotificationButton

class NotificationActivity : BaseActivity() {

    // 알림 리스트
    lateinit var adapter: NotificationAdapter
    /**
     * Holds every loaded item in display order. The first page replaces it, later pages append to
     * it, and the click handler reads items from it by adapter position.
     */
    var pushInfo: ArrayList<Notification.Push> = arrayListOf()
    // The paging key last asked for, so each page is requested once
    private var requestedPagingNo = "0"

    private lateinit var binding : ActivityNotificationBinding
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityNotificationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // 알림 리스트
        getNotification( "0")

        binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_setting_notification)

        // 알림 목록
        adapter = NotificationAdapter()

        binding.rvNotification.apply {
            layoutManager = LinearLayoutManager(this@NotificationActivity.context)
            adapter = this@NotificationActivity.adapter
            // canScrollVertically(1) is false once the list is at its bottom. Comparing against
            // requestedPagingNo stops repeated scroll events at the bottom from fetching the same
            // page again.
            setOnScrollChangeListener { v, _, _, _, _ ->
                if (!v.canScrollVertically(1) && pushInfo.isNotEmpty() && pushInfo.last().displayOrder != requestedPagingNo) {
                    // When the list cannot scroll further down, the next page is requested using
                    // the last loaded item's displayOrder as the paging key, once per key.
                    requestedPagingNo = pushInfo.last().displayOrder
                    getNotification(requestedPagingNo)
                }
            }
        }

        binding.btnClose.setOnClickListener { onBackPressed() }
    }

    /**
     * 알림
     * 1. 알림 리스트 호출
     * 2. 리스트 설정
     * 3. 화면 이동
     */
    private fun getNotification( pagingNo: String) {
        // The call and all three callbacks are set on the builder before executeWithProgress
        // starts the request.
        RetrofitBuilder().apply {
            setCall(
                create(RetrofitApi.ApiGetPushDataList::class.java)
                    .addParams(
                        App.app.encode(App.user.userNo),
                        pagingNo
                    )
            )

            // Runs per successful page. It parses the response, updates the list and then installs
            // the item click listener again.
            onSuccess {
                // Inside apply, an unqualified pushInfo is the parsed response's own list, because
                // the receiver's member shadows the activity property. The activity's list
                // therefore has to be reached through this@NotificationActivity.
                parse(it, Notification::class.java).apply {
                    // An empty page changes nothing, so the list and the empty-state view keep
                    // their current state.
                    if (pushInfo.isNotEmpty()) {
                        // "0" means the first page, so the list is replaced; any other key
                        // appends.
                        if (pagingNo != "0") {
                            this@NotificationActivity.pushInfo.addAll(pushInfo)

                            // The insert notification that follows starts at pagingNo.toInt(),
                            // which treats the key as the count of items already shown. For
                            // example, key "20" with 10 new items marks positions 20 to 29 as
                            // inserted. A key that is not numeric makes toInt throw.
                            this@NotificationActivity.adapter.submitList(this@NotificationActivity.pushInfo)

                            // 해당 개수만큼 삽입
                            this@NotificationActivity.adapter.notifyItemRangeInserted(
                                pagingNo.toInt(),
                                pushInfo.size
                            )
                        } else {
                            // 목록 새로 설정
                            this@NotificationActivity.pushInfo = pushInfo
                            this@NotificationActivity.adapter.submitList(this@NotificationActivity.pushInfo)
                            // A fresh first page can differ everywhere, so the whole list is
                            // redrawn.
                            this@NotificationActivity.adapter.notifyDataSetChanged()
                        }
                    }

                    // 알림이 1개 이상일 때
                    if (this@NotificationActivity.pushInfo.size > 0)
                        // 목록 빈화면 GONE
                        this@NotificationActivity.binding.llNotificationNone.visibility = View.GONE
                }
                // 아이템 클릭 이벤트
                this@NotificationActivity.adapter.setOnItemClickListener {position ->

                    this@NotificationActivity.pushInfo[position].let {
                        // 알림입력한 Activity로 이동
                        this@NotificationActivity.moveToScreen(it)

                        // 해당 알림 읽음
                        this@NotificationActivity.readNotification(it.messageSeq)
                    }
                }
            }
            // A server-side error shows the server's message. A failed request shows a generic
            // failure toast.
            onError{_, msg -> this@NotificationActivity.showSnackbar(msg)}
            onFailure {
                this@NotificationActivity.showToast(R.string.common_request_fail)
            }

            executeWithProgress(context)
        }
    }

    /**
     * 알림 읽음
     *
     * @param messageSeq
     */
    private fun readNotification(messageSeq: String) {
        // Marks one message as read on the server.
        RetrofitBuilder().apply {
            setCall(
                create(RetrofitApi.ApiSetPushDataRead::class.java)
                    .addParams(App.app.encode(App.user.userNo), messageSeq)
            )

            // The response's ReadCnt arrives as a string and is converted to an Int for the badge.
            // If the key is missing or holds a non-string value, the cast throws.
            onSuccess { (it["ReadCnt"] as String).apply {
                NotificationButton.badgeEvent.value = this.toInt()
            } }
            onError { _, msg -> this@NotificationActivity.showSnackbar(msg) }
            onFailure {this@NotificationActivity.showToast(R.string.common_request_fail)}

            // Runs without a progress indicator and after moveToScreen, so the read request goes
            // out while the navigation is already under way.
            execute()
        }
    }
    /**
     * 화면이동
     *
     * @param item
     */
    private fun moveToScreen(item: Notification.Push) = when (item.messageType) {

        /** 무조건 메시지열기 */
        "101" -> { }

        /** 앱내 이동 */
        "102" -> item.messageCd.let {
            // For calendar, posting the bottom-nav selection and finishing this activity returns
            // to MainActivity, which then shows the calendar tab.
            if(it == MOVEACTION.CALENDAR.code) {
                MainActivity.bnvMenuSelectEvent.value = R.id.navigation_calendar
                finish()
            }
            else if(it == MOVEACTION.EVENT.code) {
                // For event, MainActivity switches to the event content and updates the menu
                // check. Non-members are also asked to sign up.
                MainActivity.contentSwitchEvent.value = MenuFragmentDirections.actionNavigationMenuToEventContentsStoreFragment("event")
                MainActivity.bnvMenuCheckEvent.call()
                finish()

                if(App.user.userType == User.USER_TYPE_NONMEMBER) {
                    MainActivity.showSignUpDialogEvent.call()
                }
            }
            else if(it == MOVEACTION.NOTICE.code) {
                // The notice detail screen receives the target index as "boardNo".
                val intent = Intent().putExtras(bundleOf(
                    "boardNo" to item.targetIndexNo
                ))
                startActivity(NoticeDetailActivity::class.java, intent)
            }
            else if(it == MOVEACTION.STORE.code) {
                MainActivity.bnvMenuSelectEvent.value = R.id.navigation_store
                finish()
            }
            else if(it == MOVEACTION.SAMPLE.code) {
                // Non-members only get the sign-up dialog here and are not taken to the sample
                // screen.
                if(App.user.userType == User.USER_TYPE_NONMEMBER) {
                    MainActivity.showSignUpDialogEvent.call()
                }
                else{
                    val intent = Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(SampleDetailActivity::class.java, intent)
                }
            }
            else if(it == MOVEACTION.CONTENT.code) {
                // Opens the content detail with the target index passed as "contentsNo".
                startActivity(Intent(this, ContentsDetailActivity::class.java)
                    .putExtras(bundleOf(
                        "contentsNo" to item.targetIndexNo
                    ))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            else{}
        }

        /** 웹페이지 이동 */
        "103" -> item.messageCd.let{
            // For web messages with the event code, non-members are sent to the in-app event
            // screen along with the sign-up dialog. Members open the web page with an SSO token
            // added to the URL.
            if(it == MOVEACTION.EVENT.code) {
                if(App.user.userType == User.USER_TYPE_NONMEMBER) {
                    MainActivity.showSignUpDialogEvent.call()

                    MainActivity.contentSwitchEvent.value = MenuFragmentDirections.actionNavigationMenuToEventContentsStoreFragment("event")
                    MainActivity.bnvMenuCheckEvent.call()
                    finish()
                }
                else {
                    startActivity(
                        Intent(this, WebViewerActivity::class.java)
                            .putExtra("URL", App.app.makeUrlWithSsoToken(item.targetUrl))
                            .putExtra("TITLE", item.targetIndexInfo)
                    )
                }
            } else{
                // Every other web message opens targetUrl as given, with no token added.
                startActivity(
                    Intent(this, WebViewerActivity::class.java)
                        .putExtra("URL", item.targetUrl)
                        .putExtra("TITLE", item.targetIndexInfo)
                )
            }
        }
        /** 브라우저 실행 */
        "104" -> {
            // Message type 104 hands targetUrl to whatever app handles ACTION_VIEW, such as an
            // external browser. Any other message type does nothing.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(item.targetUrl))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        else -> {}
    }
}
