package unnamed;

/**
 * A timeline's related-search item: the suggested query that it links to.
 */
public class RelatedSearch {

    public final RelatedSearchQuery query;

    public RelatedSearch(RelatedSearchQuery query) {
        this.query = query;
    }
}
