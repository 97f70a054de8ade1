/*
 * A timeline item that carries a ThreadReaderHeader, built through a Builder that must receive the
 * header before createItem runs.
 */
package unnamed

class HeaderedItem(builder: Builder) :
    TimelineItem6(builder) {
    val header: ThreadReaderHeader

    class Builder(itemId: Long) :
        TimelineItem6.Builder<HeaderedItem?, Builder>(itemId) {
        private var header: ThreadReaderHeader? = null
        val currentHeader: ThreadReaderHeader?
            get() = header
        fun setHeader(header: ThreadReaderHeader): Builder {
            this.header = header
            return this
        }

        override fun isValid(): Boolean {
            return header != null
        }

        override fun createItem(): HeaderedItem {
            return HeaderedItem(this)
        }
    }
    init {
        // Throws NullPointerException if the item is created without setHeader, the same case
        // isValid reports as false.
        header = builder.currentHeader!!
    }
}
