package com.special.integration.layer.dlayer.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.callback.CallbackDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.naszf8s.kunxiao.R

/**
 * Shows the page named by the "content" extra (a URL or an asset file) under the "title" extra.
 * Pulling down reloads it.
 */
@Route(path = "/Irp/RDLAYER/Web")
class WebActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onSwipeRefresh(activity: WebActivity) {
            activity.webView.reload()
            activity.swipeRefresh.isRefreshing = false
        }
    }

    lateinit var webView: WebView
    lateinit var swipeRefresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inte_activity_web)
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title")
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }

        webView = findViewById(R.id.webView)
        // Links open inside this page instead of an outside browser.
        webView.webViewClient = WebViewClient()
        swipeRefresh = findViewById(R.id.swipeRefresh)
        swipeRefresh.setOnRefreshListener(CallbackDispatcher(0, this))

        intent.getStringExtra("content")?.let { webView.loadUrl(it) }
    }
}
