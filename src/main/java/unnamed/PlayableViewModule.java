/*
 * Static Dagger-style providers for the playable-content screen. Each method builds a proxy of
 * PlayableViewObjectGraph.ViewProviders and forwards to the matching method there, so every call
 * gets a new proxy. The results feed each other: the event relay goes to the web view client and
 * the binder, and the CardLogger (from createPlayableArgs) goes to the action handler and the
 * action helper. Those two, with an ActivityFinishable, make the ActionCallback2 that the binder
 * receives with the WebViewLogger from createPlayableState.
 */
package unnamed;

import android.webkit.WebViewClient;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.revenue.api.PlayableContentArgs;
import com.twitter.revenue.di.PlayableViewObjectGraph;

public final class PlayableViewModule {
    /**
     * The web view client is given the event relay, so its callbacks are published on the same
     * relay the binder uses.
     */
    public static WebViewClient provideWebViewClient(IntentRelay<PlayableEvents.Event> intentRelay) {
        return PlayableViewObjectGraph.ViewProviders.ViewProviderMethods.createWebViewClient(ProxyFactory.createProxy(PlayableViewObjectGraph.ViewProviders.class), intentRelay);
    }

    /**
     * Named for an event subject, but it delegates to createErrorRelay.
     */
    public static IntentRelay<PlayableEvents.Event> provideEventSubject() {
        return PlayableViewObjectGraph.ViewProviders.ViewProviderMethods.createErrorRelay(ProxyFactory.createProxy(PlayableViewObjectGraph.ViewProviders.class));
    }

    /**
     * Registered under the name PlayableViewBinder, with WeaverViewDelegateBinder as its type.
     */
    @ViewDelegateBinding(type = WeaverViewDelegateBinder.class, name = "PlayableViewBinder")
    public static ViewBinder7<?, ?> createPlayableViewBinder(androidx.fragment.app.FragmentActivity activity, WebViewClient webViewClient, WebViewLogger webViewLogger, IntentRelay<PlayableEvents.Event> intentRelay, ActionCallback2 actionCallback2) {
        return PlayableViewObjectGraph.ViewProviders.ViewProviderMethods.createWebViewRenderer(ProxyFactory.createProxy(PlayableViewObjectGraph.ViewProviders.class), activity, webViewClient, webViewLogger, intentRelay, actionCallback2);
    }

    /**
     * Returns the CardActionHandler built from the activity, the card logger and the navigator.
     */
    public static CardActionHandler createPlayerController(androidx.fragment.app.FragmentActivity activity, CardLogger cardLogger, Navigator<?> navigator) {
        return PlayableViewObjectGraph.ViewProviders.ViewProviderMethods.createCardActionHandler(ProxyFactory.createProxy(PlayableViewObjectGraph.ViewProviders.class), activity, cardLogger, navigator);
    }

    /**
     * Returns the ComposerCallbacks produced by createActionHelper from the handler and the
     * logger.
     */
    public static ComposerCallbacks createPlayerViewModel(CardActionHandler cardActionHandler, CardLogger cardLogger) {
        return PlayableViewObjectGraph.ViewProviders.ViewProviderMethods.createActionHelper(ProxyFactory.createProxy(PlayableViewObjectGraph.ViewProviders.class), cardActionHandler, cardLogger);
    }

    public static CardLogger createPlayableArgs(androidx.fragment.app.FragmentActivity activity, PlayableContentArgs playableContentArgs) {
        return PlayableViewObjectGraph.ViewProviders.ViewProviderMethods.createLogger(ProxyFactory.createProxy(PlayableViewObjectGraph.ViewProviders.class), activity, playableContentArgs);
    }

    public static WebViewLogger createPlayableState(androidx.fragment.app.FragmentActivity activity, PlayableContentArgs playableContentArgs) {
        return PlayableViewObjectGraph.ViewProviders.ViewProviderMethods.createWebViewLogger(ProxyFactory.createProxy(PlayableViewObjectGraph.ViewProviders.class), activity, playableContentArgs);
    }

    /**
     * Returns the ActionCallback2 produced by createEffectHandler.
     */
    public static ActionCallback2 createPlayableRenderer(ComposerCallbacks composerCallbacks, CardActionHandler cardActionHandler, CardLogger cardLogger, ActivityFinishable activityFinishable) {
        return PlayableViewObjectGraph.ViewProviders.ViewProviderMethods.createEffectHandler(ProxyFactory.createProxy(PlayableViewObjectGraph.ViewProviders.class), composerCallbacks, cardActionHandler, cardLogger, activityFinishable);
    }
}
