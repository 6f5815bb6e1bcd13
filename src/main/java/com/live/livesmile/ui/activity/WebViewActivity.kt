/*
 * Loads the webview_url extra in a WebView under a title bar named by title_name, wiring a
 * JsBridge to the page. The bar hides when is_hide is true or when the bridge reports code 1.
 * start sets only the url and title, so is_hide stays false for screens opened through it.
 */
package com.live.livesmile.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.live.livesmile.R
import com.live.livesmile.basic_class.kotlin_class.BasicActivity
import com.live.livesmile.view.jsbridge.JsBridge

/**
 * A web page under the app's title bar, with the page's bridge (JsBridge): extras "webview_url", "title_name",
 * and "is_hide" to hide the bar (as the page's webview_hidetitle does).
 */
class WebViewActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_webview, null)
        setContentViewWithTitle(view, true, intent.getStringExtra("title_name") ?: "")
        if (intent.getBooleanExtra("is_hide", false)) {
            setActionBarVisibility(View.GONE)
        }
        val webView = findViewById<WebView>(R.id.webView)
        // A missing url becomes an empty string, which is both handed to the bridge and loaded.
        val url = intent.getStringExtra("webview_url") ?: ""
        JsBridge(webView, this, url).setResultCallback { code, _, _ ->
            if (code == 1) {
                setActionBarVisibility(View.GONE)
            }
        }
        webView.loadUrl(url)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, url: String?, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("webview_url", url)
            intent.putExtra("title_name", title)
            // A null context makes start do nothing, after the intent is built.
            context?.startActivity(intent)
        }
    }
}
