/*
 * Events raised by list navigation: nothing, an error to log, a scribe log, or opening list
 * details, which carries the list and owner ids, the name, the creator, the privacy flag and a
 * log.
 */
package unnamed

sealed class ListNavigationEvent() {
    object ListEmptyEvent : ListNavigationEvent()
    data class LogError(val throwable: Throwable) : ListNavigationEvent()
    data class Scribe(val log: ClientEventBuilder) : ListNavigationEvent()
    data class NavigateListDetails(val listId: Long,
                                   val ownerId: Long,
                                   val listName: String,
                                   val creatorId: Long,
                                   val isPrivate: Boolean,
                                   val log: ClientEventBuilder) : ListNavigationEvent()
}
