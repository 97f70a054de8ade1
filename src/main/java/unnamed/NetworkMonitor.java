package unnamed;

/**
 * The device's network state, as the app's service locator (ServiceLocator10) hands it out; it
 * holds no member that a built caller reads yet.
 */
public class NetworkMonitor {
}
