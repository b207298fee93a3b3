/*
 * Shows a list of samples the user can pick, with at most three chosen at once. Selection lives in
 * two parallel lists, selectedViews and selectedPositions, where the same index holds a chosen
 * row's layout and its adapter position. Binding restores the flag on recycled views, and a tap
 * toggles it. The chosen state swaps the image between the checked and unchecked file paths. A
 * blocked fourth pick is reported through maxSampleListener, and every tap is reported through
 * onItemClickListener.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemEventSampleBinding
import com.cyriro.mygoodfeel.model.SampleInfo
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class SampleAdapter :
    ListAdapter<SampleInfo.Sample, SampleAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<SampleInfo.Sample>() {
        override fun areItemsTheSame(
            oldItem: SampleInfo.Sample,
            newItem: SampleInfo.Sample
        ): Boolean {
            // Identity is full equality, so any changed field makes DiffUtil treat the row as a
            // different item.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SampleInfo.Sample,
            newItem: SampleInfo.Sample
        ): Boolean {
            return oldItem.displayOrder == newItem.displayOrder
        }
    }) {
    val selectedViews = arrayListOf<ConstraintLayout>()
    val selectedPositions = arrayListOf<Int>()

    var maxSampleListener: ((Boolean) -> Unit)? = null
    var onItemClickListener: ((Int) -> Unit)? = null
    // JvmName is needed because the property already generates a setter with the same JVM
    // signature.
    @JvmName("setMaxSampleListenerFn") fun setMaxSampleListener(listener: ((Boolean) -> Unit)?) { maxSampleListener = listener }
    @JvmName("setOnItemClickListenerFn") fun setOnItemClickListener(listener: ((Int) -> Unit)?) { onItemClickListener = listener }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_event_sample, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        getItem(position)?.run {
            binding.tvDesc.text = sampleTitle
            binding.tvSampleName.text = sampleGoodsTitle

            // A reused view takes this row's selection; a selected row's slot in selectedViews
            // now holds this view.
            binding.clParent.isSelected = selectedPositions.contains(position)
            // Example: with selectedPositions [2, 5, 7], binding position 5 finds index 1, so
            // selectedViews[1] now points at this layout.
            if (binding.clParent.isSelected) selectedViews[selectedPositions.indexOf(position)] = binding.clParent
            binding.ivSample.setSampleBanner(if (binding.clParent.isSelected) sampleChkFilePath else sampleFilePath)

            binding.clParent.setOnClickListener {
                when {
                    binding.clParent.isSelected -> {
                        binding.clParent.isSelected = false
                        selectedViews.remove(binding.clParent)
                        // This removes the value position, not the element at that index, because
                        // the list holds Int.
                        selectedPositions.remove(position)
                        binding.ivSample.setSampleBanner(sampleFilePath)
                    }
                    !binding.clParent.isSelected -> {
                        binding.clParent.isSelected = true

                        // The three-item cap is checked against selectedViews. A fourth tap with
                        // three already chosen reverts the flag set just above and fires
                        // maxSampleListener with true, leaving both lists and the image unchanged.
                        if (selectedViews.size < 3) {
                            selectedViews.add(binding.clParent)
                            selectedPositions.add(position)
                            binding.ivSample.setSampleBanner(sampleChkFilePath)
                        } else {
                            binding.clParent.isSelected = false
                            maxSampleListener?.invoke(true)
                        }
                    }
                }
                // This runs after either branch, including a rejected fourth pick.
                onItemClickListener?.invoke(position)
            }
        }
    }

    private fun ImageView.setSampleBanner(imagePath: String?) {
        GlideApp.with(this)
            .load(imagePath)
            .fitCenter()
            .into(this)
    }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding: ItemEventSampleBinding = ItemEventSampleBinding.bind(view)
    }
}
