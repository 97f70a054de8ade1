package unnamed

internal interface ItemExtractor {
    /**
     * Extracts the draft from its wrapper.
     */
    fun getDraft(item: ItemWrapper): Draft {
        // The cast throws if the wrapped item is not a Draft.
        return item.item as Draft
    }
}
