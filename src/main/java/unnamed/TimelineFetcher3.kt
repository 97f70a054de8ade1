/*
 * A single-method contract that fetches a ValueHolder7 of eje for a position.
 */
package unnamed

interface TimelineFetcher3 {
    fun fetch(provider: ItemsStreamProvider, composer: xu6, position: Int): ValueHolder7<eje>
}
