package unnamed

/**
 * Returns the preconnecter only while custom tabs are bound and the promoted-URL preconnect switch is on, null otherwise.
 */
class PreconnectProvider(
    private val customTabsManager: CustomTabsCallbackHolder,
    private val preconnecterProvider: Provider<Preconnecter>
) : Provider<Preconnecter> {
    /**
     * The switch is read on every call, so a change applies to the next get. It is treated as off
     * when unset.
     */
    override fun get(): Preconnecter? =
        if (customTabsManager.isBound &&
                FeatureSwitches.current().getBoolean(
                        "wcl_cct_timeline_promoted_url_preconnect_enabled",
                        false)) {
            preconnecterProvider.get()
        } else {
            null
        }
}
