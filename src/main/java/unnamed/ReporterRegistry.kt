/*
 * Tracks sets of chat Reporter objects keyed by a uuid string. The companion holds one shared
 * no-op registry. It reports no reporters, ignores every add, clear and remove, and returns a
 * fresh empty set from each lookup.
 */
package unnamed

import tv.periscope.chatman.api.Reporter

interface ReporterRegistry {
    fun hasReporters(uuid: String): Boolean
    fun clearReporters(uuid: String)
    fun getReporters(uuid: String): Set<Reporter>
    fun removeReporters(uuid: String)
    fun addReporter(uuid: String, reporter: Reporter)
    companion object {
        private val NO_OP: ReporterRegistry = object : ReporterRegistry {
            override fun hasReporters(uuid: String) = false

            override fun clearReporters(uuid: String) {}

            override fun getReporters(uuid: String): MutableSet<Reporter> {
                return HashSet<Reporter>()
            }

            override fun removeReporters(uuid: String) {}

            override fun addReporter(uuid: String, reporter: Reporter) {}
        }

        fun getNoOp(): ReporterRegistry {
            return NO_OP
        }
    }
}
