package unnamed;

import android.app.Activity;

public final class ActivityScopeProvider implements ProviderFactory<TweetIntentBuilder> {
    /**
     * Passes the Activity straight to createIntentBuilder, then applies checkNotNull.
     */
    public static TweetIntentBuilder create(Activity reportFlowIconCreator) {
        return ProviderUtils3.checkNotNull(IntentBuilderFactory.createIntentBuilder(reportFlowIconCreator));
    }
}
