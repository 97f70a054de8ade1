/*
 * Provides the web-view pieces that both the dialog and the full-screen playable graphs share by
 * extending this graph. The PlayableContentArgs flow into two loggers: the card logger, which
 * carries promoted info, and the web-view logger. The card logger and action handler feed a
 * composer-callbacks helper, and all three join a close handler in the effect handler. The
 * web-view client and the renderer are both given an error relay of PlayableWebViewClient.Event,
 * which links the two. The renderer binder then builds a PlayableWebViewRenderer around each view
 * it is handed, using the client, the web-view logger, the relay and the effect handler.
 */
package com.twitter.revenue.di

import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.revenue.api.PlayableContentArgs
import unnamed.ActionCallback2
import unnamed.ActivityFinishable
import unnamed.AppConfigProvider
import unnamed.CardActionHandler
import unnamed.CardAppLinkHandler
import unnamed.CardLogger
import unnamed.ComposerCallbacks
import unnamed.GraphAnnotation
import unnamed.IntentRelay
import unnamed.Navigator
import unnamed.PlayableActionCallback
import unnamed.PlayableCardActionHandler
import unnamed.PlayableCardLogger
import unnamed.PlayableWebViewClient
import unnamed.PlayableWebViewRenderer
import unnamed.RendererBinder
import unnamed.TweetDetailsIntentBuilder
import unnamed.WebViewLogger
import unnamed.createViewDelegateBinder
import unnamed.ost

@GraphAnnotation
public interface PlayableViewObjectGraph : ViewObjectGraph {
    public interface ViewProviders {
        public fun createCardActionHandler(
            activity: FragmentActivity,
            logger: CardLogger,
            navigator: Navigator<*>
        ): CardActionHandler {
            // The handler is built on the same activity twice: once directly and once through a
            // TweetDetailsIntentBuilder, and the navigator is passed through unchanged.
            return PlayableCardActionHandler(activity, TweetDetailsIntentBuilder(activity), navigator)
        }

        public fun createActionHelper(
            cardActionHandler: CardActionHandler,
            logger: CardLogger
        ): ComposerCallbacks {
            // The composer callbacks are a CardAppLinkHandler that delegates to the card action
            // handler and reports through the same card logger.
            return CardAppLinkHandler(cardActionHandler, logger, "")
        }

        public fun createLogger(
            activity: FragmentActivity,
            contentViewArgs: PlayableContentArgs
        ): CardLogger {
            // The logger is tagged with the scribe association from the args before any promoted
            // info is attached.
            val logger = PlayableCardLogger(activity, contentViewArgs.scribeAssociation)
            // When browserDataSource is null, both title and promotion resolve to null through the
            // safe calls, so the logger gets no promoted details. The third argument is null in
            // every case.
            logger.setPromotedInfo(
                contentViewArgs.browserDataSource?.title,
                contentViewArgs.browserDataSource?.promotion,
                null,
                contentViewArgs.browserDataSource
            )
            return logger
        }

        public fun createErrorRelay(): IntentRelay<PlayableWebViewClient.Event> {
            // Its type parameter matches what createWebViewClient and createWebViewRenderer
            // expect, so the graph can hand this relay to both.
            return ost.h<PlayableWebViewClient.Event>()
        }

        public fun createEffectHandler(
            actionHelper: ComposerCallbacks,
            actionHandler: CardActionHandler,
            cardLogger: CardLogger,
            playableCloseHandler: ActivityFinishable
        ): ActionCallback2 {
            // The close handler is supplied by the enclosing variant graph: a dialog dismisser or
            // no-op in the dialog graph, and an activity finisher in the full-screen graph.
            return PlayableActionCallback(
                actionHelper,
                actionHandler,
                cardLogger,
                playableCloseHandler
            )
        }

        public fun createWebViewRenderer(
            activity: FragmentActivity,
            webViewClient: WebViewClient,
            webViewLogger: WebViewLogger,
            errorRelay: IntentRelay<PlayableWebViewClient.Event>,
            effectHandler: ActionCallback2
        ):
            RendererBinder<*, *> {
            // The lambda receives the view to bind and wraps it in a renderer that shares the
            // client, logger, relay and effect handler given to this method.
            return createViewDelegateBinder { view ->
                PlayableWebViewRenderer(
                    view,
                    webViewClient,
                    activity,
                    webViewLogger,
                    errorRelay,
                    effectHandler
                )
            }
        }

        public fun createWebViewClient(
            errorRelay:
                IntentRelay<PlayableWebViewClient.Event>
        ): WebViewClient {
            // The client takes only the relay; that relay is its one link to the rest of the
            // graph.
            return PlayableWebViewClient(errorRelay)
        }

        public fun createWebViewLogger(
            activity: FragmentActivity,
            contentViewArgs:
                PlayableContentArgs
        ): WebViewLogger {
            // The data source may be null here as well, and the app config is read once, when the
            // logger is created.
            return WebViewLogger(
                activity,
                contentViewArgs.browserDataSource,
                AppConfigProvider.get()
            )
        }
    }
}
