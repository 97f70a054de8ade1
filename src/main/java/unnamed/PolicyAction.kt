/*
 * Sealed policy action, either a click carrying a policy string or no policy.
 */
package unnamed

sealed class PolicyAction : EmptyMarker7 {
    data class PolicyClick(val policy: String) : PolicyAction()
    object NoPolicy : PolicyAction()
}
