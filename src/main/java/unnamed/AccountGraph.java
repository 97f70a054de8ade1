package unnamed;

/**
 * A user's account graph: what it serves of that account.
 */
public interface AccountGraph {

    /** The account's own preferences. */
    Preferences getUserPreferences();
}
