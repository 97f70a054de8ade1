/*
 * Holds one policy violation's category, title, description map and compliance state.
 */
package unnamed

data class VerificationPolicyViolation(
    val category: ViolationCategory,
    val title: String,
    val description: BaseEntityMap<*>,
    val status: ComplianceState
)
