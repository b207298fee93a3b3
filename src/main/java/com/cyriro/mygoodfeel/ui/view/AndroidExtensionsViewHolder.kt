package com.cyriro.mygoodfeel.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common base of the app's view holders. Each subclass declares its own binding.
 */
open class AndroidExtensionsViewHolder(view: View) : RecyclerView.ViewHolder(view)
