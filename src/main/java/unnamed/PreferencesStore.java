package unnamed;

/**
 * The app's preferences, as the app's service locator (ServiceLocator10) hands them out; it holds
 * no member that a built caller reads yet.
 */
public interface PreferencesStore {
}
