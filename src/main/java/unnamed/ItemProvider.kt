package unnamed

interface ItemProvider {
    /**
     * Observed source of InterestTopic lists.
     */
    fun observeItems(): io.reactivex.a<List<InterestTopic>>
}
