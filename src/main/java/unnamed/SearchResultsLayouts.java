package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class SearchResultsLayouts {

    public static final int RESULTS = R.layout.settings_search_results;

    private SearchResultsLayouts() {
    }
}
