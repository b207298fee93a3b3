/*
 * Shows one of three boards, events, contents or the store, picked by the TYPEDESTINATION
 * navigation argument, and fills it from the server through RetrofitBuilder requests.
 * onViewCreated styles the header, builds the adapters and wires the click and scroll listeners
 * for the picked type, then starts the first request. The request callbacks keep the parsed
 * answers in fields such as event, contentsInfo, currentEventList, currentContentsList and
 * storeList, which the listeners read later. For events and contents, a horizontal submenu
 * switches category through tabPosition, and reaching the bottom of the board fetches the next
 * page and appends it to the current list.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentEventContentsStoreBinding
import com.cyriro.mygoodfeel.model.ContentsInfo
import com.cyriro.mygoodfeel.model.Event
import com.cyriro.mygoodfeel.model.StoreListResult
import com.cyriro.mygoodfeel.model.SubMenu
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.activity.ContentsDetailActivity
import com.cyriro.mygoodfeel.ui.activity.WebViewerActivity
import com.cyriro.mygoodfeel.ui.adapter.ContentsAdapter
import com.cyriro.mygoodfeel.ui.adapter.EventAdapter
import com.cyriro.mygoodfeel.ui.adapter.RollingBannerAdapter
import com.cyriro.mygoodfeel.ui.adapter.StoreAdapter
import com.cyriro.mygoodfeel.ui.adapter.SubmenuAdapter

/**
 * Must be opened with an argument equal to one of the TYPE_ constants; any other value matches no
 * branch in onViewCreated, so no board is set up.
 */
class EventContentsStoreFragment : BaseFragment() {

    /**
     * Throws while _binding is null, so it is only usable between onCreateView and onDestroyView.
     */
    val binding: FragmentEventContentsStoreBinding
        get() = _binding!!

    /**
     * Safe Args accessor for the navigation arguments; TYPEDESTINATION picks the branch in
     * onViewCreated.
     */
    val args by navArgs<EventContentsStoreFragmentArgs>()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view tree while
     * the view is gone.
     */
    private var _binding: FragmentEventContentsStoreBinding? = null

    /**
     * Only the adapters of the chosen type are created in onViewCreated; reading another one, such
     * as storeAdapter on the event screen, throws UninitializedPropertyAccessException.
     */
    lateinit var submenuAdapter: SubmenuAdapter
    lateinit var eventAdapter: EventAdapter
    lateinit var contentsAdapter: ContentsAdapter
    lateinit var storeAdapter: StoreAdapter

    /**
     * Whole parsed answers of the first request; the submenu and scroll listeners index into them
     * with tabPosition and assert non-null, so those listeners must not fire before the first
     * answer arrives.
     */
    var event: Event? = null
    var contentsInfo: ContentsInfo? = null

    /**
     * Lists currently on the board; click listeners index into them with the adapter position and
     * paging appends to them, so they must stay in step with what the adapter shows.
     */
    lateinit var currentEventList: ArrayList<Event.EventInfo>
    lateinit var currentContentsList: ArrayList<ContentsInfo.ContentsAll.Contents>
    lateinit var storeList: ArrayList<StoreListResult.Store>

    /**
     * Every request sends this value, so none may be built before onViewCreated sets it.
     */
    lateinit var userNo: String

    /**
     * Index of the selected submenu tab into eventInfoAll or contentInfo; it starts at 0, the
     * first category, and picks the category for reloads and paging.
     */
    var tabPosition = 0

    /**
     * Order codes sent with the contents requests: the date button switches between orderDateDown
     * and orderDateUp, and the recommend button sets orderRecommend.
     */
    val orderDateDown = "101"
    val orderDateUp = "102"
    val orderRecommend = "103"

