/*
 * Graph contract that adds an engagement nudge tracker to the tip jar settings.
 */
package unnamed;

public interface ChoiceSelectionGraph extends TipJarSettings {
    EngagementNudgeTracker getNudgeTracker();
}
