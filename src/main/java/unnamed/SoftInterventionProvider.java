package unnamed;

import com.twitter.tweetview.core.ui.forwardpivot.SoftInterventionForwardPivotViewStubDelegateBinder;

public final class SoftInterventionProvider implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(SoftInterventionForwardPivotViewStubDelegateBinder arg) {
        // Passes the soft intervention pivot binding through ProviderUtils3.checkProvided before
        // returning it.
        return ProviderUtils3.checkProvided(TweetViewBindings.bindSoftInterventionForwardPivotStub(arg));
    }
}
