/*
 * Screen that shows only the activity_basic_info layout on top of BaseActivity's common setup.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import com.cyriro.mygoodfeel.R

class BasicInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_info)
    }
}
