/*
 * Typed option keys that carry a default, either boolean or integer.
 */
package unnamed

sealed interface TypedOption<out T> {
    val key: String

    data class TBBoolean(override val key: String, val default: Boolean) : TypedOption<Boolean>
    data class TBInt(override val key: String, val default: Int) : TypedOption<Int>
}
