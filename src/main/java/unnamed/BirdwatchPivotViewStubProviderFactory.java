/*
 * Factory whose static provide method turns a Birdwatch pivot view-stub delegate binder into a
 * view binder, and throws when the binding yields null.
 */
package unnamed;

import com.twitter.tweetview.core.ui.birdwatch.BirdwatchPivotViewStubDelegateBinder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BirdwatchPivotViewStubProviderFactory implements Provider<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> provide(BirdwatchPivotViewStubDelegateBinder input) {
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindBirdwatchPivotStub(input));
    }
}
