package unnamed

/** The metadata that links an event source to the source it sits in (its parent). */
data class ParentEventSourceId(private val parentId: EventSourceId) : ListItem3 {
    fun getParentId(): EventSourceId = parentId
}
