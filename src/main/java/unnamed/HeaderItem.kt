/*
 * An event item that carries a thread reader header. Its Builder counts as valid only after
 * setHeader, and createInstance passes the fixed type 48 to EventBase.
 */
package unnamed

class HeaderItem private constructor(builder: HeaderItem.Builder, type: Int) : EventBase(builder, type), EventBase.HasHeader {

    @JvmField
    val header: ThreadReaderHeader

    init {
        // The !! throws if the header was never set, so it depends on isValidBase having rejected
        // such a builder first.
        header = builder.getHeader()!!
    }

    class Builder :
        EventBase.Builder<HeaderItem, HeaderItem.Builder>() {

        private var header: ThreadReaderHeader? = null

        fun getHeader(): ThreadReaderHeader? { return header }

        fun setHeader(header: ThreadReaderHeader): HeaderItem.Builder {
            this.header = header
            return this
        }

        override fun isValidBase(): Boolean {
            return super.isValidBase() && header != null
        }

        override fun createInstance(): HeaderItem {
            return HeaderItem(this, 48)
        }
    }
}
