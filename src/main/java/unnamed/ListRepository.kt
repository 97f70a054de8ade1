/*
 * Wraps each list operation's network source so a successful result goes back to the caller while
 * its database work runs on the IO scheduler. Every public method goes through mapResult, which
 * unwraps a Result8 or throws NetworkErrorException; create and edit store the returned list via
 * writeResponse, addMedia inserts the result, delete removes the local list, and removeMedia and
 * retrieveList only unwrap.
 */
package unnamed

import android.accounts.NetworkErrorException
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Repository class for list operations.
 */
class ListRepository(
    private val createListSource: TwitterListFetcher,
    private val editListSource: EditListSource,
    private val deleteListSource: TimelineRequestHandler,
    private val addListMediaSource: TwitterListFetchOperation,
    private val removeListMediaSource: ResultMappingFetcher,
    private val retrieveListSource: FetchTwitterListsOperation,
    private val uriNotifier: UriNotifier,
    private val databaseHelper: DatabaseHelper2,
    private val ioScheduler: Scheduler
) {

    /**
     * Add media to a list.
     */
    fun addMedia(
        params: AddListMediaParams
    ) = addListMediaSource.load(params).mapResult { result ->
        databaseHelper.insertStatuses(ActionList.of(result), params.getOwnerId().id, 1, null, false, null)
    }

    /**
     * Create a new Twitter List.
     */
    fun create(params: CreateListParams) = createListSource.load(params).mapResult { result ->
        writeResponse(result, params.getOwnerId().id)
    }

    /**
     * Delete a Twitter List.
     */
    fun delete(params: DeleteListParams) = deleteListSource.load(params).mapResult {
        databaseHelper.deleteList(params.getOwner().id, params.getListId().toLong(), uriNotifier)
        uriNotifier.flushNotifications()
    }

    /**
     * Modify an existing list.
     */
    fun edit(params: EditListParams) = editListSource.load(params).mapResult { result ->
        writeResponse(result, params.getOwnerId().id)
    }

    /**
     * Remove media from a list.
     */
    fun removeMedia(params: RemoveListMediaParams) = removeListMediaSource.load(params).mapResult()

    /**
     * Retrieve a Twitter List.
     */
    fun retrieveList(params: FetchTwitterListArgs) = retrieveListSource.load(params).mapResult()

    /**
     * The default empty block lets removeMedia and retrieveList unwrap results without writing
     * anything.
     */
    private fun <T> Single<Result8<T, EntityList>>.mapResult(
        successBlock: (T) -> Unit = {}
    ): Single<T> = K { handleResult(successBlock, it) }

    private fun <T> handleResult(successBlock: (T) -> Unit, result: Result8<T, EntityList>): T {
        if (result.isSuccessful()) {
            // The success block is handed to BackgroundExecutor and the value is returned at once,
            // so callers may get the result before the database write has finished.
            BackgroundExecutor.execute(ioScheduler) { invokeSuccess(successBlock, result) }
            return result.successValue()
        } else {
            // An unsuccessful result throws NetworkErrorException carrying the error value's
            // message.
            throw NetworkErrorException(result.errorValue().message())
        }
    }

    private fun <T> invokeSuccess(successBlock: (T) -> Unit, result: Result8<T, EntityList>) {
        successBlock.invoke(result.successValue())
    }

    /**
     * Unlike addMedia, this passes uriNotifier to the insert and flushes it afterwards.
     */
    private fun writeResponse(response: TwitterList, ownerIdentifier: Long) {
        val result = ActionList.of(response)
        databaseHelper.insertStatuses(result,
                ownerIdentifier,
                1,
                null,
                false,
                uriNotifier)
        uriNotifier.flushNotifications()
    }

}
