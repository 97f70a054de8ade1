/*
 * Exposes a boolean configuration flag, defaulting to true, that decides whether deeplink
 * retrieval is enabled.
 */
package unnamed;

public final class DeeplinkFlagProvider implements DeeplinkFlagSupplier {
    public static final FlagValue retrieveDeeplinkFlag = new FlagConfig(ConfigUri.forPackage("com.google.android.gms.measurement")).booleanFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override
    public final boolean isDeeplinkRetrievalEnabled() {
        // Reads the flag value on every call rather than caching it here.
        return ((Boolean) retrieveDeeplinkFlag.get()).booleanValue();
    }
}
