/*
 * Wraps a FilterState in an UpdateLastSeenEventRequest with the owner, database writer and cursor
 * repository; executing returns ConstantFunction without using the request.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

internal class InboxFilterPager(
    private val owner: UserIdentifier,
    private val dmDatabaseWrapper: DmDatabaseWriter,
    private val cursorRepository: CursorRepository
) : RequestOperation<FilterState, ConstantFunction, UpdateLastSeenEventRequest>() {
    override fun createRequest(filterState: FilterState): UpdateLastSeenEventRequest =
        UpdateLastSeenEventRequest(owner, filterState, dmDatabaseWrapper, cursorRepository)

    override fun executeRequest(request: UpdateLastSeenEventRequest): ConstantFunction =
        ConstantFunction
}
