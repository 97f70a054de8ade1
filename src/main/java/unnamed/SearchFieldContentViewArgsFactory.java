/*
 * Dagger factory for SearchFieldContentViewArgs. Its single static method builds them from an
 * IntentArgs2 value, so a null from the module fails inside the factory instead of reaching the
 * injection site.
 */
package unnamed;

import com.twitter.search.navigation.args.SearchFieldContentViewArgs;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SearchFieldContentViewArgsFactory implements Factory<SearchFieldContentViewArgs> {

    public static SearchFieldContentViewArgs provideViewArgs(IntentArgs2 intentArgsProvider) {
        // Delegates to SearchFieldContentModule, and the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(SearchFieldContentModule.provideViewArgs(intentArgsProvider));
    }
}
