/*
 * Builds the home tab in two chained requests: the user's app settings come first, and only after
 * the shake flag is stored are the home data fetched and bound into the view. getSetting calls
 * getHomeInfo from its success callback, and getHomeInfo hands the parsed Home to initUI. In both
 * requests an error answer shows its message in a snackbar and a failed request shows a toast.
 * initUI fills the shake speech bubble, the top event banner with its page counter, the status
 * card, a second banner and a tabbed content carousel keyed by category code. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.MarginPageTransformer
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.App.AppCenterPage
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentHomeBinding
import com.cyriro.mygoodfeel.model.ContentsInfo.ContentsAll.Contents
import com.cyriro.mygoodfeel.model.Home
import com.cyriro.mygoodfeel.model.SettingResult
import com.cyriro.mygoodfeel.module.RetrofitApi.ApiGetHomeInfo
import com.cyriro.mygoodfeel.module.RetrofitApi.ApiGetUserAppConfig
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.adapter.ContentsAdapter
import com.cyriro.mygoodfeel.ui.adapter.RollingBannerAdapter
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.youth.banner.listener.OnPageChangeListener
import java.util.Date

class HomeFragment : BaseFragment() {

    companion object {
        /**
         * Number of days that must separate the saved close date from today before the shake
         * speech bubble may appear again.
         */
        const val SHAKE_GUIDE_INVISIBLE_PERIOD = 14
    }

    /**
     * Cleared in onDestroyView; the binding getter throws while this is null, so code that can run
     * after the view is gone must check this field instead.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page id is set before doPageClickAction so the home page's id is the one passed to
        // it.
        pageId = AppCenterPage.HOME.pageId
        App.app.doPageClickAction(pageId)

        activity?.window?.apply {
            // Lets the layout draw behind the status bar with dark status icons, and the
            // transparent status bar color lets the home content show through.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = Color.TRANSPARENT
        }

        // Starts the request chain; the home data are loaded only from this call's success
        // callback.
        getSetting()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun getSetting() {
        RetrofitBuilder().run {
            // The user number is passed through App.app.encode before it is sent as the only
            // parameter.
            setCall(create(ApiGetUserAppConfig::class.java).addParams(App.app.encode(App.user.userNo)))
            onSuccess {
                val settingResult = parse(it, SettingResult::class.java)

                // 1. SHAKE 설정값 기억
                App.SettingType.ShakeYN.value = settingResult.shakeYN

                // The home request starts only after ShakeYN is stored, because initUI reads it
                // for the speech bubble. If the settings call fails, its message is shown and the
                // home screen is not loaded.
                getHomeInfo()
            }
            // An error answer ends the chain here, so getHomeInfo is not called.
            onError { _, msg -> showSnackbar(msg) }
            onFailure { showToast(R.string.common_request_fail) }
            executeWithProgress(context_)
        }
    }

    fun getHomeInfo() {
        RetrofitBuilder().run {
            // Sends the encoded user number, the user status and today's date formatted with
            // App.FORMATTED_DATE.
            setCall(create(ApiGetHomeInfo::class.java).addParams(
                    App.app.encode(App.user.userNo),
                    App.user.userStatus,
                    App.FORMATTED_DATE.format(Date())
            ))

            onSuccess {
                val home = parse(it, Home::class.java)

                // initUI runs only on a successful answer; errors and failures leave the home
                // views unfilled.
                initUI(home)
            }
            onError { _, msg ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(context_)
        }
    }

    fun initUI(home: Home) {
        val homeTopDatas = home.homeTopDatas
        val statusData = home.statusData

        // banner
        val banner = home.banner
        val contentInfos = home.contentInfos

        // An answer that arrives after the view is gone is dropped.
        _binding?.apply {
            //-----------------------------------------
            // 0. SHAKE speech bubble
            //-----------------------------------------
            val homeShakeGuideCloseDate = (App.app.loadData("HOME_SHAKE_GUIDE_CLOSE_DATE").let { if (it.isNotEmpty()) it else "1990-01-01" })

            // The bubble shows only when the date difference is at least
            // SHAKE_GUIDE_INVISIBLE_PERIOD and ShakeYN is "Y"; with no saved close date the
            // 1990-01-01 fallback is used, so a user who never closed it is measured from that
            // early date.
            if(Utils.getDateDifference(homeShakeGuideCloseDate, App.FORMATTED_DATE.format(Date())) >= SHAKE_GUIDE_INVISIBLE_PERIOD
                    && App.SettingType.ShakeYN.value == "Y") {
                ivShakeSpeechBubble.visibility = View.VISIBLE
                ibShakeSpeechBubbleClose.visibility = View.VISIBLE
            } else {
                ivShakeSpeechBubble.visibility = View.GONE
                ibShakeSpeechBubbleClose.visibility = View.GONE
            }

            ibShakeSpeechBubbleClose.setOnClickListener {
                // Today's date is saved before the animation, so the next initUI within the period
                // hides the bubble from the start.
                App.app.saveData("HOME_SHAKE_GUIDE_CLOSE_DATE", App.FORMATTED_DATE.format(Date()))
                // The close button fades over 500 ms, and its start action fades the bubble image
                // in parallel over the same time; each view is set GONE when its own fade ends.
                it.animate().withStartAction {
                    ivShakeSpeechBubble.animate().withEndAction {
                        ivShakeSpeechBubble.visibility = View.GONE
                    }.setDuration(500).alpha(0f).start()
                }.withEndAction {
                    ibShakeSpeechBubbleClose.visibility = View.GONE
                }.setDuration(500).alpha(0f).start()

            }

            //-----------------------------------------
            // 1. Event banner
            //-----------------------------------------
            bannerHomeTopBanner.apply {
                // The home page id is passed to the adapter together with the top banner data.
                setAdapter(RollingBannerAdapter(context, homeTopDatas, AppCenterPage.HOME.pageId))
                // Ties the banner's lifecycle handling to the view's lifecycle, not the
                // fragment's.
                addBannerLifecycleObserver(viewLifecycleOwner)
                addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        // Positions are zero-based, so the third of five pages puts 3 and 5 into
                        // the home_event_indicator format.
                        binding.tvHomeTopBannerIndicator.text = String.format(getString(R.string.home_event_indicator), position + 1, homeTopDatas.size)
                    }
                })
            }

            // Sets the counter to page 1 before any page change has fired the listener.
            tvHomeTopBannerIndicator.text = String.format(getString(R.string.home_event_indicator), 1, homeTopDatas.size)


            //-----------------------------------------
            // 2. Status
            //-----------------------------------------
            when (statusData.iconCd) {
                "101" -> {
                    // Codes 101, 102 and 103 each pick an icon and a text color; any other code
                    // leaves the layout's defaults.
                    ivStatus.setImageResource(R.drawable.ic_status_type1)
                    tvStatusDesc.setTextColor(Color.parseColor("#98aaa3"))
                }
                "102" -> {
                    ivStatus.setImageResource(R.drawable.ic_status_type2)
                    tvStatusDesc.setTextColor(Color.parseColor("#e2a3a9"))
                }
                "103" -> {
                    ivStatus.setImageResource(R.drawable.ic_status_type3)
                    tvStatusDesc.setTextColor(getColor(R.color.txt_accent))
                }
            }

            tvStatusDate.text = Utils.formatDate(statusData.targetDt, "yyyy.MM.dd", "yyyy-MM-dd")
            tvStatusDesc.text = statusData.mainDesc


            //-----------------------------------------
            // 3. Banner
            //-----------------------------------------
            bannerHome.apply {
                // The second banner uses the same adapter type with the banner list but has no
                // page counter.
                setAdapter(RollingBannerAdapter(context, banner, AppCenterPage.HOME.pageId))
                addBannerLifecycleObserver(viewLifecycleOwner)
            }

            //-----------------------------------------
            // 4. Contents carousel
            //-----------------------------------------
            val map = HashMap<Any?, ArrayList<Contents>>()
            // Each category becomes a tab tagged with its code, and the map stores its list under
            // that code; a repeated code adds another tab but replaces the earlier list.
            contentInfos.forEach {
                binding.tlHomeContent.run {
                    addTab(newTab().setText(it.categoryNm).setTag(it.categoryCd))
                    map[it.categoryCd] = it.contentList
                }
            }

            // Every selection builds a new ContentsAdapter from the tab's list, or an empty list
            // if the tag has no entry; the click handler indexes into that same list to get the
            // content number, and the indicator is re-bound to the pager afterward.
            val contentTabSelectAction: (Tab) -> Unit = { tab: Tab ->
                binding.vpHomeContentBanner.run {
                    adapter = ContentsAdapter(2).apply {
                        val datas = map[tab.tag] ?: arrayListOf()
                        submitList(datas)
                        setOnContentsClickListener {
                            val action = HomeFragmentDirections.actionHomeFragmentToContentsDetailActivity(datas[it].contentNo)
                            switchContent(action)
                        }
                    }
                }

                binding.indicatorHomeContent.setViewPager(binding.vpHomeContentBanner)
            }

            binding.apply {
                tlHomeContent.addOnTabSelectedListener(object : OnTabSelectedListener {
                    override fun onTabSelected(tab: Tab) = contentTabSelectAction(tab)

                    override fun onTabUnselected(tab: Tab) {}
                    // Reselection rebuilds the carousel too, because selecting a tab that is
                    // already selected reaches this callback, not onTabSelected.
                    override fun onTabReselected(tab: Tab) = contentTabSelectAction(tab)
                })

                // TabLayout selects the first added tab before this listener exists, so this
                // explicit select, which reaches onTabReselected, loads the first category; with
                // no categories getTabAt returns null and nothing loads.
                binding.tlHomeContent.getTabAt(0)?.select()

                vpHomeContentBanner.apply {
                    // Puts a 20 dp gap between carousel pages.
                    setPageTransformer(MarginPageTransformer(Utils.dpToPx(20f)))
                }
            }

            //-----------------------------------------
            // 5. On click listener
            //-----------------------------------------
            vHomeStatusMask.setOnClickListener {
                (context_ as MainActivity).switchNavigationItem(R.id.navigation_cycle)
            }
            btnHomeContentViewAll.setOnClickListener {
                // Navigation uses the menu fragment's generated directions with the argument
                // "contents".
                val action = MenuFragmentDirections.actionNavigationMenuToEventContentsStoreFragment("contents")
                switchContent(action)
                // Fires bnvMenuCheckEvent after navigating.
                MainActivity.bnvMenuCheckEvent.call()
            }

        }
    }
}
