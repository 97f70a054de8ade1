/*
 * Builds the web view configuration Graph by passing a WebViewModule proxy, created on each call,
 * to its ConfigProvider.
 */
package unnamed;

import com.twitter.aeromod.webview.di.WebViewRetainedObjectGraph;

public final class WebViewGraphProvider {
    public static Graph get() {
        return WebViewRetainedObjectGraph.WebViewModule.ConfigProvider.provideConfig(ProxyFactory.createProxy(WebViewRetainedObjectGraph.WebViewModule.class));
    }
}
