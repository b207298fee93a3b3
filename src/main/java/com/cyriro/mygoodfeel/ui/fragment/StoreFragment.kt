/*
 * Shows the store screen from a generated view binding created in onCreateView.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyriro.mygoodfeel.databinding.FragmentStoreBinding

class StoreFragment : BaseFragment() {

    /**
     * Set in onCreateView. While it is null, binding is null and root lookups give null.
     */
    private var _binding: FragmentStoreBinding? = null
    private val binding: FragmentStoreBinding? get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment's container attaches the returned root view
        // itself.
        _binding =  FragmentStoreBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
