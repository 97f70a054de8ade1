/*
 * Produces ResultSource renderers from CardActionsProvider data, optionally bound to a view. The
 * companion helpers fetch the default factory from SheetState4's footerState on every call and
 * delegate to it.
 */
package unnamed

import android.view.View

interface DataViewFactory {
    fun createRenderer(data: CardActionsProvider): ResultSource

    fun createRendererForView(data: CardActionsProvider, view: View): ResultSource

    companion object {
        fun createDefault(): DataViewFactory {
            return SheetState4.get().footerState
        }

        fun createFromData(data: CardActionsProvider): ResultSource {
            return createDefault().createRenderer(data)
        }

        fun createFromDataAndView(data: CardActionsProvider, view: View): ResultSource {
            return createDefault().createRendererForView(data, view)
        }
    }
}
