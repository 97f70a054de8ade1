/*
 * Predicate that casts each item to Tweet2 and keeps it when ContentMatcher matches the stored
 * content string.
 */
package unnamed;

public final class ContentMatchFilter implements its {
    public final String content;

    public ContentMatchFilter(String content) {
        this.content = content;
    }

    @Override
    public its a_6() {
        return ViewHelper.wrap(this);
    }

    @Override
    public final boolean apply(Object item) {
        return ContentMatcher.matches(this.content, (Tweet2) item);
    }
}
