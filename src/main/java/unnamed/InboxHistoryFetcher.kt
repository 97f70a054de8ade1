/*
 * Fetches one page of inbox history for a filter state. It first reads the stored inbox cursor for
 * the filter's trust code and owner. A cursor of exactly 0 short-circuits to CursorAtEnd without
 * any request. Otherwise it dispatches an InboxHistoryRequest and maps the finished request to
 * Success or to an Http error.
 */
package unnamed

import android.content.Context

import com.twitter.async.http.HttpRequestResultException
import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InboxHistoryFetcher(
    private val context: Context,
    private val owner: UserIdentifier,
    private val databaseHelper: DatabaseHelper,
    private val dmDatabaseWrapper: DmDatabaseWriter,
    private val dmDatabaseHelper: DmCacheDatabase,
    private val responseStore: ItemActionListener2,
    private val httpRequestController: RequestDispatcher,
    private val twitterDatabaseHelper: DatabaseHelper,
    private val userSettings: UserSettings,
    private val isNsfwEnabledFSStore: Enableable2
) : DataSource<FilterState, InboxHistoryResult> {

    /**
     * The cursor check completes before any network request is made.
     */
    override fun fetch(filterState: FilterState): Single<InboxHistoryResult> =
        isCursorAtEnd(filterState).flatMap { isCursorAtEnd ->
            if (isCursorAtEnd) {
                Single.just<InboxHistoryResult>(InboxHistoryResult.Error.CursorAtEnd)
            } else {
                fetchPage(filterState)
            }
        }

    private fun fetchPage(filterState: FilterState): Single<InboxHistoryResult> = httpRequestController
        .createSingle(
            InboxHistoryRequest(
                context,
                owner,
                filterState,
                databaseHelper,
                dmDatabaseWrapper,
                dmDatabaseHelper,
                responseStore,
                userSettings,
                isNsfwEnabledFSStore
            )
        )
        .K { it.toResult() }
        .O(AndroidSchedulers.mainThread())

    private fun InboxHistoryRequest.toResult(): InboxHistoryResult {
        val result = this.result
        // A successful result is assumed to carry a response object, because it is unwrapped with
        // `!!`.
        return if (result.isSuccessful) {
            InboxHistoryResult.Success(result.responseObject!!)
        } else {
            InboxHistoryResult.Error.Http(HttpRequestResultException.fromResult(result))
        }
    }

    /**
     * Only a cursor of exactly 0 counts as the end. Any other value, including -1, leads to a
     * network fetch.
     */
    private fun isCursorAtEnd(filterState: FilterState): Single<Boolean> = Single
        .F { getMinIdCursor(filterState) == 0L }
        .a0(Schedulers.io())

    private fun getMinIdCursor(filterState: FilterState): Long {
        val trustCode = filterState.trustCode
        val userId = owner.id
        // Reads from twitterDatabaseHelper, not from the databaseHelper passed to the request.
        return twitterDatabaseHelper
            .getInboxCursor(trustCode, 0, userId)
            .getLong2(-1L)
    }

    companion object
}
