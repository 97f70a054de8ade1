/*
 * Two singleton variants that print as, and hash by, their class name.
 */
package unnamed

sealed class StatelessObject {
    object Placeholder : StatelessObject()
    object Default : StatelessObject()

    override fun hashCode() = toString().hashCode()

    override fun toString() = this::class.simpleName!!
}
