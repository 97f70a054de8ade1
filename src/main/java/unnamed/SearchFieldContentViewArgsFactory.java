package unnamed;

import com.twitter.search.navigation.args.SearchFieldContentViewArgs;
import dagger.internal.Preconditions;

public final class SearchFieldContentViewArgsFactory implements qag<SearchFieldContentViewArgs> {

    public static SearchFieldContentViewArgs provideViewArgs(IntentArgs2 intentArgsProvider) {
        // Delegates to SearchFieldContentModule, and the result passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(SearchFieldContentModule.provideViewArgs(intentArgsProvider));
    }
}
