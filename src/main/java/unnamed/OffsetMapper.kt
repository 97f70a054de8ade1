/*
 * Pairs a forward offset mapping with its inverse. The companion holds a shared instance for
 * callers that need no mapping.
 */
package unnamed

interface OffsetMapper {
    fun forward(offset: Int): Int

    fun inverse(offset: Int): Int

    companion object {
        /**
         * Mapper that returns every offset unchanged.
         */
        val identity: OffsetMapper = object : OffsetMapper {
            override fun forward(offset: Int): Int = offset
            override fun inverse(offset: Int): Int = offset
        }
    }
}
