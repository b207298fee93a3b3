/*
 * Shows push notifications as a list, using DiffUtil to decide which rows to rebind when a new
 * list is submitted. For each row, onBindViewHolder picks an icon from the message code and uses
 * the selected state to mark unread entries. It also fills in the title and send time. A tap on a
 * row passes the row's adapter position to whatever function is stored in onItemClickListener,
 * which can be set directly or through setOnItemClickListener.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemNotificationBinding
import com.cyriro.mygoodfeel.model.Notification
import com.cyriro.mygoodfeel.ui.activity.BaseActivity
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class NotificationAdapter :
    ListAdapter<Notification.Push, NotificationAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<Notification.Push>() {
            /**
             * Two pushes count as the same item only when == holds for the whole objects.
             */
            override fun areItemsTheSame(
                oldItem: Notification.Push,
                newItem: Notification.Push
            ): Boolean =
                oldItem == newItem

            /**
             * Only displayOrder decides whether a matching item is rebound, so two pushes with
             * equal displayOrder count as unchanged.
             */
            override fun areContentsTheSame(
                oldItem: Notification.Push,
                newItem: Notification.Push
            ): Boolean =
                // 이 비교는 구체적으로 된 컨텐츠 (리사이클러 뷰에서 표시되는 것).
                oldItem.displayOrder == newItem.displayOrder
        }
) {
    // Receives an adapter position, not the push itself; while null, taps do nothing.
    var onItemClickListener: ((Int) -> Unit)? = null
    // The JvmName keeps this JVM signature apart from the property's own generated setter, which
    // has the same name and parameter type.
    @JvmName("setOnItemClickListenerFn") fun setOnItemClickListener(listener: ((Int) -> Unit)?) { onItemClickListener = listener }


    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding: ItemNotificationBinding = ItemNotificationBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            with(getItem(position)) {

                // EVENT and SAMPLE codes share one image; any other code clears the image, so a
                // reused row does not keep an earlier icon.
                when (messageCd) {
                    BaseActivity.MOVEACTION.EVENT.code, BaseActivity.MOVEACTION.SAMPLE.code -> ivNotification.setImageResource(R.drawable.img_notification_event)
                    BaseActivity.MOVEACTION.NOTICE.code -> ivNotification.setImageResource(R.drawable.img_notification_notice)
                    else -> ivNotification.setImageDrawable(null)
                }

                // A selected row means unread: only "Y" clears the selection, and any other value,
                // null included, sets it.
                when (readYN) {
                    "Y" -> clParent.isSelected = false
                    else -> clParent.isSelected = true
                }
                // The listener gets the row's position at click time, not the item itself.
                clParent.setOnClickListener {
                    // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is no
                    // longer bound when tapped.
                    onItemClickListener?.invoke(holder.bindingAdapterPosition)
                }
                tvNotificationTitle.text = messageTitle
                tvNotificationTime.text = messageSendDt
            }

        }
    }
}
