/*
 * Shows a web-based payment setup flow in a WebView and turns user actions into intents. Toolbar
 * navigation and back presses both become BackIntent, and a redirect to the completion URL becomes
 * DoneIntent. renderState loads the state's URL, and render acts on navigation effects by going
 * back or opening the next screen. A spinner shows from construction until a page finishes
 * loading, and again once the flow completes.
 */
package unnamed

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import com.twitter.creator.api.CreatorContentViewArgs
import com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsArgs

class StripeIntegrationView(
    rootView: View,
    private val navigator: Navigator<*>,
    private val backPressedDispatcher: EventSource<BackPressEvent>
) : ViewDelegate<StripeIntegrationState, StripeIntegrationIntent, NavigationEvent> {

    private val toolbar: Toolbar = rootView.findViewById(ViewIds.toolbar)
    private val webView: WebView = rootView.findViewById(ViewIds.webView)
    private val progressBar: ContentLoadingProgressBar = rootView.findViewById(ViewIds.progressBar)
    private val doneSubject = ost.h<Unit>()

    init {
        progressBar.show()
        webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.hide()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request or URL becomes an empty string, which matches nothing, so the
                // WebView loads the page normally.
                val url = request?.url?.toString().orEmpty()
                return when {
                    // The payment flow redirects here once it is done
                    url.contains("social.example/stripe-integration-finished") -> {
                        // Returning true stops the WebView from loading the completion page. The
                        // WebView is hidden and the spinner shown while the done intent is
                        // handled.
                        doneSubject.a(Unit)
                        webView.visibility = View.GONE
                        progressBar.show()
                        true
                    }
                    else -> false
                }
            }
        }
        webView.settings.javaScriptEnabled = true
    }

    override fun intents(): io.reactivex.Observable<StripeIntegrationIntent> = io.reactivex.Observable.mergeArray(
        ToolbarEvents.navigationClicks(toolbar).map(::toToolbarNavIntent),
        backPressedDispatcher.observe().map(::toBackPressIntent),
        doneSubject.map(::toDoneIntent)
    )

    /**
     * Unspecified goes back. Navigate with creator settings arguments pops to an existing instance
     * of that screen, and any other arguments go through the creator content screen first.
     */
    override fun render(effect: NavigationEvent) {
        when (effect) {
            is NavigationEvent.Unspecified -> {
                navigator.goBack()
            }
            is NavigationEvent.Navigate -> {

                val content = effect.args
                when (content) {
                    is SuperFollowsCreatorSettingsArgs -> navigator.navigateTo(
                            content,
                            NavigationOptions(NavigationOptions.PopToTarget.EXISTING_INSTANCE)
                    )
                    else -> {
                        // Pops to an existing creator content screen before starting the given
                        // content.
                        navigator.navigateTo(
                                CreatorContentViewArgs,
                                NavigationOptions(NavigationOptions.PopToTarget.EXISTING_INSTANCE)
                        )
                        navigator.start(content)
                    }
                }
            }
        }
    }

    override fun renderState(state: StripeIntegrationState) {
        // A blank URL is skipped, so an empty initial state loads nothing. Every non-blank render
        // calls loadUrl again, even when the URL has not changed.
        if (state.url.isNotBlank()) {
            webView.loadUrl(state.url)
        }
    }

    private fun toToolbarNavIntent(unit: Unit) = StripeIntegrationIntent.BackIntent
    private fun toBackPressIntent(event: BackPressEvent) = StripeIntegrationIntent.BackIntent
    private fun toDoneIntent(unit: Unit) = StripeIntegrationIntent.DoneIntent

    companion object

    interface StripeIntegrationViewFactory {
        fun create(rootView: View): StripeIntegrationView
    }
}
