/*
 * Lists submenu categories as text rows and keeps one row selected. selectedPosition decides which
 * row is highlighted when it is bound, and selectedView holds the highlighted TextView so a tap
 * can clear it. Each tap updates both before passing the new position to onItemClickEvent.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemTextviewBinding
import com.cyriro.mygoodfeel.model.SubMenu
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class SubmenuAdapter: ListAdapter<SubMenu, SubmenuAdapter.ViewHolder>(
    object: DiffUtil.ItemCallback<SubMenu>() {
        override fun areItemsTheSame(oldItem: SubMenu, newItem: SubMenu): Boolean {
            // Rows match by ==, and their contents are compared by categoryCd only.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SubMenu, newItem: SubMenu): Boolean {
            return oldItem.categoryCd == newItem.categoryCd
        }

    }
) {

    var onItemClickEvent: ((Int)->Unit)? = null
    // JvmName avoids a JVM signature clash with the generated setter of onItemClickEvent.
    @JvmName("setOnItemClickEventFn") fun setOnItemClickEvent(listener: ((Int)->Unit)?) { onItemClickEvent = listener }
    var selectedView: TextView? = null
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_textview, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val item = getItem(position) ?: return

            // The first row starts highlighted. The selected row is recorded as the current
            // selection when it is bound, and every other row is cleared.
            if (position == selectedPosition) {
                tvCategory.isSelected = true
                selectedView = tvCategory
            } else tvCategory.isSelected = false

            tvCategory.text = item.categoryNm

            tvCategory.setOnClickListener {
                // The old highlight must be cleared before selectedView is reassigned below, so
                // that only one TextView stays selected.
                selectedView?.isSelected = false

                it.isSelected = true
                selectedView = it as TextView
                // Read at tap time so the stored position matches the row's current place in the
                // adapter.
                selectedPosition = holder.bindingAdapterPosition

                onItemClickEvent?.invoke(selectedPosition)
            }
        }
    }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding = ItemTextviewBinding.bind(view)
    }

}
