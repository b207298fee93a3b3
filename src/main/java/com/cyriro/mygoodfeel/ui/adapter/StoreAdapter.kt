/*
 * Shows stores as image rows in a RecyclerView, choosing one layout when the list holds exactly
 * one store and another otherwise. ListAdapter diffs submitted lists with the callbacks below.
 * Each bound row loads the store's goods image with Glide, and a tap passes the row's current
 * position to onItemClickListener, which is set directly or through setOnItemClickListener.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemStoreMultiBinding
import com.cyriro.mygoodfeel.databinding.ItemStoreSingleBinding
import com.cyriro.mygoodfeel.model.StoreListResult
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class StoreAdapter: ListAdapter<StoreListResult.Store, AndroidExtensionsViewHolder>(
    object: DiffUtil.ItemCallback<StoreListResult.Store>() {
        /**
         * Rows match only when the two stores are equal by ==.
         */
        override fun areItemsTheSame(oldItem: StoreListResult.Store, newItem: StoreListResult.Store): Boolean {
            return oldItem == newItem
        }

        /**
         * Checked only for matched pairs, and a changed displayOrder makes DiffUtil rebind that
         * row.
         */
        override fun areContentsTheSame(oldItem: StoreListResult.Store, newItem: StoreListResult.Store): Boolean {
            return oldItem.displayOrder == newItem.displayOrder
        }

    }
) {

    val typeSingle = 0
    val typeMulti = 1

    var onItemClickListener: ((position: Int) -> Unit)? = null
    // JvmName avoids a JVM signature clash with the generated setter of onItemClickListener.
    @JvmName("setOnItemClickListenerFn") fun setOnItemClickListener(listener: ((position: Int) -> Unit)?) { onItemClickListener = listener }

    // A lone store uses the single layout, otherwise the multi layout
    override fun getItemViewType(position: Int): Int {
        // The choice depends on the list size, not the row: with three stores every row, the first
        // included, gets typeMulti.
        return if (itemCount==1) typeSingle else typeMulti
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidExtensionsViewHolder {
        return if (viewType == typeSingle) {
            SingleItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_single, parent, false))
        } else {
            MultiItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_multi, parent, false))
        }
    }

    override fun onBindViewHolder(holder: AndroidExtensionsViewHolder, position: Int) {
        val item = getItem(position) ?: return

        if (holder is SingleItemViewHolder) {
            holder.binding.run {
                // Clips drawing to the view's outline so the picture keeps the outline's shape.
                ibStoreSingleImage.clipToOutline = true

                GlideApp.with(ibStoreSingleImage)
                    .load(item.goodsImage)
                    .centerCrop()
                    .into(ibStoreSingleImage)

                ibStoreSingleImage.setOnClickListener {
                    // The position is read at tap time, not bind time, so the reported position
                    // follows later moves or inserts.
                    onItemClickListener?.invoke(holder.bindingAdapterPosition)
                }
            }
        } else if (holder is MultiItemViewHolder) {
            holder.binding.run {
                ibStoreImage.clipToOutline = true

                GlideApp.with(ibStoreImage)
                    .load(item.goodsImage)
                    .centerCrop()
                    .into(ibStoreImage)

                ibStoreImage.setOnClickListener {
                    onItemClickListener?.invoke(holder.bindingAdapterPosition)
                }
            }
        } else {
            // Any other holder type stops binding with an exception.
            throw IllegalAccessException("Wrong Holder")
        }
    }

    class SingleItemViewHolder(view: View): AndroidExtensionsViewHolder(view) {
        val binding = ItemStoreSingleBinding.bind(view)
    }

    class MultiItemViewHolder(view: View): AndroidExtensionsViewHolder(view) {
        val binding = ItemStoreMultiBinding.bind(view)
    }

}
