/*
 * Looks up AuthSettingsHolder values by string key. get reads from all, and DEFAULT is built on an
 * empty map.
 */
package unnamed

interface KeyedValueStore {

    operator fun get(key: String): AuthSettingsHolder? = all[key]

    val all: Map<String, AuthSettingsHolder>

    companion object {
        @JvmField
        val DEFAULT: KeyedValueStore = ComponentRegistry(emptyMap())
    }
}
