/*
 * Keeps a set of domains in Preferences, along with the Clock time at which the set was last
 * replaced.
 */
package unnamed

class DomainPreferences(private val preferences: Preferences) : TagStore {
    companion object {
        private const val KEY_LAST_UPDATED_AT_MILLIS = "last_updated_millis"
        private const val KEY_DOMAINS = "domains"
    }

    /**
     * Replaces the whole stored set; duplicates collapse and order is lost, so [a, b, a] is stored
     * as {a, b}. The time and the set go through one editor and one commit.
     */
    override fun addItems(domains: List<String>) {
        val editor = preferences.edit()
        editor.putLong(KEY_LAST_UPDATED_AT_MILLIS, Clock.now())
        editor.putStringSet(KEY_DOMAINS, domains.toSet())
        editor.commit()
    }

    /**
     * Empty set until addItems has run.
     */
    override val items: Set<String>
        get() = preferences.getStringSet(KEY_DOMAINS, emptySet())

    /**
     * 0 until addItems has run.
     */
    override val timestamp: Long
        get() = preferences.getLong(KEY_LAST_UPDATED_AT_MILLIS, 0)
}
