package unnamed;

/**
 * A static helper that pulls the {@link SettingsGraph} from {@link AppGraphHolder#getInstance()}.
 */
public final class SettingsGraphAccessor {

    /**
     * Returns the {@link SettingsGraph} from {@link AppGraphHolder#getInstance()}.
     * @return The {@link SettingsGraph} provided by the graph.
     */
    public static SettingsGraph getSettingsGraph() {
        // Looks the graph up on every call; nothing is cached here.
        return AppGraphHolder.getInstance().get(SettingsGraph.class);
    }
}
