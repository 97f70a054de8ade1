package unnamed;

/**
 * A screen that hosts an options menu, which its parts inflate their items into.
 */
public interface OptionsMenuHost {
}
