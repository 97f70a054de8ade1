/*
 * Adds a renderer of type Navigator to the ComposeDependencyB dependencies.
 */
package unnamed

interface RendererProvider : ComposeDependencyB {
    val renderer: Navigator<*>
}
