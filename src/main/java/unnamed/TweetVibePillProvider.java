package unnamed;

import com.twitter.tweetview.core.ui.vibe.TweetViewVibePillViewDelegateBinder;

public final class TweetVibePillProvider implements Provider3<ViewBinder7<?, ?>> {
    /**
     * Returns the vibe pill binder built from the binder and factory after the not-null check.
     */
    public static ViewBinder7<?, ?> provide(TweetViewVibePillViewDelegateBinder binder, VibePillView.Factory factory) {
        return ProviderUtils3.checkNotNull(TweetViewBindings.bindVibePill(binder, factory));
    }
}
