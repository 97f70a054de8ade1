package unnamed;

/**
 * The app graph's part for search: the search box's state, which the screens share.
 */
public interface SearchSubgraph {

    static SearchSubgraph get() {
        return ServiceLocator8.get().getSubgraph(SearchSubgraph.class);
    }

    SearchBoxState getSearchState();

    /** The query that the app's search box holds; the box's dismissal clears it. */
    final class SearchBoxState {
        private CharSequence query;

        public void reset() {
            query = null;
        }
    }
}
