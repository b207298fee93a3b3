/*
 * Draws a PIN keypad from a list of label strings. Two exact labels become action keys: "삭제" shows
 * the delete icon and "취소" shows the cancel text. Every other string is shown as a number key.
 * Each key sends the list position it was bound at to the listener that matches its kind, so
 * callers look up the label in the current list themselves.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemPinNumberBinding
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class PinNumberAdapter : ListAdapter<String, PinNumberAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<String>() {
        /**
         * Labels are compared by value, so the same string at two positions counts as the same
         * item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        //같은 ID를 갖고있는지 파악
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        //컨텐츠가 같은지 검사한다.

    }
) {
    // Each listener gets the bound position; a null listener makes that key do nothing.
    var onDeleteListener: ((Int) -> Unit)? = null
    var onCancelListener: ((Int) -> Unit)? = null
    var onClickNumberListener: ((Int) -> Unit)? = null
    // JvmName avoids a clash with the JVM setter generated for the matching property, which has
    // the same signature.
    @JvmName("setOnDeleteListenerFn") fun setOnDeleteListener(listener: ((Int) -> Unit)?) { onDeleteListener = listener }
    @JvmName("setOnCancelListenerFn") fun setOnCancelListener(listener: ((Int) -> Unit)?) { onCancelListener = listener }
    @JvmName("setOnClickNumberListenerFn") fun setOnClickNumberListener(listener: ((Int) -> Unit)?) { onClickNumberListener = listener }


    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding: ItemPinNumberBinding = ItemPinNumberBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pin_number, parent, false))

    override fun onBindViewHolder(holder: PinNumberAdapter.ViewHolder, position: Int) {
        with(holder.binding) {
            with(getItem(position)) {
                // Matching is on the exact string, so any other text, even one close to these
                // labels, falls into the number branch.
                when (this) {
                    "삭제" -> {
                        // The delete key shows an icon and leaves tvPinNumber untouched.
                        ibDelete.visibility = View.VISIBLE
                        clPinNumber.setOnClickListener {
                            // position is captured at bind time; for example, a key bound at index
                            // 11 always reports 11 until it is rebound.
                            onDeleteListener?.invoke(position)
                        }
                    }
                    "취소" -> {
                        tvCancel.visibility = View.VISIBLE
                        clPinNumber.setOnClickListener {
                            onCancelListener?.invoke(position)
                        }
                    }
                    else -> {
                        // The label itself is displayed, but the listener receives only the index,
                        // not the digit.
                        tvPinNumber.text = this
                        clPinNumber.setOnClickListener {
                            onClickNumberListener?.invoke(position)
                        }
                    }
                }
            }
        }
    }
}
