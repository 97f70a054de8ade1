package unnamed;

/**
 * Hands out the preference stores of a scope (the app, or one user) by file name.
 */
public interface PreferenceProvider {

    /** The scope's default store. */
    Preferences getPreferences();

    /** The store kept under the given file name. */
    Preferences getPreferences(String name);
}
