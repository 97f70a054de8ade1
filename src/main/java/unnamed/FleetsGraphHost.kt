/*
 * Exposes a factory for the legacy retained fleets object graph; obtain() fetches the registered
 * implementation through UserDatabaseManager's instance lookup.
 */
package unnamed

import com.twitter.fleets.di.retained.FleetsLegacyRetainedObjectGraph

interface FleetsGraphHost : TipJarSettings {
    /**
     * Provides access to the legacy retained object graph.
     */
    fun legacyRetainedGraph(): FleetsLegacyRetainedObjectGraph.Factory

    companion object {
        fun obtain(): FleetsGraphHost {
            return UserDatabaseManager.get().getInstance(FleetsGraphHost::class.java)
        }
    }
}
