package unnamed;

public class AltTextFeatures {

    /**
     * Checks if the feature switch for alt text on by default is enabled
     */
    public static boolean isAltTextOnByDefaultEnabled() {
        // Nothing is cached here; each call queries FeatureSwitches again.
        return FeatureSwitches.getCurrent().isEnabled("alt_text_on_by_default_enabled");
    }

    /**
     * Checks if the feature switch to enable alt text for gifs is enabled
     */
    public static boolean isAltTextForGifsEnabled() {
        return FeatureSwitches.getCurrent().isEnabled("alt_text_for_gifs_enabled");
    }
}
