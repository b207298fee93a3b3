/*
 * A bare screen that inflates its view binding and shows the binding's root as its content.
 */
package com.cyriro.mygoodfeel.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.cyriro.mygoodfeel.databinding.ActivityEventBannerBinding

class EventBannerActivity : AppCompatActivity() {

    //viewBinding
    lateinit var binding: ActivityEventBannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventBannerBinding.inflate(LayoutInflater.from(this))
        val view = binding.root
        setContentView(view)
    }


}
