/*
 * Shows the side menu: a header that reflects the user's status from the server, a rolling banner,
 * and buttons that move to other screens or open an email chooser. Each onResume requests FNBInfo
 * for today's date, and the answer goes to initViews, which fills the header and replaces the
 * banner adapter. The view binding lives only between onCreateView and onDestroyView. A companion
 * SingleLiveEvent, shared by all instances, lets other code report a completed SSO login so that
 * the header stops taking clicks.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentMenuBinding
import com.cyriro.mygoodfeel.model.FNBInfo
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.cyriro.mygoodfeel.ui.activity.MainActivity
import com.cyriro.mygoodfeel.ui.activity.SSOActivity
import com.cyriro.mygoodfeel.ui.adapter.RollingBannerAdapter
import java.util.Calendar

class MenuFragment : BaseFragment() {
    /**
     * This is set in onCreateView and cleared in onDestroyView; binding throws a
     * NullPointerException if it is read outside that span.
     */
    private var _binding: FragmentMenuBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * It lives in the companion, so it outlives any one fragment; observers are tied to
         * viewLifecycleOwner and drop out when the view is destroyed.
         */
        val ssoLoginCompleteEvent = SingleLiveEvent<Boolean>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ssoLoginCompleteEvent.observe(viewLifecycleOwner, {
            if(it) {
                binding.tvTitle.isClickable = false
                binding.tvGuide.isClickable = false
            }
        })

        // Each menu button first navigates with switchContent and then fires
        // MainActivity.bnvMenuCheckEvent.
        binding.ibEvent.setOnClickListener {
            // Event and contents open the same destination; only the status string differs,
            // "event" here and "contents" below.
            MenuFragmentDirections.actionNavigationMenuToEventContentsStoreFragment("event").run {
                switchContent(this)

                MainActivity.bnvMenuCheckEvent.call()
            }
        }

        binding.ibContents.setOnClickListener {
            MenuFragmentDirections.actionNavigationMenuToEventContentsStoreFragment("contents").run {
                switchContent(this)

                MainActivity.bnvMenuCheckEvent.call()
            }
        }

        binding.ibNotice.setOnClickListener {
            MenuFragmentDirections.actionNavigationMenuToNavigationNotice().run {
                switchContent(this)

                MainActivity.bnvMenuCheckEvent.call()
            }
        }

        binding.ibInquiry.setOnClickListener {
            // The chooser is given an empty title.
            startActivity(Intent.createChooser(App.app.getEmailInquiryIntent(), ""))
        }

        binding.ibSetting.setOnClickListener {
            MenuFragmentDirections.actionNavigationMenuToNavigationSetting().run {
                switchContent(this)

                MainActivity.bnvMenuCheckEvent.call()
            }
        }

        binding.btnNotification.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not once, so the header and banner follow login changes made
        // on other screens.
        getFNBInfo()
    }

    fun initViews(fnbInfo: FNBInfo) {
        // An answer that arrives after the view is gone (the user left the menu first) is dropped.
        _binding?.run {
            if(App.user.userType != User.USER_TYPE_NONMEMBER) {
                tvTitle.text = fnbInfo.statusData.mainDesc
                tvGuide.text = fnbInfo.statusData.subDesc

                // Clears the chevron that an earlier non-member render may have left on the title.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            else {
                tvTitle.text = getString(R.string.common_login)
                tvGuide.text = getString(R.string.login_sso_sign_up)

                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_default_small_black, 0)
                tvGuide.text.let {
                    val content = SpannableString(it)
                    // The span ends one short of the text length, so for a 10-character guide only
                    // indices 0 to 8 are underlined.
                    content.setSpan(UnderlineSpan(), 0, tvGuide.text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvGuide.setText(content, TextView.BufferType.SPANNABLE)
                }

                tvTitle.setOnClickListener {
                    startActivity(SSOActivity::class.java, Intent().putExtra("ACTION", "LOGIN").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }

                tvGuide.setOnClickListener {
                    startActivity(SSOActivity::class.java, Intent().putExtra("ACTION", "JOIN").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
            }

            // A new adapter built from this answer's banner list replaces the old one on each
            // answer.
            bannerMenu.run {
                setAdapter(RollingBannerAdapter(context, fnbInfo.banner, App.AppCenterPage.FNB.pageId))
                addBannerLifecycleObserver(viewLifecycleOwner)
            }
        }
    }

    private fun getFNBInfo() {
        val nowCalendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence the +1; no zero padding is added, so a month or
        // day below 10 is written as one digit.
        val createDate = "${nowCalendar.get(Calendar.YEAR)}-${nowCalendar.get(Calendar.MONTH) + 1}-${nowCalendar.get(Calendar.DATE)}"

        RetrofitBuilder().run {
            setCall(create(RetrofitApi.ApiGetFNBInfo::class.java).addParams(App.app.encode(App.user.userNo), App.user.userStatus, createDate))
            onSuccess {
                initViews(parse(it, FNBInfo::class.java))
            }
            // The server's message is shown as a snackbar, while a failed request gets a fixed
            // toast instead.
            onError { code, message ->
                showSnackbar(message)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            // execute() comes last, after all three handlers are registered.
            execute()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
