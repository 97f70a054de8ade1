package unnamed

import android.webkit.JavascriptInterface
import io.reactivex.subjects.PublishSubject

/**
 * A JavaScript interface for WebViews that notifies the caller of any actions in the web page.
 */
internal class WebViewBridge(
        private val installClickRelay: EventRelay<ConstantFunction>,
        private val loadingSignalSubject: PublishSubject<ConstantFunction>) {

    /**
     * WebView invokes JavaScript interface methods on a background thread, so subscribers must
     * switch threads before touching views.
     */
    @JavascriptInterface
    fun handleInstallClick() {
        installClickRelay.accept(ConstantFunction.INSTANCE)
    }

    @JavascriptInterface
    fun handleLoadingComplete() {
        loadingSignalSubject.onNext(ConstantFunction.INSTANCE)
    }
}
