/*
 * Feeds a rolling banner carousel. Each page inflates item_banner, and Glide loads the banner's
 * image path into it. A tap passes the adapter's context, its page id and the tapped banner to the
 * app-wide click action.
 */
package com.cyriro.mygoodfeel.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyriro.mygoodfeel.App
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.databinding.ItemBannerBinding
import com.cyriro.mygoodfeel.model.Banner
import com.cyriro.mygoodfeel.module.GlideApp
import com.cyriro.mygoodfeel.ui.view.AndroidExtensionsViewHolder
import com.youth.banner.adapter.BannerAdapter

class RollingBannerAdapter(
    private val context: Context,
    private var itemList: ArrayList<Banner>?,
    private val pageId: String
) : BannerAdapter<Banner, RollingBannerAdapter.ViewHolder>(itemList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindView(holder: ViewHolder, data: Banner, position: Int, size: Int) {
        val ivBanner = holder.binding.ivBanner

        // fitCenter scales the image to fit entirely inside the view while keeping its aspect
        // ratio.
        GlideApp.with(ivBanner)
            .load(data.bannerPath)
            .fitCenter()
            .into(ivBanner)

        // The listener is replaced on every bind, so a recycled page reports the banner it
        // currently shows.
        ivBanner.setOnClickListener {
            App.app.doBannerClickAction(context, pageId, data)
        }
    }

    class ViewHolder(view: View) : AndroidExtensionsViewHolder(view) {
        val binding: ItemBannerBinding = ItemBannerBinding.bind(view)
    }
}
