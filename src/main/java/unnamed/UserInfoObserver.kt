/*
 * Keeps a count for one user, starting from the given user info and updated whenever the local
 * user source emits that user. The constructor subscribes at once and delivers on the app's
 * delivery thread. Callers can also read, replace or increment the state directly, and a later
 * emission overwrites only the count. Errors and completion of the stream are ignored.
 */
package unnamed

import android.content.ContentUris
import android.database.Cursor
import io.reactivex.Observable

class UserInfoObserver(
    private val userInfo: UserInfo,
    private val userLocalDatasource: UserLocalDatasource,
    private val repositoriesCommonDataSource: DataSource3<ContentProviderQuery, Cursor>
) {
    private val uri = ContentUris.withAppendedId(TwitterUri.Users.CONTENT_URI, userInfo.userIdentifier.id)
    /**
     * The relationship starts empty, and only setState changes it.
     */
    private var state = UserState(relationship = Relationship.Defaults.empty(), count = userInfo.user.count)

    init {
        observeUser()
            .observeOn(AppSchedulers.deliveryThread())
            .subscribe(
                { user -> onUserUpdated(user) },
                { e -> onUserError(e) },
                { onUserComplete() }
            )
    }

    private fun onUserUpdated(user: TwitterUser) {
        // Only the count is copied from the emitted user, so a local increment is overwritten when
        // the next emission arrives.
        state = state.copy(count = user.count)
    }

    private fun onUserError(e: Throwable) {
        // we do nothing
    }

    private fun onUserComplete() {
        // we do nothing
    }

    fun getState(): UserState {
        return state
    }

    fun setState(state: UserState) {
        this.state = state
    }

    fun getCount(): Int = state.count

    fun incrementCount() {
        state = state.copy(count = state.count + 1)
    }

    /**
     * The cursor from the content query is not read; each cursor emission starts another
     * subscription to the local user stream, and results without a user are filtered out.
     */
    fun observeUser(): Observable<TwitterUser> =
        repositoriesCommonDataSource.query(
            ContentProviderQuery.Builder().setUri(uri).build()
        )
            .flatMap { cursor ->
                userLocalDatasource
                    .observeUser(userInfo.userIdentifier)
            }
            .filter(::isUserFound)
            .flatMap {
                Observable.just(it.get())
            }

    private fun isUserFound(result: Optional<TwitterUser>): Boolean {
        return result.isPresent()
    }

}
