/*
 * Participant states with three derived flags. Enabled covers Active and Captured. Engaged adds
 * ActiveParent and DeactivatedParent. Deactivated covers both Deactivated states. Inactive sets
 * none of the flags.
 */
package unnamed

internal enum class ParticipantStateType : ParticipantStateBase {
    Active,
    ActiveParent,
    Captured,
    Deactivated,
    DeactivatedParent,
    Inactive;

    override val isEnabled: Boolean get() = when (this) {
        Active, Captured -> true
        else -> false
    }

    fun isEngaged(): Boolean = when (this) {
        Active, ActiveParent, Captured, DeactivatedParent -> true
        else -> false
    }

    val isDeactivated: Boolean get() = when(this) {
        Deactivated, DeactivatedParent -> true
        else -> false
    }
}
