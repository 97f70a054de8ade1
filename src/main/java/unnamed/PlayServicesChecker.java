package unnamed;

/**
 * Whether Google Play services (and the Play Store) can be used on this device, and which version
 * is installed; GooglePlayServicesHelper asks the package manager.
 */
public interface PlayServicesChecker {

    boolean isAvailable();

    int getVersionCode();

    String getVersionName();

    /** The installed version, for logs: its version name. */
    default String getVersion() {
        return getVersionName();
    }

    boolean isVendingInstalled();

    boolean isGooglePlayReady();
}
