/*
 * Contract for building an InboxRow from a scribe position and formatter.
 */
package unnamed

interface ScribeItemFactory {
    fun createItem(scribePosition: Int, formatter: HighlightFormatter): InboxRow
}
