/*
 * Wraps a layout-inflated WebView in a RelativeLayout, configures it once at construction, and
 * turns Back key presses into WebView history navigation. Public methods delegate through safe
 * calls, so they do nothing when the view is missing.
 */
package com.brimelor.wallpaper.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import com.dalritro.pipi.wallpaper.utils.R
import unnamed.AppConfig2

class SmartWebView<E> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), View.OnKeyListener, ViewCompat.OnUnhandledKeyEventListenerCompat {

    /**
     * Stays null if the inflated layout has no view with that id.
     */
    var webView: WebView? = null
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        // Must run before setupWebView, which would otherwise find webView null and skip all
        // configuration.
        initView()
        setupWebView()
        registerKeyListener()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_smart_web_view, this)
        webView = findViewById(R.id.wb)
    }

    private fun createChromeClient() = WebChromeClient()

    private fun createWebViewClient() = WebViewClient()

    private fun registerKeyListener() {
        // From API 28 the listener receives keys that no other view handled; older versions fall
        // back to keys dispatched to this layout itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            setOnKeyListener(this)
        }
    }

    private fun handleBackKey(event: KeyEvent?): Boolean {
        // Consumes only the down event of Back, and only when history exists; Back with no history
        // returns false, so the host still handles it.
        return if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack()
            true
        } else {
            false
        }
    }

    private fun configureSettings(settings: WebSettings) {
        settings.apply {
            javaScriptEnabled = true                // 启用JavaScript
            javaScriptCanOpenWindowsAutomatically = true // 自动打开新窗口
            useWideViewPort = true                   // 启用宽视图端口
            loadWithOverviewMode = true             // 缩放至屏幕大小
            setSupportZoom(true)                     // 启用缩放
            builtInZoomControls = true               // 启用内置缩放控件
            displayZoomControls = false             // 不显示缩放按钮
            loadsImagesAutomatically = true         // 自动加载图片
            cacheMode = WebSettings.LOAD_DEFAULT     // 默认缓存策略
            setSupportMultipleWindows(true)          // 启用多窗口
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = webView?.apply {
        webViewClient = createWebViewClient()
        webChromeClient = createChromeClient()
        configureSettings(settings)
        // This setting is process-wide, so it affects every WebView in the app.
        WebView.setWebContentsDebuggingEnabled(AppConfig2.instance.isDebug())
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?) = handleBackKey(event)

    override fun onUnhandledKeyEvent(v: View, event: KeyEvent) = handleBackKey(event)

    fun canGoBack() = webView?.canGoBack() ?: false

    fun goBack() {
        webView?.goBack()
    }

    @SuppressLint("JavascriptInterface")
    fun <T> addJsInterface(`object`: Any, name: String) {
        webView?.addJavascriptInterface(`object`, name)
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun findCachedView(@IdRes id: Int): View? {
        // Only found views are cached, so an id with no match is looked up again on every call;
        // cached views are kept until clearViewCache runs.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
