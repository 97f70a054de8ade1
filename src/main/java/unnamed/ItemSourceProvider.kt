/*
 * Contract for anything that exposes a single ItemSource through a read-only property.
 */
package unnamed

interface ItemSourceProvider {
    val source: ItemSource
}
