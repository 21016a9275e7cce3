/*
 * Shows a psychology test web page in a WebView under a toolbar that acts as the action bar. Both
 * the toolbar's navigation button and the system back key step back through the WebView history
 * first and only then leave the activity. The WebViewClient sends Alipay "intent:" links and
 * WeChat pay links to outside apps, shows each finished page's title in the toolbar, and cancels
 * loads that hit SSL errors.
 */
package com.solvalin.unzip.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityMindBinding
import com.solvalin.unzip.tools.StatusBarUtils

class MindActivity : BaseActivityKt<ActivityMindBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.mipmap.ic_return)
        // Placeholder title that onPageFinished replaces with the loaded page's title.
        binding.toolbar.title = "心理测试"
        binding.toolbar.setNavigationOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
        initWeb()
    }
    private fun initWeb() {
        binding.webView.loadUrl("https://activity.ydl.com/fx?cps_channel_p=YOUR_CHANNEL_ID")
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        // Every load bypasses the cache. Pages are fitted to the screen width, and pinch zoom
        // works without on-screen zoom buttons.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = true

        //设置WebView
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && url.contains("platformapi/startApp")) {
                    startAlipayActivity(url)
                    return true
                } else {
                    if (url!!.startsWith("weixin://wap/pay?")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // view?.title may be null, which leaves the toolbar title empty.
                binding.toolbar.title = view?.title
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // Cancelling stops the load instead of proceeding past the certificate error.
                handler.cancel()
            }
        }
    }

    /**
     * Mirrors the toolbar navigation handler, so the back key and the arrow behave alike.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun startAlipayActivity(url: String?) {
        val intent: Intent
        try {
            // Parses an "intent:" URI. The browsable category and the cleared component and
            // selector limit the launch to activities that accept browsable intents. A bad URI or
            // a missing handler is caught and only logged.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onInitView() {

    }
    override fun onInitClick() {
    }
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // Builds a plain explicit intent with no extras or flags.
            val intent = Intent(context, MindActivity::class.java)
            context.startActivity(intent)
        }
    }
}
