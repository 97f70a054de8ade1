/*
 * Contract for a modifier element that acts on a view state store.
 */
package unnamed

interface ActionHandler4 : Modifier2.Element {

    fun handle(viewState: ViewStateStore)
}
