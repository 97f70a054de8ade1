/*
 * Turns back navigation into an activity result that carries the current list id.
 */
package unnamed

import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult

class ListIdUpdatedResultListener(listIdUpdatedDispatcher: ListIdUpdatedDispatcher, activityFinisher: ResultSink) : NavigationHandler<Any?> {

    private val listIdUpdatedDispatcher: ListIdUpdatedDispatcher
    private val activityFinisher: ResultSink

    init {
        this.listIdUpdatedDispatcher = listIdUpdatedDispatcher
        this.activityFinisher = activityFinisher
    }

    /**
     * With a current list id, the sink gets a TrustedFriendsMembersContentViewResult holding it;
     * with null, the sink is cancelled. Both branches return true.
     */
    override fun onNavigateBack(): Boolean {
        val listId = listIdUpdatedDispatcher.currentListId()
        if (listId != null) {
            activityFinisher.setListener(TrustedFriendsMembersContentViewResult(listId))
        } else {
            activityFinisher.cancel()
        }
        return true
    }

}
