/*
 * Wraps a page string, with a shared serializer and a factory that returns a DefaultPageRef.
 */
package unnamed

interface PageRef {

    val page: String

    companion object {
        @JvmField
        val serializer: Serializer<PageRef> = EventPagePrefixSerializer()

        fun fromPage(page: String): PageRef = DefaultPageRef(page)
    }
}
