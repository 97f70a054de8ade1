/*
 * Preconnects a WebView to a fixed creatives URL when a feature switch bucket equals "preconnect".
 * Calls are expected in the order isPrefetchEnabled, startPrefetch, then resetPrefetch to allow
 * another round.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import java.util.concurrent.TimeUnit

/**
 * Utility class for managing webview preconnection/prefetching.
 */
class WebViewPreconnector(private val appContext: Context) {

    companion object {
        private val CREATIVES_URL = "https://creatives.example"
        private val PRECONNECT_BUCKET = "preconnect"
    }

    private var webView: WebView? = null
    /**
     * Shared by both checks, so after one prefetch both isPrefetchEnabled and startPrefetch refuse
     * until resetPrefetch is called.
     */
    private var prefetchStarted = false

    fun resetPrefetch() {
        prefetchStarted = false
    }

    fun isPrefetchEnabled(): Boolean {
        val bucket = FeatureSwitches.get().getString(
            "unified_cards_playables_prefetching_bucket_android",
            ""
        )
        return !prefetchStarted &&
                PRECONNECT_BUCKET == bucket
    }

    fun startPrefetch() {
        if (prefetchStarted) return
        prefetchStarted = true
        // Uses the application context and releases the WebView reference 5000 ms later on a
        // background executor.
        webView = WebView(appContext)
        webView?.loadUrl(CREATIVES_URL)
        BackgroundExecutor.runDelayed(TimeUnit.MILLISECONDS, 5_000) {
            webView = null
        }
    }
}
