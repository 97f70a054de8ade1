/*
 * Supplies the web-view Activity class through a default getter that implementers may override.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.webview.WebViewActivity

interface WebViewNavigator {
    val webViewActivity: Class<out Activity>
        get() = WebViewActivity::class.java
}
