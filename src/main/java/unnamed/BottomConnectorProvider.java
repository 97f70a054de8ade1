/*
 * Supplies the bottom connector view binder by passing the given binder to
 * TweetViewBindings.bindBottomConnector, and fails through Preconditions.checkNotNull if that
 * returns null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.connector.BottomConnectorViewDelegateBinder;
import dagger.internal.Preconditions;

public final class BottomConnectorProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> createBottomConnector(final BottomConnectorViewDelegateBinder bottomConnectorViewBinder) {
        return Preconditions.checkNotNull(TweetViewBindings.bindBottomConnector(bottomConnectorViewBinder));
    }
}
