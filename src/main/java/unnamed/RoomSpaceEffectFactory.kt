/*
 * Holds the collaborators needed to open spaces and builds a RoomNavigator per host activity
 * through the SpacesLauncher.Factory contract. The constructor only stores dispatchers,
 * schedulers, data sources, repositories and user info. Each create call passes them on with the
 * activity and its release completable, so one factory serves many activities.
 */
package unnamed

import com.twitter.rooms.manager.RoomStateManager

class RoomSpaceEffectFactory(
    private val intentFactory: RoomsIntentFactory,
    private val periscopeAuthenticator: PeriscopeAuthenticator,
    private val roomOpenSpaceViewEventDispatcher: RoomsOpenSpaceViewEventDispatcher,
    private val roomOpenConsumptionPreviewViewEventDispatcher: ConsumptionPreviewSubject,
    private val roomReplayViewEventDispatcher: RoomsReplayViewEventDispatcher,
    private val roomUtilsFragmentViewEventDispatcher: RoomsUtilsFragmentViewEventDispatcher,
    private val recordingEndScreenSpaceDispatcher: RecordingEndScreenSpaceDispatcher,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val audioSpaceDataSource: AudioSpaceDataSource,
    private val scheduleSpaceRepository: ScheduleSpaceRepository,
    private val roomStateManager: RoomStateManager,
    private val audioSpaceComponentPrefixDispatcher: RoomsComponentPrefixDispatcher,
    private val userCache: UserCache,
    private val fleetsRepository: FleetRepository,
    private val roomsScribeReporter: RoomsScribeReporter,
    private val roomOverflowCountItemDelegate: RoomOverflowCountItemDelegate,
    private val userInfo: UserInfo
) : SpacesLauncher.Factory {

    /**
     * Arguments are positional and must follow RoomNavigator's constructor. The replay dispatcher
     * goes before the consumption-preview dispatcher, the reverse of the field order here. Only
     * userInfo's user identifier is passed, read at each call.
     */
    override fun create(activity: HostActivity, releaseCompletable: CompletableAction): SpacesLauncher {
        return RoomNavigator(
            activity, intentFactory, periscopeAuthenticator, roomOpenSpaceViewEventDispatcher,
            roomReplayViewEventDispatcher, roomOpenConsumptionPreviewViewEventDispatcher, roomUtilsFragmentViewEventDispatcher,
            recordingEndScreenSpaceDispatcher, ioScheduler, mainScheduler, audioSpaceDataSource,
            scheduleSpaceRepository, roomStateManager, releaseCompletable, audioSpaceComponentPrefixDispatcher, userCache,
            fleetsRepository, roomsScribeReporter, roomOverflowCountItemDelegate, userInfo.userIdentifier
        )
    }
}
