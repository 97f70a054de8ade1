package unnamed

/** A signed-in user's live broadcast graph: the user's broadcast controller. */
interface BroadcastUserSubgraph {
    fun broadcastController(): BroadcastController

    /** Makes the user's broadcast graph. */
    interface Factory {
        fun createUserGraph(): BroadcastUserSubgraph
    }
}
