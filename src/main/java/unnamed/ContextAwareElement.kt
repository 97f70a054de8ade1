/*
 * Declares a modifier element that can be attached to a nullable UpdatableView.
 */
package unnamed

interface ContextAwareElement : Modifier2.Element {
    fun attachTo(context: UpdatableView?)
}
