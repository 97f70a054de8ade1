package unnamed;

import com.twitter.search.navigation.args.SearchFieldContentViewArgs;

public final class SearchFieldContentViewArgsFactory implements qag<SearchFieldContentViewArgs> {

    public static SearchFieldContentViewArgs provideViewArgs(IntentArgs2 intentArgsProvider) {
        // Delegates to SearchFieldContentModule, and the result passes through zss.d.
        return zss.d(SearchFieldContentModule.provideViewArgs(intentArgsProvider));
    }
}
