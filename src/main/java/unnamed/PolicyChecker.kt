/*
 * Gates on a set of Teardown policies. It allows only when the set is empty or every policy is
 * ready, and destroys them all when the given completable finishes.
 */
package unnamed

class PolicyChecker(private val policySet: Set<Teardown>, completable: CompletableAction) : PolicyGate.Listener {
    init {
        completable.onCompleteRun { destroyPolicies() }
    }

    override fun isAllowed(): Boolean {
        return policySet.isEmpty() || policySet.all { it.isReady }
    }

    private fun destroyPolicies() {
        for (policy in policySet) {
            policy.destroy()
        }
    }

    companion object {

        /**
         * Returns whether the policy feature is enabled.
         */
        @JvmStatic
        fun isFeatureEnabled(): Boolean {
            return PolicyGraph.get().policyFeature().isEnabled()
        }
    }
}
