/*
 * A predicate that casts each input to Tweet2 and matches it against the stored source id; negate
 * uses the default implementation.
 */
package unnamed;

public final class SourceFilter implements Predicate2 {
    public final String sourceId;

    public SourceFilter(String str) {
        this.sourceId = str;
    }

    @Override
    public Predicate2 negate() {
        return Predicate2Defaults.negate(this);
    }

    @Override
    public final boolean apply(Object obj) {
        return TweetSourceMatcher.matches(this.sourceId, (Tweet2) obj);
    }
}
