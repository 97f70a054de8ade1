package unnamed;

/**
 * A search that a timeline suggests as related to the one shown: the query text.
 */
public class RelatedSearchQuery {

    public final String text;

    public RelatedSearchQuery(String text) {
        this.text = text;
    }
}
