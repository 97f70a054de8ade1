package unnamed;

/**
 * The holder of the browser's custom-tab connection, as the app's service locator
 * (ServiceLocator10) hands it out; it holds no member that a built caller reads yet.
 */
public class CustomTabsCallbackHolder {
}
