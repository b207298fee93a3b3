/*
 * Shows events in the same card layout that the contents list uses. Each bind loads the event
 * image, sets the title, builds a date-range label and always hides the like count. Taps on the
 * image go to `onItemClickListener` with the card's adapter position.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemMenuContentsBinding
import com.cyriro.mygoodfeel.model.Event
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class EventAdapter : ListAdapter<Event.EventInfo, EventAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Event.EventInfo>() {
        override fun areItemsTheSame(oldItem: Event.EventInfo, newItem: Event.EventInfo): Boolean {
            // Identity is `==` on the whole event, and the contents check only compares
            // `displayOrder`.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Event.EventInfo, newItem: Event.EventInfo): Boolean {
            return oldItem.displayOrder == newItem.displayOrder
        }
    }
) {
    var onItemClickListener: ((Int) -> Unit)? = null
    // A different JVM name is needed because the property's own setter already has this signature.
    @JvmName("setOnItemClickListenerFn") fun setOnItemClickListener(listener: ((Int) -> Unit)?) { onItemClickListener = listener }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding = ItemMenuContentsBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_contents, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        item?.let {
            holder.binding.apply {
                GlideApp.with(ivContents).load(item.eventImagePath).centerCrop().into(ivContents)

                with(ivContents) {
                    // The image is clipped to the view's outline, so it follows the shape of the
                    // card image's background.
                    clipToOutline = true
                }

                tvTitle.text = item.eventTitle
                // Only the year is kept from each date, so the comparison below ignores month and
                // day. For example, 2021-12-20 to 2021-12-31 gives "2021.12.20" and "12.31", while
                // 2021-12-20 to 2022-01-05 keeps "2022.01.05".
                val startYear = Utils.formatDate(item.eventStartDt, "yyyy", "yyyy-MM-dd")
                val endYear = Utils.formatDate(item.eventEndDt, "yyyy", "yyyy-MM-dd")
                // The end date drops its year when the event starts and ends in the same year
                tvDate.text = tvDate.context.getString(R.string.menu_event_period,
                    Utils.formatDate(item.eventStartDt, "yyyy.MM.dd", "yyyy-MM-dd"),
                    if (Utils.compareDate(startYear, endYear, "yyyy", "yyyy-MM-dd") == 0) Utils.formatDate(item.eventEndDt, "MM.dd", "yyyy-MM-dd")
                    else Utils.formatDate(item.eventEndDt, "yyyy.MM.dd", "yyyy-MM-dd"))

                // This is done on every bind because the shared layout shows the count by default.
                tvLikeCount.visibility = View.GONE

                ivContents.setOnClickListener {
                    // Reports the holder's position at click time.
                    onItemClickListener?.invoke(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
