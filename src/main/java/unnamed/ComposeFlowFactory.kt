/*
 * Returns the ListRenderer of RenderableItem that the given composer produces from ksf.c().
 */
package unnamed

object ComposeFlowFactory {
    fun createFlow(composer: xu6, changed: Int): ListRenderer<RenderableItem> {
        return composer.l(ksf.c())
    }
}
