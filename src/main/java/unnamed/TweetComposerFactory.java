/*
 * Delegates entirely to SubtaskStateFactory.create and returns its result unchanged.
 */
package unnamed;

public final class TweetComposerFactory {
    public static ComposeResult create(ItemHost itemHost) {
        return SubtaskStateFactory.create(itemHost);
    }
}
