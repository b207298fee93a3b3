/*
 * Shows settings in a RecyclerView as section headers and rows that either open something, toggle
 * a switch or show the app version. getItemViewType picks the header layout for any item with a
 * non-null header, and onCreateViewHolder inflates the matching holder. Binding sets each view's
 * visibility for the row's type because holders are reused across positions. Taps and switch
 * changes leave through two nullable lambdas set by the host, and new data arrives by submitting a
 * list that DiffUtil compares.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyriro.mygoodfeel.BuildConfig
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemSettingBinding
import com.cyriro.mygoodfeel.databinding.ItemSettingHeaderBinding
import com.cyriro.mygoodfeel.ui.fragment.SettingFragment
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder

class SettingAdapter : ListAdapter<SettingFragment.Setting, AndroidExtensionsViewHolder>(object : DiffUtil.ItemCallback<SettingFragment.Setting>() {
    /**
     * Identity uses == on the whole Setting, so what counts as the same row follows Setting's
     * equals.
     */
    override fun areItemsTheSame(oldItem: SettingFragment.Setting, newItem: SettingFragment.Setting) = oldItem == newItem

    /**
     * Only detail is compared, so a change in detail alone rebinds the row.
     */
    override fun areContentsTheSame(oldItem: SettingFragment.Setting, newItem: SettingFragment.Setting) = oldItem.detail == newItem.detail
}) {
    companion object {
        val TYPE_HEADER = 0
        val TYPE_ITEM = 1
    }

    var onItemClickListener: ((position: Int) -> Unit)? = null
    var onCheckedChangeListener: ((position: Int, key: String?, isChecked: Boolean) -> Unit)? = null
    // The JvmName avoids a JVM signature clash with the setter generated for the property of the
    // same name.
    @JvmName("setOnItemClickListenerFn") fun setOnItemClickListener(listener: ((position: Int) -> Unit)?) { onItemClickListener = listener }
    @JvmName("setOnCheckedChangeListenerFn") fun setOnCheckedChangeListener(listener: ((position: Int, key: String?, isChecked: Boolean) -> Unit)?) { onCheckedChangeListener = listener }

    override fun getItemViewType(position: Int): Int {
        // A non-null header wins even if detail is also set.
        return if (getItem(position).header == null) TYPE_ITEM else TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AndroidExtensionsViewHolder {
        // Any view type other than TYPE_ITEM gets a header holder.
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false))
        } else {
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting_header, parent, false))
        }
    }

    override fun onBindViewHolder(holder: AndroidExtensionsViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder as it was last bound.
        item?.run {
            when (holder) {
                is HeaderViewHolder -> {
                    with(holder.binding) {
                        tvHeader.text = header
                        // Only headers that are not first make the divider visible; nothing here
                        // hides it.
                        if (!item.isFirstHeader) viewDivider.visible
                    }
                }

                is ItemViewHolder -> {
                    with(holder.binding) {
                        tvTitle.text = detail?.title

                        if (detail?.desc != null) {
                            tvDesc.visible

                            tvDesc.text = item.detail?.desc
                        } else tvDesc.gone

                        when (detail?.buttonType) {
                            SettingFragment.Setting.TYPE_BUTTON -> {
                                ibNext.visible
                                cbSwitch.gone
                                tvAppVersion.gone

                                // The position is captured at bind time, so the listener receives
                                // the position from when the row was last bound.
                                llParent.setOnClickListener { onItemClickListener?.invoke(position) }
                            }

                            SettingFragment.Setting.TYPE_SWITCH -> {
                                ibNext.gone
                                cbSwitch.visible
                                tvAppVersion.gone

                                // Checked only when the value is exactly "Y"; a null settingType
                                // leaves it unchecked. The listener of the row this holder showed
                                // before is dropped first, so the assignment reports nothing.
                                cbSwitch.setOnCheckedChangeListener(null)
                                cbSwitch.isChecked =
                                    item.detail?.settingType
                                        ?.value == "Y"

                                // Flipping the switch here fires the checked listener set below,
                                // so a row tap and a direct switch tap both reach
                                // onCheckedChangeListener.
                                llParent.setOnClickListener {
                                    cbSwitch.isChecked =
                                        !cbSwitch.isChecked
                                }
                                // The key is null when settingType is null.
                                cbSwitch.setOnCheckedChangeListener { _, isChecked ->
                                    onCheckedChangeListener?.invoke(
                                        position,
                                        item.detail?.settingType?.key,
                                        isChecked
                                    )
                                }
                            }

                            SettingFragment.Setting.TYPE_TEXT -> {
                                ibNext.gone
                                cbSwitch.gone
                                tvAppVersion.visible
                                // The row does nothing when tapped, whatever row this holder
                                // showed before.
                                llParent.setOnClickListener(null)

                                tvAppVersion.text =
                                    BuildConfig.VERSION_NAME
                            }
                        }

                        // When isFirstItem is null, the divider keeps whatever state the reused
                        // holder had.
                        when (detail?.isFirstItem) {
                            true -> {
                                viewDivider.gone
                            }
                            false -> viewDivider.visible
                            null -> {}
                        }
                    }
                }
            }
        }
    }


    class ItemViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        /**
         * The binding is created once per holder and reused on every bind.
         */
        val binding = ItemSettingBinding.bind(view)
    }

    class HeaderViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding = ItemSettingHeaderBinding.bind(view)
    }
}
