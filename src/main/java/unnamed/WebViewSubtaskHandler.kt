/*
 * Runs a URL subtask in a new web view and navigates on the first result the web view client
 * reports. If no result arrives before the subtask's timeout, it navigates with a bare input
 * action instead.
 */
package unnamed

import android.app.Activity
import com.twitter.onboarding.ocf.NavigationHandler
import com.twitter.ui.view.TwitterSafeDefaultsWebView

class WebViewSubtaskHandler(
    private val hostingActivity: Activity,
    private val timWebViewClient: TimWebViewClient,
    private val navigationHandler: NavigationHandler
) : SubtaskHandler<Subtask> {
    override fun handleSubtask(subtask: Subtask) {
        val webView = TwitterSafeDefaultsWebView(hostingActivity)
        // Throws if the subtask's properties are not URL properties or have no primary link,
        // before any page is attached.
        val properties = subtask.properties as UrlSubtaskProperties
        val expectedPrimaryLinkId = properties.primaryLink!!

        timWebViewClient.attach(webView, properties.url)

        navigationHandler.navigateWithTimeout(
            timWebViewClient.observeResults()
                .map { instrumentationResult ->
                    InputAction(expectedPrimaryLinkId, TextResponse(instrumentationResult))
                }
                .firstOrError(),
            properties.timeoutMs,
            // fallback input used when no result arrives before the timeout
            InputAction(expectedPrimaryLinkId)
        )
    }

    /**
     * Ties the handler provider to the Subtask class for the subtask factory.
     */
    class WebViewSubtaskFactory(handler: HandlerProvider<WebViewSubtaskHandler>) :
        SubtaskHandler.Factory<Subtask>(Subtask::class.java, handler)
}
