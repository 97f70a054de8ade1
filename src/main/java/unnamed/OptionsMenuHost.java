package unnamed;

/**
 * A screen that hosts an options menu, which its parts inflate their items into.
 */
public interface OptionsMenuHost {

    /** Whether the host's menu offers search; none does unless it says so. */
    default boolean supportsSearch() {
        return false;
    }
}
