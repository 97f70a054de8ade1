/*
 * Holds one shared spacing value: 16 passed through the wrap extension.
 */
package unnamed

internal object Spacing {
    val spacing = 16.wrap()
}
