/*
 * Shows a paged list of notices in a RecyclerView and opens a notice's detail screen when a row is
 * tapped. onResume reloads the first page with paging number "0", replacing boardList. Scrolling
 * to the bottom requests the next page using the last item's displayOrder, and those results are
 * appended. boardList is shared by the click handler, the scroll listener and the response
 * handler, so row positions index straight into it. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.FragmentNoticeBinding
import com.cyriro.mygoodfeel.model.Notice
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.ui.adapter.NoticeAdapter

class NoticeFragment : BaseFragment() {
    private var _binding: FragmentNoticeBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    lateinit var userNo: String
    lateinit var adapter: NoticeAdapter
    var boardList = arrayListOf<Notice.Board>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageId = App.AppCenterPage.NOTICE.pageId
        App.app.doPageClickAction(pageId)

        // userNo is set here so it is ready when onResume, which runs after onViewCreated, makes
        // the first request.
        userNo = App.app.encode(App.user.userNo)
        binding.layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_notice_title)

        adapter = NoticeAdapter()
        adapter.setOnItemClickListener {
            val action =
                NoticeFragmentDirections.actionNavigationNoticeToNoticeDetailActivity(boardList[it].boardNo)
            switchContent(action)
        }
        binding.rvNotice.layoutManager = LinearLayoutManager(context_)
        binding.rvNotice.adapter = adapter
        // Load the next page once the list can no longer scroll down
        binding.rvNotice.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!binding.rvNotice.canScrollVertically(1)) {
                // This reads boardList at lastIndex, so it expects at least one loaded item to
                // supply the paging cursor.
                getNoticeList(boardList[boardList.lastIndex].displayOrder)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts from the first page, so coming back from the detail screen
        // refreshes the whole list.
        getNoticeList("0")
    }

    fun getNoticeList(pagingNo: String) {
        val builder = RetrofitBuilder()
        val service = builder.create(RetrofitApi.ApiGetNoticeList::class.java)
        builder.setCall(service.addParams(userNo, pagingNo))
        builder.onSuccess {
            val noticeBody = builder.parse(it, Notice::class.java)
            // An empty response leaves boardList and the adapter untouched.
            if (noticeBody.boardInfo.isNotEmpty()) {
                when (pagingNo) {
                    "0" -> {
                        // The first page replaces the list object itself, so the adapter is given
                        // the new list and redrawn in full.
                        boardList = noticeBody.boardInfo
                        adapter.submitList(boardList)
                        adapter.notifyDataSetChanged()
                    }
                    else -> {
                        boardList.addAll(noticeBody.boardInfo)
                        adapter.submitList(boardList)
                        // The new items start where the list ended before this page.
                        adapter.notifyItemRangeInserted(
                            boardList.size - noticeBody.boardInfo.size,
                            noticeBody.boardInfo.size
                        )
                    }
                }
            }
        }.onError { _, msg ->
            showSnackbar(msg)
        }.onFailure {
            showToast(R.string.common_request_fail)
        }.executeWithProgress(context_)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
