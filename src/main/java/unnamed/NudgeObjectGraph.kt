/*
 * Extends tip jar settings with muted usernames and a nullable nudge gate.
 */
package unnamed

interface NudgeObjectGraph : TipJarSettings {

    fun mutedUsernames(): MutedUsernames

    fun nudgeGate(): HumanizationNudgeGate?

    companion object {
    }
}
