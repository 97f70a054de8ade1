package unnamed;

import com.twitter.tweetview.core.ui.ConstraintsViewDelegateBinder;

public final class ConstraintsViewDelegateBinderProvider implements ProvisionFactory<ConstraintsViewDelegateBinder> {
    /**
     * Static provision method that creates the constraints binder and checks the result before
     * returning it.
     */
    public static ConstraintsViewDelegateBinder provideConstraintsViewDelegateBinder() {
        return ProvisionChecks.checkProvided(TweetViewBindings.createConstraintsBinder());
    }
}
