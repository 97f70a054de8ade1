/*
 * Serves a fixed string-keyed map of AuthSettingsHolder values as a KeyedValueStore.
 */
package unnamed

class ComponentRegistry(
    private val componentMapping: Map<String, AuthSettingsHolder>,
) : KeyedValueStore<AuthSettingsHolder> {

    /**
     * Returns the constructor's map itself, not a copy.
     */
    override fun all(): Map<String, AuthSettingsHolder> = componentMapping
}
