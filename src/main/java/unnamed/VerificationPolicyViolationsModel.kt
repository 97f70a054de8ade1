/*
 * An immutable model for the policy violations screen; the timestamp stays private.
 */
package unnamed

data class VerificationPolicyViolationsModel(
    val title: String,
    val description: BaseEntityMap<*>,
    private val timestamp: Long,
    val violations: List<VerificationPolicyViolation>,
    val doneButtonText: String,
)
