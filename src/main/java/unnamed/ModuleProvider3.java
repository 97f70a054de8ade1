/*
 * Supplies the edge-to-edge content host binder that TweetViewBindings builds from the listener,
 * media state, session and like tracker, passed through checkNotNullFromProvides.
 */
package unnamed;

public final class ModuleProvider3 implements Provider<ViewBinder<?, ?>> {

    public static ViewBinder<?, ?> provide(TweetInlineActionsListener inlineActionsListener,
                                           SensitiveMediaState sensitiveMediaState, Session currentSession, TweetLikeTracker tweetLikeTracker) {
        return ProviderPreconditions.checkNotNullFromProvides(TweetViewBindings.bindEdgeToEdgeContentHost(
                inlineActionsListener, sensitiveMediaState, currentSession,
                tweetLikeTracker));
    }
}
