/*
 * Turns an Activity into a TweetIntentBuilder through IntentBuilderFactory.createIntentBuilder,
 * throwing NullPointerException if the factory returns null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityScopeProvider implements ProviderFactory<TweetIntentBuilder> {
    public static TweetIntentBuilder create(Activity reportFlowIconCreator) {
        return Preconditions.checkNotNull(IntentBuilderFactory.createIntentBuilder(reportFlowIconCreator));
    }
}
