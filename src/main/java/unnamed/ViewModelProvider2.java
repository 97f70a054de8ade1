/*
 * Builds TweetsAndRepliesArgs from the extras of the given intent args.
 */
package unnamed;

public final class ViewModelProvider2 {
    public static TweetsAndRepliesArgs provide(IntentArgs2 intentArgs) {
        return TweetsAndRepliesArgs.fromBundle(intentArgs.extras);
    }
}
