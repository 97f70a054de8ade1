package unnamed;

import com.twitter.tweetview.core.ui.forwardpivot.SoftInterventionForwardPivotViewStubDelegateBinder;
import dagger.internal.Preconditions;

public final class SoftInterventionProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(SoftInterventionForwardPivotViewStubDelegateBinder arg) {
        // Passes the soft intervention pivot binding through Preconditions.checkNotNullFromProvides before
        // returning it.
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindSoftInterventionForwardPivotStub(arg));
    }
}
