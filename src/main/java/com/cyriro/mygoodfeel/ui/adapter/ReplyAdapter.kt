/*
 * Lists comments on a piece of content and lets the logged-in user edit or delete their own
 * comments. The signed-in user id is read once, and each row compares it with the comment's userId
 * to decide whether the edit and delete buttons appear. Edit mode is a single flag plus the
 * position being edited, both shared by every row. toggleEditingMode sets the flag and rebinds the
 * whole list, so all rows hide their buttons while exactly one row takes the editing background.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemReplyBinding
import com.cyriro.mygoodfeel.model.ContentDetailResult
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

/**
 * onEdit receives position, commentNo and commentMsg; onDelete receives position and commentNo.
 */
class ReplyAdapter (
        private val onEdit: (Int,String,String) -> Unit,
        private val onDelete: (Int,String) -> Unit
) : ListAdapter<ContentDetailResult.Comment, ReplyAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<ContentDetailResult.Comment>() {
        override fun areItemsTheSame(oldItem: ContentDetailResult.Comment, newItem: ContentDetailResult.Comment): Boolean = oldItem == newItem
        //같은 ID를 갖고있는지 파악
        override fun areContentsTheSame(oldItem: ContentDetailResult.Comment, newItem: ContentDetailResult.Comment): Boolean = oldItem.displayOrder == newItem.displayOrder
        //컨텐츠가 같은지 검사한다.

    }
) {

    // Only meaningful while isReplyEditing is true.
    private var editingItemPosition = 0

    private var isReplyEditing = false
    // Read once when the adapter is built; this instance never sees later changes to the stored
    // value.
    private val userId = App.app.loadData("USER_ID")

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding: ItemReplyBinding = ItemReplyBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reply, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // The first row has no divider above it.
            if (position == 0) viewDivider.visibility = View.GONE else viewDivider.visibility = View.VISIBLE
            with(getItem(position)) {
                // Inside with, userId resolves to the comment's own field, so this shows the
                // comment author.
                tvId.text = userId
                tvDate.text = Utils.formatDate(commCreateDt, "yyyy.MM.dd")
                tvMessage.text = commentMsg
                // The buttons show only for the user's own comments, and only while no comment is
                // being edited.
                llReplyFunction.visibility = App.app.booleanToVisible(this@ReplyAdapter.userId == this.userId && !isReplyEditing)

                //수정하고있는 리스트 아이템의 포지션과 클릭한 아이템의 포지션을 비교하여, 배경색 변동.
                clBody.setBackgroundColor(Color.parseColor(if (isReplyEditing && editingItemPosition == position) BG_COLOR_REPLY_EDITING else BG_COLOR_REPLY_NORMAL))

                btnEdit.setOnClickListener {
                    // The position is set before the rebind, so, for example, tapping edit on row
                    // 2 highlights row 2 and hides every row's buttons.
                    editingItemPosition = position

                    toggleEditingMode(true)

                    onEdit(position, commentNo, commentMsg)

                }
                btnDelete.setOnClickListener {

                    // Deleting does not change edit mode.
                    onDelete(position,commentNo)
                }


            }
        }
    }

    //수정 모드 변화시.
    fun toggleEditingMode(toEditMode:Boolean) {

        isReplyEditing = toEditMode

        // Every row depends on the flag, both for its buttons and its background, so all rows are
        // rebound.
        notifyDataSetChanged()
    }

    // These strings go through Color.parseColor on every bind.
    companion object {
        const val BG_COLOR_REPLY_NORMAL = "#ffffff"
        const val BG_COLOR_REPLY_EDITING = "#f4f9f7"
    }
}
