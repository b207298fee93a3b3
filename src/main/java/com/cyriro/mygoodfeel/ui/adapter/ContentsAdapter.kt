/*
 * Shows each content item in a card built from item_menu_contents, in one of two modes fixed for
 * the whole adapter by `type`. Each bind loads the thumbnail with Glide, fills the title, date and
 * like count, and picks the badges from the best and new flags. In the view-pager mode every card
 * fills its parent and the like count is hidden. Taps on the image go to `onContentsClickListener`
 * with the card's adapter position. `ContentsDecoration` adds the spacing below each card when the
 * adapter is used in a list.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemMenuContentsBinding
import com.cyriro.mygoodfeel.model.ContentsInfo
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class ContentsAdapter(val type: Int = TYPE_RECYCLER) : ListAdapter<ContentsInfo.ContentsAll.Contents, ContentsAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<ContentsInfo.ContentsAll.Contents>() {
        override fun areItemsTheSame(oldItem: ContentsInfo.ContentsAll.Contents, newItem: ContentsInfo.ContentsAll.Contents): Boolean {
            // Identity uses `==` on the whole item, so it depends on how `Contents` defines
            // equality; the contents check below then compares only `displayOrder`.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ContentsInfo.ContentsAll.Contents, newItem: ContentsInfo.ContentsAll.Contents): Boolean {
            return oldItem.displayOrder == newItem.displayOrder
        }
    }
) {

    companion object {
        const val TYPE_RECYCLER = 1
        const val TYPE_VIEWPAGER = 2
    }

    var onContentsClickListener: ((Int) -> Unit)? = null
    // The `var` already generates a JVM setter with this same signature, so this function needs a
    // different JVM name to compile.
    @JvmName("setOnContentsClickListenerFn") fun setOnContentsClickListener(listener: ((Int) -> Unit)?) { onContentsClickListener = listener }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding = ItemMenuContentsBinding.bind(view)
    }

    class ContentsDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // Only the bottom offset is set, and every item gets it, including the last one.
            outRect.bottom = Utils.dpToPx(24f)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_contents, parent, false)
        // `type` is a `val`, so all holders of one adapter share this layout choice; in the
        // recycler mode the params from inflation are kept.
        if (type == TYPE_VIEWPAGER) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        item?.let {
            holder.binding.apply {
                // `clipToOutline` below makes the cropped image follow the shape of the view's
                // outline rather than its plain rectangle.
                GlideApp.with(ivContents).load(item.thumbnailPath).centerCrop().into(ivContents)

                with(ivContents) {
                    clipToOutline = true
                }

                tvTitle.text = item.contentTitle
                tvDate.text = Utils.formatDate(item.createDt, "yyyy.MM.dd", "yyyy-MM-dd")
                tvLikeCount.text = item.likeCnt

                // The count is never set back to visible, but that is not needed because the mode
                // never changes for an adapter.
                if (type == TYPE_VIEWPAGER) {
                    tvLikeCount.visibility = View.GONE
                }

                // When both flags are "Y", best takes the first slot and new the second. When only
                // one is "Y", it takes the first slot. Any other pair clears both badges.
                if (item.bestYN == "Y" && item.newYN == "Y") {
                    ivBadgeFirst.setImageResource(R.drawable.img_badge_best)
                    ivBadgeSecond.setImageResource(R.drawable.img_badge_new)
                } else if (item.bestYN == "Y" && item.newYN == "N") {
                    ivBadgeFirst.setImageResource(R.drawable.img_badge_best)
                    // Holders are recycled, so an empty slot must be cleared explicitly or it
                    // would keep the badge from an earlier item.
                    ivBadgeSecond.setImageDrawable(null)
                } else if (item.bestYN == "N" && item.newYN == "Y") {
                    ivBadgeFirst.setImageResource(R.drawable.img_badge_new)
                    ivBadgeSecond.setImageDrawable(null)
                } else {
                    ivBadgeFirst.setImageDrawable(null)
                    ivBadgeSecond.setImageDrawable(null)
                }

                // The lambda reads the listener when the click happens, so a listener set after
                // binding still receives clicks; the position can be `RecyclerView.NO_POSITION`
                // (-1) if the holder was removed from the adapter.
                ivContents.setOnClickListener {
                    // Reports the holder's position at click time.
                    onContentsClickListener?.invoke(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
