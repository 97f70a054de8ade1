package unnamed;

/**
 * Reads the conversation units feature switch.
 */
public class ConvoUnitsFeature {

    /**
     * Not cached; every call reads the current feature switches again.
     */
    public static boolean isConvoUnitsEnabled() {
        return FeatureSwitches.getCurrent().getBoolean("convo_units_enabled");
    }
}