    /**
     * The first contents request uses this starting value, and paging always reuses the order in
     * effect at that moment.
     */
    var currentOrderType = orderDateDown

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEventContentsStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any request is built, because every get method sends userNo.
        userNo = App.app.encode(App.user.userNo)
        binding.run {

            // Each branch sets pageId, the header colours, the titles and which of rvSubmenu,
            // bannerEvent, llFilter or tvStoreSubtitle are shown, then builds that type's adapter
            // and loads it.
            when (args.TYPEDESTINATION) {
                TYPE_EVENT -> {
                    pageId = App.AppCenterPage.EVENT.pageId

                    clParallaxHeader.setBackgroundColor(Color.parseColor("#9e87e4"))
                    clPinHeader.setBackgroundColor(Color.parseColor("#8c73d8"))

                    setStatusBarColor("#8c73d8")

                    tvTitle.text = getString(R.string.menu_event_title)
                    tvSubtitle.text = getString(R.string.menu_event_subtitle)
                    rvSubmenu.isVisible = true
                    bannerEvent.isVisible = true

                    submenuAdapter = SubmenuAdapter()

                    rvSubmenu.layoutManager = LinearLayoutManager(context_, LinearLayoutManager.HORIZONTAL, false)
                    rvSubmenu.adapter = submenuAdapter
                    // Switching tab shows that category's list from the cached event answer
                    // without a new request; tabPosition is kept so paging asks for the same
                    // category.
                    submenuAdapter.setOnItemClickEvent { pos ->
                        tabPosition = pos
                        currentEventList = event!!.eventInfoAll[pos].eventInfo
                        eventAdapter.submitList(currentEventList)
                        eventAdapter.notifyDataSetChanged()
                    }

                    eventAdapter = EventAdapter()
                    rvBoard.layoutManager = LinearLayoutManager(context_)
                    rvBoard.adapter = eventAdapter
                    eventAdapter.setOnItemClickListener { pos ->
                        val selectedItem = currentEventList[pos]

                        // user type "102" has to sign up before opening an event
                        if (App.user.userType != User.USER_TYPE_NONMEMBER) {

                            // Reached only for members; the click is recorded before any
                            // navigation.
                            App.app.doEventClickAction(selectedItem.eventNo)

                            // "101" navigates to the event detail screen with the event number and
                            // move type, "102" opens moveUrl with an SSO token in
                            // WebViewerActivity, and "103" hands the same URL to another app
                            // through ACTION_VIEW; any other value does nothing after the click is
                            // recorded.
                            when (selectedItem.eventMoveType) {
                                "101" -> switchContent(
                                    EventContentsStoreFragmentDirections.actionEventContentsStoreFragmentToEventDetailActivity(
                                        selectedItem.eventNo, selectedItem.eventMoveType
                                    )
                                )
                                "102" -> startActivity(
                                    Intent(context_, WebViewerActivity::class.java)
                                        .putExtra("URL", App.app.makeUrlWithSsoToken(selectedItem.moveUrl))
                                        .putExtra("TITLE", selectedItem.eventTitle)
                                )
                                "103" -> {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(App.app.makeUrlWithSsoToken(selectedItem.moveUrl)))
                                    startActivity(intent)
                                }
                            }
                        } else {
                            App.app.showSignUpDialog(context_)
                        }
                    }
                    // Whenever the board cannot scroll further down, the next page of the current
                    // tab is requested with the last item's displayOrder as the cursor; for
                    // example, with 20 items the cursor is item 19's displayOrder.
                    rvBoard.setOnScrollChangeListener { _, _, _, _, _ ->
                        if (!rvBoard.canScrollVertically(1)) { //1 for down
                            val pos = currentEventList.lastIndex
                            // An empty list has lastIndex -1, so there is no cursor and no page is
                            // requested.
                            if (pos >= 0) {
                                getEventListPaging(event!!.eventInfoAll[tabPosition].categoryCd, currentEventList[pos].displayOrder)
                            }
                        }
                    }
                    // Loads the categories, the first tab's list and the banner; event stays null
                    // until this answer arrives.
                    getEventList()
                }
                TYPE_CONTENTS -> {

                    pageId = App.AppCenterPage.CONTENT.pageId

                    clParallaxHeader.setBackgroundColor(Color.parseColor("#56c0a8"))
                    clPinHeader.setBackgroundColor(Color.parseColor("#2eae93"))
                    setStatusBarColor("#2eae93")

                    tvTitle.text = getString(R.string.menu_contents_title)
                    tvSubtitle.text = getString(R.string.menu_contents_subtitle)
                    rvSubmenu.isVisible = true
                    llFilter.isVisible = true

                    // Only the recommend button starts selected; after that, the date button's
                    // isActivated flag tracks the date direction.
                    tvOrderRecommend.isSelected = true

                    // Each tap flips isActivated, and activated asks for orderDateUp; so the first
                    // tap requests orderDateUp and the next one orderDateDown, and after recommend
                    // has set it activated, the next date tap requests orderDateDown.
                    tvOrderDate.setOnClickListener {
                        tvOrderDate.isSelected = false
                        tvOrderDate.isActivated = tvOrderDate.isActivated.not()
                        tvOrderRecommend.isSelected = true

                        currentOrderType = if (tvOrderDate.isActivated) {
                            orderDateUp
                        } else {
                            orderDateDown
                        }

                        // isFirst false reloads the lists in the new order but keeps the submenu
                        // already on screen.
                        getContentsInfo(currentOrderType, false)
                    }

                    tvOrderRecommend.setOnClickListener {
                        tvOrderDate.isSelected = true
                        tvOrderDate.isActivated = true
                        tvOrderRecommend.isSelected = false

                        currentOrderType = orderRecommend

                        getContentsInfo(currentOrderType, false)
                    }

                    submenuAdapter = SubmenuAdapter()

                    rvSubmenu.layoutManager = LinearLayoutManager(context_, LinearLayoutManager.HORIZONTAL, false)
                    rvSubmenu.adapter = submenuAdapter
                    submenuAdapter.setOnItemClickEvent { pos ->
                        tabPosition = pos
                        currentContentsList = contentsInfo!!.contentInfo[pos].contentList
                        contentsAdapter.submitList(currentContentsList)
                        contentsAdapter.notifyDataSetChanged()
                    }

                    contentsAdapter = ContentsAdapter()

                    val layoutManager = LinearLayoutManager(context_)

                    rvBoard.layoutManager = layoutManager
                    rvBoard.adapter = contentsAdapter

                    // Position of the last opened item, shared by the click and like callbacks
                    // below; it exists only inside this onViewCreated call.
                    var currentPosition = 0

                    contentsAdapter.setOnContentsClickListener { pos ->
                        currentPosition = pos

                        switchContent(EventContentsStoreFragmentDirections.actionEventContentsStoreFragmentToContentsDetailActivity(currentContentsList[pos].contentNo))
                    }

                    // Each like value from ContentsDetailActivity is written as text into the item
                    // last opened here, and only that row is redrawn; the observation is bound to
                    // viewLifecycleOwner rather than to the fragment.
                    ContentsDetailActivity.likeEvent.observe(viewLifecycleOwner) { delta ->
                        currentContentsList[currentPosition].likeCnt = delta.toString()
                        contentsAdapter.submitList(currentContentsList)
                        contentsAdapter.notifyItemChanged(currentPosition)
                    }

                    // First load, with the default isFirst true, so the submenu is built as well.
                    getContentsInfo(currentOrderType)

                    rvBoard.setOnScrollChangeListener { _, _, _, _, _ ->
                        if (!rvBoard.canScrollVertically(1)) { //1 for down
                            val pos = currentContentsList.lastIndex
                            if (pos >= 0) {
                                // Paging sends the current order, the tab's categoryCd and the
                                // last displayOrder, so the next page continues in the same order
                                // and category.
                                getContentsList(currentOrderType, contentsInfo!!.contentInfo[tabPosition].categoryCd, currentContentsList[pos].displayOrder)
                            }
                        }
                    }
                }
                TYPE_STORE -> {

                    pageId = App.AppCenterPage.STORE.pageId

                    clParallaxHeader.setBackgroundColor(Color.parseColor("#7184e2"))
                    clPinHeader.setBackgroundColor(Color.parseColor("#667add"))
                    setStatusBarColor("#667add")

                    tvTitle.text = getString(R.string.menu_store_title)
                    tvSubtitle.text = getString(R.string.menu_store_subtitle)

                    tvStoreSubtitle.isVisible = true

                    storeAdapter = StoreAdapter()

                    rvBoard.layoutManager = LinearLayoutManager(context_)
                    rvBoard.adapter = storeAdapter
                    // Records the click with goodsNo, then opens tarGetUrl outside the app through
                    // ACTION_VIEW; storeList is set only by getStoreInfo, the same source the
                    // adapter was given.
                    storeAdapter.setOnItemClickListener { pos ->
                        storeList[pos].let { storeItem ->
                            App.app.doStoreClickAction(storeItem.goodsNo)
                            Intent(Intent.ACTION_VIEW, Uri.parse(storeItem.tarGetUrl)).run {
                                startActivity(this)
                            }
                        }

                    }

                    getStoreInfo()
                }
            }

        }

        // Reports the pageId set by the branch above, once for each view creation.
        App.app.doPageClickAction(pageId)

        // Added outside the branches, so all three boards use ContentsDecoration; each view
        // creation has a fresh binding, so decorations do not stack up.
        binding.rvBoard.addItemDecoration(ContentsAdapter.ContentsDecoration())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws, while callbacks that use _binding?. skip the view.
        _binding = null
    }

    /**
     * Fetches every content category with its first list for orderType. The default isFirst true
     * also rebuilds the submenu. The shown list comes from tabPosition, so a reorder keeps the
     * same tab; for example, on tab 2, tapping recommend requests orderRecommend and shows
     * contentInfo[2]'s list.
     */
    fun getContentsInfo(orderType: String, isFirst: Boolean = true) {
        RetrofitBuilder().run {
            create(RetrofitApi.ApiGetContentInfo::class.java).run {
                setCall(addParams(userNo, orderType))
                onSuccess {
                    // Replaces the cached answer, so later tab switches read the newly ordered
                    // lists.
                    contentsInfo = parse(it, ContentsInfo::class.java)
                    val submenuList = ArrayList<SubMenu>()
                    contentsInfo!!.contentInfo.forEach {
                        SubMenu().apply {
                            setCategoryCd(it.categoryCd)
                            setCategoryNm(it.categoryNm)
                        }.run {
                            submenuList.add(this)
                        }
                    }
                    if (isFirst) {
                        submenuAdapter.submitList(submenuList)
                    }

                    currentContentsList = contentsInfo!!.contentInfo[tabPosition].contentList
                    contentsAdapter.submitList(currentContentsList)
                }
                // onError passes the message on to a snackbar, and onFailure shows the common
                // request-fail text as a toast; the other get methods handle these the same way.
                onError { _, msg -> showSnackbar(msg) }
                onFailure { showToast(resId = R.string.common_request_fail) }
                executeWithProgress(context_)
            }
        }
    }

    /**
     * Requests the page after pagingNo for one category and order. The answer has the ContentsInfo
     * shape, and only its first entry, contentInfo[0], is read and appended.
     */
    fun getContentsList(orderType: String, categoryCd: String, pagingNo: String) {
        RetrofitBuilder().run {
            create(RetrofitApi.ApiGetContentList::class.java).run {
                setCall(addParams(userNo, orderType, categoryCd, pagingNo))
                onSuccess {
                    parse(it, ContentsInfo::class.java).run {
                        // When contentList is null, nothing is appended and the board stays as it
                        // is.
                        if (contentInfo[0].contentList != null) {
                            currentContentsList.addAll(contentInfo[0].contentList)
                            contentsAdapter.submitList(currentContentsList)
                            // The new items start where the list ended before this page, whatever
                            // the displayOrder cursor reads. The same holds in getEventListPaging.
                            contentsAdapter.notifyItemRangeInserted(currentContentsList.size - contentInfo[0].contentList.size, contentInfo[0].contentList.size)
                        }
                    }
                }
                onError { _, msg -> showSnackbar(msg) }
                onFailure { showToast(resId = R.string.common_request_fail) }
                executeWithProgress(context_)
            }
        }
    }

    /**
     * One answer carries the whole event screen: the categories for the submenu, the list for the
     * tab at tabPosition and the banner data.
     */
    fun getEventList() {
        RetrofitBuilder().run {
            create(RetrofitApi.ApiGetEventList::class.java).run {
                setCall(addParams(userNo))
                onSuccess {
                    event = parse(it, Event::class.java)

                    val submenuList = arrayListOf<SubMenu>()
                    event!!.run {
                        eventInfoAll.forEach {
                            SubMenu().apply {
                                setCategoryCd(it.categoryCd)
                                setCategoryNm(it.categoryNm)
                            }.run {
                                submenuList.add(this)
                            }
                        }
                    }
                    // Unlike getContentsInfo, the submenu is always resubmitted here, since only
                    // onViewCreated calls this method.
                    submenuAdapter.submitList(submenuList)

                    currentEventList = event!!.eventInfoAll[tabPosition].eventInfo
                    eventAdapter.submitList(currentEventList)

                    // An answer that arrives after the view is gone has no banner to fill.
                    _binding?.bannerEvent?.run {
                        // The banner adapter gets the view's context and the EVENT pageId, and its
                        // observer follows viewLifecycleOwner.
                        adapter = RollingBannerAdapter(context, event?.banner, App.AppCenterPage.EVENT.pageId)
                        addBannerLifecycleObserver(viewLifecycleOwner)
                    }
                }
                onError { _, msg -> showSnackbar(msg) }
                onFailure { showToast(resId = R.string.common_request_fail) }
                executeWithProgress(context_)
            }
        }
    }

    /**
     * Parameters go in the order categoryCd, userNo, pagingNo, which differs from the order in
     * getContentsList.
     */
    fun getEventListPaging(categoryCd: String, pagingNo: String) {
        RetrofitBuilder().run {
            create(RetrofitApi.ApiGetEventListPaging::class.java).run {
                setCall(addParams(categoryCd, userNo, pagingNo))
                onSuccess {
                    // The answer parses as a single category entry, so eventInfo is read directly.
                    parse(it, Event.EventInfoAllItem::class.java).run {
                        if (eventInfo != null) {
                            currentEventList.addAll(eventInfo)
                            eventAdapter.submitList(currentEventList)
                            // For example, 20 items plus a page of 10 gives a size of 30, so rows
                            // 20 to 29 are announced as inserted.
                            eventAdapter.notifyItemRangeInserted(currentEventList.size - eventInfo.size, eventInfo.size)
                        }
                    }
                }
                onError { _, msg -> showSnackbar(msg) }
                onFailure { showToast(resId = R.string.common_request_fail) }
                executeWithProgress(context_)
            }
        }
    }

    /**
     * Loads the single store list; this type has no tabs and no paging.
     */
    fun getStoreInfo() {
        RetrofitBuilder().run {
            create(RetrofitApi.ApiGetAppStoreInfo::class.java).run {
                setCall(addParams(userNo))
                onSuccess {
                    parse(it, StoreListResult::class.java).run {
                        // The adapter gets this same list, so click positions index straight into
                        // storeList.
                        storeList = storeInfo
                        storeAdapter.submitList(storeList)
                    }
                }
                onError { _, msg -> showSnackbar(msg) }
                onFailure { showToast(resId = R.string.common_request_fail) }
                executeWithProgress(context_)
            }
        }
    }

    /**
     * Values compared with args.TYPEDESTINATION to pick the screen type.
     */
    companion object {
        const val TYPE_EVENT = "event"
        const val TYPE_CONTENTS = "contents"
        const val TYPE_STORE = "store"
    }
}
