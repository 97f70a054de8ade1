package unnamed;

/**
 * Factory interface for creating a {@link ComposerSession} given some {@link ComposerArgs2}.
 */
public interface SessionFactory2 {

    /**
     * Each call builds a session from the given args.
     */
    ComposerSession create(ComposerArgs2 args);
}
