/*
 * Wraps the intent arguments as ComposerArgs and builds a Graph whose one configured setting is
 * whether the composer is enabled.
 */
package unnamed;

public final class ResultFactory {

    public static ComposerArgs fromRaw(IntentArgs2 args) {
        return new ComposerArgs(args.intent);
    }

    public static Graph build(IntentArgs2 args) {
        final ComposerArgs composerArgs = ResultFactory.fromRaw(args);
        return new Graph.Builder()
                .setComposerEnabled(composerArgs.isComposerEnabled())
                .build();
    }
}
