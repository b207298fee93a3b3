package com.cyriro.mygoodfeel.ui.adapter

import android.view.View

/**
 * Reading `view.visible` makes the view VISIBLE.
 */
val View.visible: Unit
    get() {
        visibility = View.VISIBLE
    }

/**
 * Reading `view.gone` makes the view GONE.
 */
val View.gone: Unit
    get() {
        visibility = View.GONE
    }
