/*
 * Allows Hydra only when both conditions hold: the provider's version is at least 2013 and the
 * android_hydra_guest_enabled switch is on. Both public checks combine these two conditions in the
 * same way.
 */
package unnamed;

public class HydraGuestGate {
    private final VersionProvider versionProvider;

    public HydraGuestGate(VersionProvider versionProvider) {
        this.versionProvider = versionProvider;
    }

    private boolean isVersionSupported() {
        return this.versionProvider.getVersion() >= 2013;
    }

    private boolean isGuestEnabled() {
        return FeatureSwitches.get().isEnabled("android_hydra_guest_enabled");
    }

    public boolean isHydraEnabled() {
        return isVersionSupported() && isGuestEnabled();
    }

    public boolean isHydraGuestEnabled() {
        return isVersionSupported() && isGuestEnabled();
    }
}
