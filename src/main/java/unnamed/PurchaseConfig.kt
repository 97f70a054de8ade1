/*
 * Reads purchase settings from build config, feature switches and default preferences.
 */
package unnamed

object PurchaseConfig {
    /**
     * Sandbox only when the build is debug or internal and use_sandbox_iap_environment is true;
     * otherwise, including when the preference is unset, Live.
     */
    val environment: ApiEnvironment
        get() = if ((ConfigProvider7.get()
                .isDebugBuild() || ConfigProvider7.get().isInternalBuild()) && PreferenceStores.getDefault()
                .getBoolean("use_sandbox_iap_environment", false)
        )
            ApiEnvironment.Sandbox
        else
            ApiEnvironment.Live

    @JvmStatic
    fun isSuperFollowWebSubscriptionEnabled(): Boolean {
        return FeatureSwitches.get().isEnabled("super_follow_android_web_subscription_enabled")
    }

    fun isRedemptionFailureSimulated(): Boolean {
        // Absent preference reads as false.
        return PreferenceStores.getDefault().getBoolean("simulate_redemption_failure", false)
    }
}
