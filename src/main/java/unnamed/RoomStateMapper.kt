/*
 * Turns room manager state into RoomStateSnapshot rosters for display. observeState pairs each
 * manager state with the latest room-users cache event, so a cache change re-emits the current
 * state. States with the default connection are dropped, the rest are built into snapshots, equal
 * repeats are suppressed, and subscription happens on the computation scheduler. buildState
 * removes the current user from the connecting set. For consumption rooms it may add a local entry
 * for the current user to speakers or listeners. Every roster is passed through the users cache.
 */
package unnamed

import com.twitter.rooms.manager.RoomStateManager
import com.twitter.rooms.model.helpers.RoomUserItem
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class RoomStateMapper {

    private val userInfo: UserInfo
    private val userCache: UserCache
    private val roomUsersCache: RoomUsersCache
    private val roomManager: RoomStateManager

    constructor(userInfo: UserInfo, userCache: UserCache, roomUsersCache: RoomUsersCache, roomManager: RoomStateManager) {
        this.userInfo = userInfo
        this.userCache = userCache
        this.roomUsersCache = roomUsersCache
        this.roomManager = roomManager
    }

    private fun isNotDefaultState(it: RoomState): Boolean {
        return it.connectionState != ConnectionState.DEFAULT
    }

    /**
     * The cache event only serves to trigger a new emission; the room state passes through
     * unchanged.
     */
    private fun combineState(state: RoomState, cacheEvent: ConstantFunction): RoomState {
        return state
    }

    private fun buildState(state: RoomState): RoomStateSnapshot {
        val connectingUserIds: MutableList<RoomUserItem> = mutableListOf()
        val allConnectingUserList = state.connectingUsers.values
        for (pair in allConnectingUserList) {
            val item = pair.first
            // The current user is excluded by comparing the numeric id.
            if (item.twitterUserIdLong != userInfo.userIdentifier.getId()) {
                connectingUserIds.add(item)
            }
        }
        val rosters = when (state.origin) {
            // Rooms created by this user take their three rosters exactly as the manager reports
            // them.
            RoomManagerType.CREATION -> Triple(state.admins, state.speakers, state.listeners)
            RoomManagerType.CONSUMPTION -> {
                // Checks whether a participant matches either the current user's twitterUserId or periscopeUserId.
                var allParticipantsList = state.speakers + state.listeners
                if (FeatureFlags2.isEnabled()) {
                    allParticipantsList = allParticipantsList + state.admins
                }
                // True when the current user already appears in the participant list under either
                // id, in which case no local entry is added.
                val useHalfListeners = allParticipantsList.any {
                    it.twitterUserId == userInfo.userIdentifier.stringId || it.periscopeUserId == userCache.getSelf().id
                }
                val userWaitingForServerInfo = state.connectionState == ConnectionState.CONNECTED
                val isSpeakingRole = state.speakerRequestState == SpeakerRequestState.SPEAKING

                val localUserItem = RoomUserItem(
                    userInfo.userIdentifier.stringId,
                    null,
                    userInfo.user.name ?: "",
                    false,
                    userInfo.user.username ?: "",
                    if (isSpeakingRole) SpaceParticipantRole.SPEAKER else SpaceParticipantRole.LISTENER,
                    false,
                    userInfo.user.verified,
                    userInfo.user.profileImageUrl ?: "",
                    state.roomId ?: "",
                    null,
                    state.isMuted,
                    false,
                    null,
                    false,
                    false,
                    false
                )
                // The local entry is added only when connected and not yet listed. It goes to
                // speakers when the speaker request state is SPEAKING and to listeners otherwise,
                // e.g. connected, absent and LISTENER places it in listeners.
                Triple(
                    state.admins,
                    if (userWaitingForServerInfo && !useHalfListeners && isSpeakingRole) {
                        state.speakers + localUserItem
                    } else {
                        state.speakers
                    },
                    if (userWaitingForServerInfo && !useHalfListeners && !isSpeakingRole) {
                        state.listeners + localUserItem
                    } else {
                        state.listeners
                    }
                )
            }
        }.exhaustive
        // Converting to a set collapses duplicate connecting entries.
        return RoomStateSnapshot(
            roomUsersCache.withCachedState(rosters.first),
            roomUsersCache.withCachedState(rosters.second),
            roomUsersCache.withCachedState(rosters.third),
            connectingUserIds.toSet(),
            state.remainingParticipants
        )
    }

    fun observeState(): Observable<RoomStateSnapshot> {
        return Observable.combineLatest(
            roomManager.stateObservable2(RoomState::roomId, RoomState::remainingParticipants, RoomState::speakers, RoomState::listeners, RoomState::admins, RoomState::connectingUsers),
            roomUsersCache.stateStream.startWith(ConstantFunction.INSTANCE),
            BiFunction<RoomState, ConstantFunction, RoomState> { state, cacheEvent -> combineState(state, cacheEvent) }
        )
        .filter { isNotDefaultState(it) }
        .map { buildState(it) }
        .distinctUntilChanged()
        .subscribeOn(Schedulers.computation())
    }
}
