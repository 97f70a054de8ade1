package unnamed;

public class HapticFeedbackSettings {

    /**
     * Whether the haptic feedback (vibratons) on the DockingView are enabled.
     */
    public boolean isHapticFeedbackEnabled() {
        // Read from the current feature switches on each call. Nothing is cached in this class.
        return FeatureSwitches.getCurrent().getBoolean("docking_view_haptic_feedback_enabled");
    }

}
