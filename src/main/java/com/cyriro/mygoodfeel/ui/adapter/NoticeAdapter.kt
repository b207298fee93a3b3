/*
 * Shows notice board posts from the list given to submitList, with each row's title, its creation
 * date as yyyy.MM.dd, a new badge for unread posts and a highlight colour for main posts. The diff
 * callback treats equal objects as the same item and an equal boardNo as unchanged contents. A row
 * click reports only the row's adapter position to onItemClickListener, so the caller has to look
 * up the post itself.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemNoticeBinding
import com.cyriro.mygoodfeel.model.Notice
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class NoticeAdapter : ListAdapter<Notice.Board, NoticeAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Notice.Board>() {
    override fun areItemsTheSame(oldItem: Notice.Board, newItem: Notice.Board): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: Notice.Board, newItem: Notice.Board): Boolean = oldItem.boardNo == newItem.boardNo
}) {

    var onItemClickListener : ((Int) -> Unit)? = null
    // JvmName keeps this setter from clashing with the setter generated for the property of the
    // same name.
    @JvmName("setOnItemClickListenerFn") fun setOnItemClickListener(listener: ((Int) -> Unit)?) { onItemClickListener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val item = getItem(position) ?: return

            tvTitle.text = item.boardTitle
            tvDate.text = Utils.formatDate(item.createDt, "yyyy.MM.dd")

            //read check
            if(item.readYN == "N") {
                // Only the exact value "N" shows the badge; any other readYN, null included, hides
                // it.
                ivBadgeNew.visibility = View.VISIBLE
                ivBadgeNew.setImageResource(R.drawable.img_badge_new)
            }else{
                ivBadgeNew.visibility = View.GONE
            }

            // Only "Y" gets the teal title. Every other value is reset to dark text, so a reused
            // row does not keep the previous post's colour.
            if(item.mainYN == "Y"){
                tvTitle.setTextColor(Color.parseColor("#82B5A0"))
            }else{
                tvTitle.setTextColor(Color.parseColor("#111111"))
            }

            // Passes the row's position at click time, not the item itself.
            clParent.setOnClickListener {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the row is no
                // longer bound to an item, so a listener that indexes the list must handle -1.
                onItemClickListener?.invoke(holder.bindingAdapterPosition)
            }
        }


    }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view){
        val binding : ItemNoticeBinding = ItemNoticeBinding.bind(view)
    }
}
