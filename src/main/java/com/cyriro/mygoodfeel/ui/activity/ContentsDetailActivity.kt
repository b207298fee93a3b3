/*
 * Shows the detail screen for one content item. It loads the item named by the navigation
 * argument, then fills in the header, the like toggle, the share button, the web page body and the
 * comment section. onCreate encodes the user number and calls getContent; getContent's success
 * callback stores contentDetail and replyList and only then calls initViews, so no listener or
 * adapter exists before that first response. Adding, editing and deleting a comment each send a
 * request. On success, add and edit reload the full list through getReply with "999", and delete
 * removes the row from replyList directly. Like changes build up in newLikeCount and are published
 * through the shared likeEvent when the screen is destroyed.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ActivityContentsDetailBinding
import com.cyriro.mygoodfeel.model.ContentDetailResult
import com.cyriro.mygoodfeel.model.User
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.module.RetrofitApi
import com.cyriro.mygoodfeel.module.RetrofitBuilder
import com.cyriro.mygoodfeel.module.SingleLiveEvent
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.adapter.ReplyAdapter
import com.cyriro.mygoodfeel.ui.dialog.CommonDialog
import com.google.gson.Gson
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.link.LinkClient
import com.kakao.sdk.link.WebSharerClient
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.template.model.Social
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.ArrayList

class ContentsDetailActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any other member touches it; onDestroy also reads it to hide the
     * keyboard.
     */
    private lateinit var binding: ActivityContentsDetailBinding
    /**
     * contentsNo is nullable; when it is null, onCreate requests nothing, so initViews never runs
     * and the screen stays unpopulated.
     */
    val args: ContentsDetailActivityArgs by navArgs()

    /**
     * Holds the same list instance that is handed to the adapter, so removals and additions here
     * change what the adapter shows. It stays null until getContent succeeds, and the `?.` calls
     * in getReply and deleteComment then do nothing.
     */
    var replyList: ArrayList<ContentDetailResult.Comment>? = null
    /**
     * Assigned only in getContent's success callback, which is why onDestroy checks isInitialized
     * before reading it.
     */
    lateinit var contentDetail : ContentDetailResult
    /**
     * Created only when comments are enabled. The methods that use it are reached only through
     * listeners set up in that same branch.
     */
    lateinit var adapter: ReplyAdapter
    /**
     * These three fields are written together by the adapter's edit callback. editingCommentNo is
     * read only while isReplyEditing is true, so the lateinit is set by the time it is used.
     */
    private var editingCommentPosition = 0
    private lateinit var editingCommentNo : String
    private var isReplyEditing = false
    /**
     * Seeded from likeCnt in initViews and moved by exactly one per like response in setLike.
     */
    var newLikeCount = 0
    /**
     * Encoded user number sent as the first parameter of most requests; it must be set before
     * getContent runs.
     */
    lateinit var userNo: String

    companion object {
        /**
         * Lives in the companion object, so every instance of this screen shares it; other screens
         * observe it to update their like counts.
         */
        val likeEvent = SingleLiveEvent<Int>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentsDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Computed before getContent because that request already needs it.
        userNo = App.app.encode(App.user.userNo)

        args.contentsNo?.let { getContent(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.hideKeyboard(getContext(), binding.etReply)
        // 콘텐츠 리스트의 좋아요 수 갱신을 위해 변경된 값을 전달한다.
        if (::contentDetail.isInitialized && contentDetail.likeCnt != newLikeCount.toString()) {
            // Compares the server string with the local count. For example, likeCnt "5" and one
            // like gives 6, so 6 is published; a like followed by an unlike returns to 5 and
            // publishes nothing.
            likeEvent.value = newLikeCount
        }
    }

    /**
     * Called once, from getContent's success callback, with the parsed detail response.
     */
    fun initViews(contentsDetail: ContentDetailResult) {
        val contentsNo = args.contentsNo
        with(binding) {
            layoutToolbar.tvToolbarTitle.text = getString(R.string.menu_contents_subtitle)
            layoutToolbar.ibBack.setOnClickListener { onBackPressed() }

            GlideApp.with(ivContents).load(contentsDetail.thumbnailPath).fitCenter().into(ivContents)
            tvTitle.text = contentsDetail.contentTitle
            tvDate.text = contentsDetail.createDt
            tvLike.isSelected = (contentsDetail.likeYN == "Y")
            tvLikeCount.text = contentsDetail.likeCnt
            // likeCnt must be a decimal integer string; toInt throws NumberFormatException
            // otherwise, and sharedCnt below has the same requirement.
            newLikeCount = contentsDetail.likeCnt.toInt()
            // 좋아요 클릭 이벤트
            llLike.setOnClickListener { contentsNo?.let { setLike(it) } }

            // 공유 버튼 클릭 이벤트
            ibShare.setOnClickListener {
                // Execution parameters carried by the shared link; a missing contentsNo is sent as
                // an empty string.
                val deepLink = mapOf(
                    "MessageCd" to MOVEACTION.CONTENT.code,
                    "MessageType" to "102",
                    "TargetIndexNo" to (args.contentsNo ?: "")
                )
                // The same link object is used by both the feed content and its single button, so
                // tapping either one delivers the same parameters.
                val link = Link(androidExecutionParams = deepLink, iosExecutionParams = deepLink)
                // 카카오톡 피드 객체 생성
                val defaultFeed = FeedTemplate(
                    Content(
                        title = contentsDetail.contentTitle,
                        imageUrl = contentsDetail.sharedImage,
                        link = link
                    ),
                    social = Social(
                        likeCount = contentsDetail.likeCnt.toInt(),
                        commentCount = contentsDetail.commCnt?.toInt() ?: 0,
                        sharedCount = contentsDetail.sharedCnt.toInt()
                    ),
                    buttons = listOf(
                        Button(
                            getString(R.string.common_view_detail),
                            link
                        )
                    )
                )

                // 스크랩 변수
                val serverCallbackArgs = mapOf(
                    "InfoType" to userNo,
                    "ShareType" to "101",
                    "ContentNo" to (args.contentsNo ?: ""),
                    "ShareMsg" to "-"
                )
                // 카카오톡 설치 여부 확인
                if (LinkClient.instance.isKakaoLinkAvailable(getContext())) {
                    // When KakaoTalk link sharing is available, the SDK builds an intent
                    // asynchronously; the callback either starts it or shows an error toast.
                    LinkClient.instance.defaultTemplate(
                        getContext(),
                        defaultFeed,
                        serverCallbackArgs
                    ) { result, error ->
                        if (error != null) {
                            showToast(R.string.common_error_occurred)
                        } else if (result != null) {
                            startActivity(result.intent)
                        }
                    }
                } else {
                    // 카카오톡 미설치: 웹 공유 사용
                    val sharerUrl = WebSharerClient.instance.defaultTemplateUri(defaultFeed, serverCallbackArgs)
                    // Without KakaoTalk, the same template and callback arguments are turned into
                    // a web sharer URL and opened in a custom tab.
                    KakaoCustomTabsClient.openWithDefault(getContext(), sharerUrl)
                }
            }

            // JavaScript is enabled, mixed http/https content is allowed, and the page is laid out
            // at its own viewport width and then zoomed out to fit the screen.
            wvContents.settings.javaScriptEnabled = true
            wvContents.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            wvContents.settings.loadWithOverviewMode = true
            wvContents.settings.useWideViewPort = true
            wvContents.webViewClient = object : WebViewClient() {
                // 이 부분에서 핵심적으로 Intent를 이용해서 택스트 링크를 클릭하는 경우
                // 외부 브라우저가 실행되도록 처리함
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Any http or https navigation inside the page is handed to an external app
                    // with ACTION_VIEW. Returning true keeps the web view on the current page;
                    // other schemes return false and load in the web view.
                    if (request.url != null && (request.url.toString().startsWith("http://") || request.url.toString().startsWith("https://"))) {
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        return true
                    } else {
                        return false
                    }
                }
            }
            wvContents.loadUrl(contentsDetail.contentUrl)
        }
        // Any value other than "Y" hides both the list and the input, and the adapter is never
        // created.
        if (contentsDetail.commentYN != "Y") {
            binding.llReply.visibility = View.GONE
            binding.llInputReply.visibility = View.GONE
        } else {
            binding.llReply.visibility = View.VISIBLE
            binding.llInputReply.visibility = View.VISIBLE

            binding.tvReplyCount.text = contentsDetail.commCnt
            binding.etReply.setOnClickListener {
                // After 300 ms the scroll view jumps to the bottom and focus returns to the input
                // field.
                binding.nsvParent.postDelayed({
                    binding.nsvParent.fullScroll(View.FOCUS_DOWN)
                    binding.etReply.requestFocus()
                }, 300);
            }
            binding.btnRegisterReply.setOnClickListener {
                // In editing mode the text is sent as it is, even when empty; a new comment is
                // sent only when the field has text.
                if (isReplyEditing) {
                    editComment(editingCommentPosition, editingCommentNo, binding.etReply.text.toString())
                } else {
                    if (binding.etReply.text.isNotEmpty()) contentsNo?.let {
                        addComment(
                            it, binding.etReply.text.toString()
                        )
                    }
                }
            }

            // The first callback receives (position, commentNo, commentMsg) and puts the screen
            // into editing mode; the second receives (position, commentNo) and asks for
            // confirmation before deleting.
            adapter = ReplyAdapter(
                { position, commentNo, commentMsg ->
                    isReplyEditing = true
                    editingCommentPosition = position
                    editingCommentNo = commentNo
                    binding.clReplyEditingFunction.visibility = View.VISIBLE
                    binding.etReply.setText(commentMsg)
                    binding.etReply.requestFocus()
                    // Moves the cursor to the end of the prefilled text so the user can keep
                    // typing.
                    binding.etReply.setSelection(binding.etReply.text.length)
                    Utils.showKeyboard(getContext(), binding.etReply)
                },
                { position, commentNo ->
                    // 삭제 확인 다이얼로그
                    val dialog = CommonDialog.getInstance(getContext(), CommonDialog.TYPE_TWO)
                    dialog.setMessage(dialog.getString(R.string.menu_contents_reply_delete_confirm))
                    dialog.setTypeTwoFirstButtonText(dialog.getString(R.string.common_cancel))
                    dialog.setTypeTwoSecondButtonText(dialog.getString(R.string.common_ok))
                    // Only the second (OK) button starts the delete request.
                    dialog.setTypeTwoSecondButtonClickListener {
                        deleteComment(position, commentNo)
                    }
                    dialog.show()
                }
            )
            binding.ibReplyEditClose.setOnClickListener {
                closeReplyEditingMode()
            }

            val layoutManager = LinearLayoutManager(getContext())
            // Fills the list from the bottom, so the newest end of the comment list is what shows
            // first.
            layoutManager.stackFromEnd = true
            binding.rvReply.layoutManager = layoutManager
            binding.rvReply.adapter = adapter
            // This is the same list that getContent stored in replyList, so later in-place changes
            // to replyList show up here.
            adapter.submitList(contentsDetail.commentList)
        }
        // Non-members never see the input row, even when comments are enabled.
        if (App.user.userType == User.USER_TYPE_NONMEMBER) {
            binding.llInputReply.visibility = View.GONE
        }
    }

    /**
     * Requests the content detail with the encoded user number and contentsNo; success hands the
     * parsed result to initViews, and errors show a snackbar or a toast.
     */
    private fun getContent(contentsNo: String) {
        val retrofitBuilder = RetrofitBuilder()
        val call = retrofitBuilder.create(RetrofitApi.ApiGetContentDetail::class.java)
            .addParams(
                userNo,
                contentsNo
            )
        with(retrofitBuilder) {
            setCall(call)
            onSuccess {
                val result = parse(it, ContentDetailResult::class.java)
                replyList = result.commentList
                // Must be assigned before initViews runs, because onDestroy relies on it being
                // set.
                contentDetail = result;
                initViews(result)
            }
            onError { _: String, msg: String ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(getContext())
        }
    }

    /**
     * Loads comments from result.contentComment. In this class it is always called with "999",
     * which replaces the whole list; any other value appends instead.
     */
    private fun getReply(contentsNo: String, pagingNo: String) {
        val retrofitBuilder = RetrofitBuilder()
        val call = retrofitBuilder.create(RetrofitApi.ApiGetContentCommList::class.java)
            .addParams(
                userNo,
                contentsNo,
                pagingNo
            )
        with(retrofitBuilder) {
            setCall(call)
            onSuccess {
                val result = parse(it, ContentDetailResult::class.java)
                with(result.contentComment) {
                    // A null or empty response leaves both the list and the count untouched.
                    if (this != null && this.isNotEmpty()) {
                        if (pagingNo != "999") {
                            replyList?.addAll(this)
                            adapter.submitList(replyList)
                            // Appends and announces the new rows starting at the index given by
                            // pagingNo. For example, "10" with 5 fetched comments inserts rows 10
                            // to 14.
                            adapter.notifyItemRangeInserted(pagingNo.toInt(), this.size)
                        } else {
                            replyList?.let {
                                it.clear()
                                it.addAll(this)
                            }
                            adapter.submitList(replyList)
                            // Redraws every row because the whole content of the list was swapped
                            // in place.
                            adapter.notifyDataSetChanged()
                        }
                        // The count comes from the local list size, not from the server's commCnt.
                        binding.tvReplyCount.text = (replyList?.size).toString()
                    }
                }
            }
            onError { _: String, msg: String ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(getContext())
        }
    }

    /**
     * Sends a new comment as a JSON body; on success it reloads the whole comment list rather than
     * inserting the one new row.
     */
    fun addComment(contentsNo: String, commentMsg: String) {
        // 1. 문자열인 파라메터를 객체로 변환하고
        val jsonObject = JSONObject(Gson().toJson(CommentRequest(userNo, contentsNo, commentMsg)))
        // 2. request_body로 변환합니다.
        val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val retrofitBuilder = RetrofitBuilder()
        retrofitBuilder.setCall(retrofitBuilder.create(RetrofitApi.ApiAddComment::class.java)
            .addParams(requestBody))

        with(retrofitBuilder) {
            onSuccess {
                getReply(contentsNo, "999");
                // Clears the input field only after the server accepts the comment, so a failed
                // request keeps the typed text.
                binding.etReply.setText("")
                Utils.hideKeyboard(getContext(), binding.etReply)
            }
            onError { _: String, msg: String ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(getContext())
        }
    }

    /**
     * Sends the user number, encoded the same way as userNo, together with the comment number and
     * new text; on success it reloads the list and leaves editing mode.
     */
    fun editComment(position: Int, commentNo: String, commentMsg: String) {
        val retrofitBuilder = RetrofitBuilder()
        retrofitBuilder.setCall(retrofitBuilder.create(RetrofitApi.ApiModifyComment::class.java)
            .addParams(App.app.encode(App.user.userNo), commentNo, commentMsg))
        with(retrofitBuilder) {
            onSuccess {
                // Falls back to "0" when there is no contentsNo argument.
                getReply(args.contentsNo ?: "0", "999");
                closeReplyEditingMode()
            }
            onError { _: String, msg: String ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(getContext())
        }
    }

    /**
     * Deletes on the server, then removes the row locally by adapter position instead of reloading
     * the list.
     */
    fun deleteComment(position: Int, commentNo: String) {
        val retrofitBuilder = RetrofitBuilder()
        retrofitBuilder.setCall(retrofitBuilder.create(RetrofitApi.ApiRemoveComment::class.java)
            .addParams(App.app.encode(App.user.userNo), commentNo))
        with(retrofitBuilder) {
            onSuccess {
                replyList?.removeAt(position)
                adapter.submitList(replyList)
                adapter.notifyItemRemoved(position)
                // Rebinds every row from the removed position onward so their stored positions
                // move down. For example, deleting index 2 of 5 rebinds what are now rows 2 and 3.
                adapter.notifyItemRangeChanged(position, adapter.itemCount)
                binding.tvReplyCount.text = (replyList?.size).toString()
            }
            onError { _: String, msg: String ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(getContext())
        }
    }

    /**
     * Toggles the like on the server. The response field RegYN decides the new state: "Y" selects
     * the heart and adds one, anything else deselects it and subtracts one.
     */
    private fun setLike(contentsNo: String) {
        val retrofitBuilder = RetrofitBuilder()
        val call = retrofitBuilder.create(RetrofitApi.ApiSetContentLike::class.java)
            .addParams(
                userNo,
                contentsNo
            )
        with(retrofitBuilder) {
            setCall(call)
            onSuccess {
                val regYN = it["RegYN"] as String
                if (regYN != "Y") {
                    binding.tvLike.isSelected = false
                    binding.tvLikeCount.text = (--newLikeCount).toString()
                } else {
                    binding.tvLike.isSelected = true
                    binding.tvLikeCount.text = (++newLikeCount).toString()

                }
            }
            onError { _: String, msg: String ->
                showSnackbar(msg)
            }
            onFailure {
                showToast(R.string.common_request_fail)
            }
            executeWithProgress(getContext())
        }
    }

    /**
     * Clears the editing flag so the next register tap adds a new comment, and hides the edit bar,
     * the input text and the keyboard.
     */
    private fun closeReplyEditingMode() {
        isReplyEditing = false
        adapter.toggleEditingMode(false)
        binding.clReplyEditingFunction.visibility = View.GONE
        binding.etReply.setText("")
        Utils.hideKeyboard(getContext(), binding.etReply)
    }

    /**
     * Request body for addComment; the capitalized property names are the keys that Gson writes
     * into the JSON body.
     */
    data class CommentRequest(
        val InfoType: String,
        val ContentNo: String,
        val CommentMsg: String
    )
}
