/*
 * Callback that receives a list renderer once it is ready for use.
 */
package unnamed

interface Callback5<E : RenderableItem> {
    fun onRendererReady(renderer: ListRenderer<E>)
}
