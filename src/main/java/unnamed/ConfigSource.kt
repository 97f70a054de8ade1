/*
 * Supplies an int value and an enabled flag; Default takes both defaults.
 */
package unnamed

interface ConfigSource {

    val value: Int
        get() = ConfigResources.defaultValue

    val isEnabled: Boolean
        get() = true

    object Default : ConfigSource
}
