/*
 * Base holder that keeps the Tweet it was built with in a final field.
 */
package unnamed;

public abstract class ContentHolder {
    public final Tweet model;

    protected ContentHolder(Tweet modelTweet) {
        this.model = modelTweet;
    }
}
