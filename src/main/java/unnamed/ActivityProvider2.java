/*
 * Supplies a SearchRequestListener that SearchRequestFactory builds from an input listener and
 * MainActivity, and throws if the result is null.
 */
package unnamed;

import com.twitter.app.main.MainActivity;
import dagger.internal.Preconditions;

public final class ActivityProvider2 implements Provider3<SearchRequestListener> {

    public static SearchRequestListener create(SearchRequestListener input, MainActivity contributee) {

        return Preconditions.checkNotNullFromProvides(SearchRequestFactory.create(input, contributee));
    }
}
