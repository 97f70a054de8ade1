/*
 * Supplies the constraints view delegate binder made by TweetViewBindings, throwing if the factory
 * returns null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.ConstraintsViewDelegateBinder;
import dagger.internal.Preconditions;

public final class ConstraintsViewDelegateBinderProvider implements ProvisionFactory<ConstraintsViewDelegateBinder> {
    public static ConstraintsViewDelegateBinder provideConstraintsViewDelegateBinder() {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.createConstraintsBinder());
    }
}
