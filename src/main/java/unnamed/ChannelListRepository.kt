/*
 * Serves a single list as a stream that joins the local database source with a one-shot network
 * request, and passes saves and deletes to the list repository. In observeMerged the network
 * result is saved through the repository on the io scheduler and delivered on the main scheduler.
 * That result is then merged with the local emissions for the same list id. distinctUntilChanged
 * drops a value equal to the one just before it.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

class ChannelListRepository(
    private val currentUser: UserIdentifier,
    private val channelRepo: ListRepository2,
    private val networkDataSource: TwitterListRequestOperation,
    private val localDatabaseSource: DataSource3<Long, Optional<TwitterList>>,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {
    fun observeMerged(queryArgs: ChannelListQuery): Observable<Optional<TwitterList>> {
        val network = networkDataSource.buildRequest(
            ListDetailParams(
                currentUser.id,
                queryArgs.listId,
                queryArgs.slug,
                queryArgs.ownerScreenName
            )
        ).toObservable().flatMap(::mapResult)
        // A network error ends the merged stream, local emissions included, because mergeWith
        // forwards the first error.
        return localDatabaseSource.query(queryArgs.listId)
            .mergeWith(network)
            .distinctUntilChanged()
    }

    fun observeLocal(queryArgs: ChannelListQuery): Observable<Optional<TwitterList>> {
        return localDatabaseSource.query(queryArgs.listId).distinctUntilChanged()
    }

    fun saveList(list: TwitterList) {
        channelRepo.updateList(list)
    }

    fun removeChannel(id: Long) {
        channelRepo.deleteList(id)
    }

    private fun mapResult(
        result: RequestResponse<TwitterList, EntityList>
    ): Observable<Optional<TwitterList>> = storeResult(result)

    private fun storeResult(
        result: RequestResponse<TwitterList, EntityList>
    ): Observable<Optional<TwitterList>> {
        return Observable.fromCallable { buildNetworkObservable(result) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    private fun buildNetworkObservable(result: RequestResponse<TwitterList, EntityList>): Optional<TwitterList> {
        // A failed response becomes an onError inside fromCallable, with the first text of the
        // error list as its message.
        if (!result.isSuccess) throw Throwable(EntityList.getFirstText(result.error()))
        val list = result.success()
        // The list is saved before it is returned, so the store write happens on the io scheduler
        // before the value reaches the main scheduler.
        channelRepo.saveList(list)
        return Optional.of(list)
    }
}
