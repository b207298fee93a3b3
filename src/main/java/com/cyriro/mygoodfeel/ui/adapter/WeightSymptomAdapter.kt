/*
 * Shows rows that pair a formatted date with a text entry, taken from two parallel lists. Both
 * lists are set together through setData instead of ListAdapter's submitList. The row count
 * follows dateList, and row n shows the nth date beside the nth weightSymptomList entry, so both
 * lists are expected to have the same length.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemWeightSymptomBinding
import com.cyriro.mygoodfeel.module.Utils
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class WeightSymptomAdapter: ListAdapter<String, WeightSymptomAdapter.ViewHolder>(
    object: DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }
) {

    var dateList: ArrayList<String>? = null
    var weightSymptomList: ArrayList<String>? = null

    override fun getItemCount(): Int {
        // Ignores the list held by ListAdapter, so the adapter shows zero rows until data is set.
        return dateList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weight_symptom, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.also {
            dateList?.let { list ->
                it.tvDate.text = Utils.formatDate(list[position], "yyyy.MM.dd", "yyyy-MM-dd")
            }

            // Indexed with the same position as dateList, so a shorter weightSymptomList throws
            // IndexOutOfBoundsException for the later rows.
            weightSymptomList?.let { list ->
                it.tvWeightSymptom.text = list[position]
            }
        }
    }

    fun setData(weightSymptom: WeightSymptom) {
        dateList = weightSymptom.dateList
        weightSymptomList = weightSymptom.weightSymptomList
        // A full refresh is needed because these lists bypass ListAdapter's diffing.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding = ItemWeightSymptomBinding.bind(view)
    }

    data class WeightSymptom(
        val dateList: ArrayList<String>,
        val weightSymptomList: ArrayList<String>
    )

}
