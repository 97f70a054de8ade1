/*
 * Builds the DM reaction set from two feature-configuration lists, the active and the inactive
 * reaction ids. combineLatest merges them, so once both lists have emitted, each new value of
 * either one yields a fresh ReactionConfiguration.
 */
package unnamed

import io.reactivex.Observable

class DmReactionsRepository(
    private val featureConfiguration: ContentStateHolder
) {

    fun getReactions(): Observable<ReactionConfiguration> {
        return Observable.combineLatest(
            getActiveReactionsConfig(),
            getInactiveReactionsConfig(),
        ) { activeConfig, inactiveConfig ->
            combineReactionConfigs(activeConfig, inactiveConfig)
        }
    }

    private fun getInactiveReactionsConfig(
    ): Observable<Result4<List<String>>> =
        featureConfiguration.observeConfigList("dm_reactions_config_inactive_reactions")

    private fun getActiveReactionsConfig(
    ): Observable<Result4<List<String>>> =
        featureConfiguration.observeConfigList("dm_reactions_config_active_reactions")

    private fun combineReactionConfigs(
        activeResult: Result4<List<String>>,
        inactiveResult: Result4<List<String>>,
    ) = ReactionConfiguration.fromIds(activeResult.list, inactiveResult.list)

    companion object {
        // Blocks the calling thread until featureSwitch.getReactions() emits its first value, and
        // keeps waiting if nothing is emitted.
        val reactions: ReactionConfiguration
            get() = AppGraph.get().featureSwitch.getReactions().blockingFirst()
    }
}
