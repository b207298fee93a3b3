/*
 * Lists the samples already chosen, in a row layout with no click handling. Each row loads the
 * sample image with Glide and shows the sample's title and goods title. The divider above a row is
 * hidden only for the first one.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemSelectedSampleBinding
import com.cyriro.mygoodfeel.model.SampleInfo
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class SelectedSampleAdapter :
    ListAdapter<SampleInfo.Sample, SelectedSampleAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<SampleInfo.Sample>() {
        override fun areItemsTheSame(
            oldItem: SampleInfo.Sample,
            newItem: SampleInfo.Sample
        ): Boolean {
            // Items match only when equal in every field; contents are then compared by sampleNo.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SampleInfo.Sample,
            newItem: SampleInfo.Sample
        ): Boolean {
            return oldItem.sampleNo == newItem.sampleNo
        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selected_sample, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Position 0 hides the divider and all later rows show it. Both branches set the
        // visibility because holders are recycled between positions.
        if (position == 0) {
            binding.viewDivider.visibility = View.GONE
        } else {
            binding.viewDivider.visibility = View.VISIBLE
        }
        // sampleFilePath is the unchecked image; this list never shows sampleChkFilePath.
        getItem(position)?.run {
            GlideApp.with(binding.ivSample)
                .load(sampleFilePath)
                .fitCenter()
                .into(binding.ivSample)

            binding.tvDesc.text = sampleTitle
            binding.tvSampleName.text = sampleGoodsTitle
        }
    }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding: ItemSelectedSampleBinding = ItemSelectedSampleBinding.bind(view)
    }
}
