/*
 * Bundles the scheduler that delivers MVI output with the list of plugins. Defaults come from the
 * companion: plugins are enabled only when fleet config allows them and the build is not debug,
 * and any exception during that check yields an empty list. If the default scheduler cannot be
 * obtained, the main-thread scheduler is used instead.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class MviConfig<VS : ViewState2, I : ActionType, SE>(
    val deliveryScheduler: Scheduler = createDefaultScheduler(),
    private val plugins: List<MviPlugin> = createDefaultPlugins<VS, I, SE>()
) {

    /**
     * Built once from the constructor's plugin list; equals, hashCode and toString ignore it and
     * compare only the scheduler and the plugins.
     */
    val store: PluginDispatcher<VS, I, SE> = PluginDispatcher(plugins)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MviConfig<*, *, *>) return false

        if (deliveryScheduler != other.deliveryScheduler) return false
        if (plugins != other.plugins) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals checks, so equal configs always hash equally.
        return deliveryScheduler.hashCode() * 31 + plugins.hashCode()
    }

    override fun toString(): String {
        return "MviConfig(deliveryScheduler=$deliveryScheduler, plugins=$plugins)"
    }

    companion object {
        private fun <VS : ViewState2, I : ActionType, SE> createDefaultPlugins(): List<MviPlugin> {
            val enabled = runCatching {
                FleetConfig.get().shouldEnablePlugins() && !BuildFlags.isDebug()
            }.getOrDefault(false)

            // Every plugin is created with the config's own type parameters, so they match the
            // dispatcher's types.
            return if (enabled) {
                listOf(
                    MviViewModelDelegate<VS, I, SE>(),
                    MviLogger<VS, I, SE>(),
                    ImpureReducerDetector<VS, I, SE>(),
                    ViewStateMutabilityChecker<VS, I, SE>()
                )
            } else {
                emptyList()
            }
        }

        private fun createDefaultScheduler(): Scheduler {
            // Falls back to the main thread scheduler if the default one can't be obtained.
            return runCatching {
                Schedulers2.defaultScheduler()
            }.getOrDefault(AndroidSchedulers.mainThread())
        }
    }
}
