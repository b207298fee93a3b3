/*
 * Inflates a web view, turns on JavaScript and mixed content, hands page events to
 * DDABbWebViewClient and loads the "url" argument once the view exists. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.cyriro.mygoodfeel.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.cyriro.mygoodfeel.databinding.FragmentWebViewBinding
import com.cyriro.mygoodfeel.module.DDABbWebViewClient

/**
 * Shows the page given by the navigation argument "url".
 */
class WebViewFragment : BaseFragment() {

    companion object {
        const val KEY_URL = "url"
    }

    private var _binding: FragmentWebViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webViewClient = DDABbWebViewClient(context_)

            // With no "url" argument nothing is loaded and the view stays blank.
            arguments?.getString(KEY_URL)?.let { loadUrl(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the fragment's hold on the destroyed view hierarchy.
        _binding = null
    }
}
