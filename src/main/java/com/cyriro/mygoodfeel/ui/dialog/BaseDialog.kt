/*
 * Gives app dialogs a shared theme, a UserProvider built in onCreate, and shortcuts that read
 * strings, colors and toasts through the dialog's context.
 */
package com.cyriro.mygoodfeel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.cyriro.mygoodfeel.R
import com.cyriro.mygoodfeel.module.UserProvider

open class BaseDialog : Dialog {

    companion object {
        /**
         * Shared by every instance through the companion. Changing it affects dialogs built later
         * with the one-argument constructor, and the animation style set in each later onCreate.
         */
        var defaultTheme = R.style.AppTheme_BaseDialog
    }

    constructor(context: Context) : this(context, defaultTheme)

    constructor(context: Context, themeResId: Int) : super(context,
        themeResId
    )

    /**
     * Set only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userProvider : UserProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window?.attributes?.windowAnimations = defaultTheme

        userProvider = UserProvider(context)
    }

    fun showToast(msg : String, length : Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, msg, length).show()
    }

    fun showToast(stringResId : Int, length : Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, context.getString(stringResId), length).show()
    }

    fun getString(stringResId: Int) : String {
        return context.getString(stringResId)
    }

    fun getColor(colorResId: Int) : Int {
        return context.getColor(colorResId)
    }
}
