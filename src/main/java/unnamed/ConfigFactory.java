package unnamed;

public final class ConfigFactory {
    static {
        // Touches the companion so FragmentLifecycleListener is initialized with this class.
        FragmentLifecycleListener.Companion companion = FragmentLifecycleListener.Companion;
    }

    /**
     * Returns whatever the companion's create builds for the given action.
     */
    public static FragmentLifecycleListener create(CompletableAction completableAction) {
        return FragmentLifecycleListener.Companion.create(completableAction);
    }
}
