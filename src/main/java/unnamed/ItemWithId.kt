package unnamed

/**
 * A [TimelineItem6] that only carries an id.
 */
class ItemWithId(builder: Builder) : TimelineItem6(builder) {

    /**
     * Builder of [ItemWithId].
     */
    class Builder(itemId: Long) : TimelineItem6.Builder<ItemWithId, Builder>(itemId) {

        /**
         * Passes this builder to the constructor, which hands it on to TimelineItem6.
         */
        override fun build(): ItemWithId = ItemWithId(this)
    }

}
