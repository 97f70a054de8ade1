/*
 * Resolves room participants to Twitter users and adds them as external speakers. onUserBlocked
 * starts a lookup that reads the participant cache or, when a session exists, fetches the
 * participant, then loads the Twitter user from the repository. Lookups are kept one per user id
 * and are disposed when the release completable finishes. setEnabled toggles every stored
 * listener, and setVolume feeds a deduplicated event stream.
 */
package unnamed

import android.content.Context
import com.twitter.rooms.manager.RoomStateManager
import com.twitter.util.user.UserIdentifier
import tv.periscope.android.api.AuthedApiService
import tv.periscope.android.api.GetUserRequest
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl
import io.reactivex.Scheduler
import io.reactivex.SingleSource

class SpaceParticipantManager(
    context: Context,
    private val roomStateManager: RoomStateManager,
    private val userIdentifier: UserIdentifier,
    private val userCache: ParticipantManager,
    private val authedApiService: AuthedApiService,
    private val sessionCache: ScreenController,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    releaseCompletable: CompletableAction
) : UserProfileActions {

    private val userRepository: UserRepository = UserRepository.create(context, userIdentifier)
    private val eventSubject: PublishSubject<TwoTuple<String, Boolean>> = PublishSubject.create()
    /**
     * Holds one live lookup per user id, and a new lookup disposes the previous one first.
     */
    private val disposable: MutableMap<String, Disposable> = mutableMapOf()
    private val volume: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Listeners keyed by user id, which setEnabled switches between onCancel and onConfirm.
     */
    private val relationships: MutableMap<String, TipJarActionListener> = mutableMapOf()
    private var enabled = true
    private var listener: UserProfileActions.UserIdCallback? = null
    private var audioSink: LocalStreamSource? = null
    private var videoSink: VideoOrientationController? = null

    init {
        // Registers disposeAll to run when the release completable completes, which ends every
        // pending lookup.
        releaseCompletable.onCompleteRun(::disposeAll)
    }

    private fun disposeAll() {
        for (value in disposable.values) value.dispose()
    }

    private fun subscribeUser(userId: String) {
        disposable[userId]?.dispose()
        // Errors go to ErrorReporter.log, including a non-numeric Twitter id that fails in toLong.
        disposable[userId] = getTwitterUser(userId)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ onUserLoaded(userId, it) }, ErrorReporter::log)
    }

    private fun onUserLoaded(userId: String, resolvedUser: NullableOptional<TwitterUser>) {
        if (resolvedUser.isPresent()) {
            roomStateManager.addExternalSpeaker(resolvedUser.get(), userId)
        }
    }

    private fun getTwitterUser(periscopeUserId: String): Single<NullableOptional<TwitterUser>> {
        val cachedUser = userCache.getCachedUser(periscopeUserId)
        // A cached participant with a non-empty Twitter id skips the network, while a null or
        // empty id falls through to the remote fetch.
        val twitterUserIdSingle: Single<NullableOptional<String>> = if (cachedUser?.twitterId?.isNotEmpty() == true) {
            val payload = NullableOptional.ofNullable(cachedUser.twitterId)
            Single.just(payload)
        } else {
            // Without a session the Single never emits, so no speaker is added and the
            // subscription stays pending until it is disposed.
            val session = sessionCache.currentSession() ?: return Single.never()
            val getUsersRequest = GetUserRequest()
            getUsersRequest.userId = periscopeUserId
            getUsersRequest.cookie = session.cookie()
            Single.fromCallable { fetchUserRemote(getUsersRequest, session, periscopeUserId) }
                .subscribeOn(Schedulers.io())
        }
        return twitterUserIdSingle.flatMap(::loadUserFromRepository)
    }

    private fun fetchUserRemote(
        getUsersRequest: GetUserRequest,
        session: SessionInfo,
        periscopeUserId: String
    ): NullableOptional<String> {
        // execute() blocks, which is why the callable is subscribed on Schedulers.io, and a
        // missing body yields an empty result.
        val res = authedApiService.getUser(
            getUsersRequest,
            session.sessionType() == SessionInfo.SessionType.TwitterDirect,
            IdempotenceHeaderMapImpl.create()
        ).execute().body()
        val user = res?.user
        val twitterId = user?.twitterId
        // The participant is cached even when its Twitter id is null, so later lookups still
        // refetch.
        if (user != null) userCache.putUser(periscopeUserId, user)
        return NullableOptional.ofNullable(twitterId)
    }

    private fun loadUserFromRepository(
        it: NullableOptional<String>
    ): SingleSource<NullableOptional<TwitterUser>> {
        // A missing Twitter id resolves to an empty optional instead of an error.
        if (it.isEmpty) return Single.just(NullableOptional.empty())
        val id = UserIdentifier.fromId(it.get().toLong())
        return userRepository.getUser(id).toSingleSafely()
    }

    fun getEvents(): io.reactivex.Observable<TwoTuple<String, Boolean>> =
        eventSubject.distinctUntilChanged()

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // When enabled, onCancel is called on every listener; when disabled, onConfirm is called.
        for ((_, value) in relationships) if (enabled) value.onCancel() else value.onConfirm()
    }

    override fun setCallback(callback: UserProfileActions.UserIdCallback) {
        listener = callback
    }

    override fun setRelationship(userId: String, audioSource: TipJarActionListener) {
        // A new listener gets onCancel only while enabled; when disabled it is left untouched
        // until the next setEnabled.
        if (enabled) audioSource.onCancel()
        relationships[userId] = audioSource
    }

    override fun setUserState(userId: String, callInListItemState: RevueConnectionState, countdownEndTimeMs: Long?) {
    }

    override fun removeUser(userId: String) {
    }

    override fun refreshSheet() {
    }

    override fun closeSheet() {
    }

    override fun showDialog(source: LocalStreamSource) {
        audioSink = source
    }

    override fun updateUserInfo(broadcasterId: String, videoSource: HydraVideoBinding) {
    }

    override fun showMenu(controller: VideoOrientationController) {
        videoSink = controller
    }

    override fun dismissSheet() {
        // Clears the lookups and volume flags but keeps the listener map.
        for (value in disposable.values) value.dispose()
        disposable.clear()
        volume.clear()
    }

    override fun onStreamEnded() {
    }

    override fun setVolume(userId: String, f: Float) {
        // For example, f of 0.5 stores true and emits it, a later 0.8 returns early, and 0 emits
        // false. The first call for a user always emits.
        val mute = f != 0f
        if (volume[userId] == mute) return
        volume[userId] = mute
        eventSubject.onNext(TwoTuple(userId, mute))
    }

    override fun followUser(userId: String) {
        disposable[userId]?.dispose()
        volume.remove(userId)
        roomStateManager.removeExternalSpeaker(userId)
        relationships.remove(userId)
    }

    override fun updateFollowState(userId: String, videoSource: HydraVideoBinding) {
    }

    override fun onUserBlocked(userId: String) {
        // Self means the user id matches either the signed-in user id or the cache's roomId.
        val isSelf = userId == userIdentifier.id.toString() || userId == userCache.roomId
        val state = roomStateManager.state
        val isSpeaking = state.speakerState == SpeakerRequestState.SPEAKING
        // The own user is only looked up while speaking or when the room state allows it
        if (isSelf && !isSpeaking && RoomStateChecks.excludesSelf(state)) return
        subscribeUser(userId)
    }

    override fun events(): io.reactivex.Observable<UserProfileActions.UserActionEvent> = io.reactivex.Observable.empty()
}
