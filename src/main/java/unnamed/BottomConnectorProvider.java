package unnamed;

import com.twitter.tweetview.core.ui.connector.BottomConnectorViewDelegateBinder;

public final class BottomConnectorProvider implements Provider3<ViewBinder7<?, ?>> {
    /**
     * The built binder is passed through checkNotNull before it is returned.
     */
    public static ViewBinder7<?, ?> createBottomConnector(final BottomConnectorViewDelegateBinder bottomConnectorViewBinder) {
        return ProviderUtils3.checkNotNull(TweetViewBindings.bindBottomConnector(bottomConnectorViewBinder));
    }
}
