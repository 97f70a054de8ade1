/*
 * Implements SpacesLauncher by turning navigation callbacks into activity launches. Each launching
 * callback picks one of three EngagementType values and hands it to the injected intent factory,
 * and the resulting intent is started from the held activity. Room ids, titles, topics,
 * participants and flags passed in are not used for the launch. The two enabled flags and the
 * current room id are never assigned in this class, so the getters return false, false and null.
 * The nested factory builds a navigator from the host activity and the shared intent factory and
 * does not use releaseCompletable.
 */
package unnamed

import android.app.Activity
import com.twitter.rooms.model.AudioSpaceTopicItem

class AudioSpaceNavigator(private val activity: Activity, private val intentFactory: OcfIntentFactoryContract) :
    SpacesLauncher {
    private var spacesEnabled: Boolean = false
    private var spacesTabEnabled: Boolean = false
    private var currentRoomId: String? = null

    /**
     * Starts the activity synchronously on the stored activity; the intent depends only on the
     * engagement type.
     */
    private fun launchSpacesActivity(type: EngagementType) {
        activity.startActivity(intentFactory.createIntent(activity, type))
    }

    /**
     * Defers to the SpacesLauncher default behavior without launching anything.
     */
    override fun onSpeakerChanged(speakerId: String?, isSpeaking: Boolean) {
        super.onSpeakerChanged(speakerId, isSpeaking)
    }

    override fun onViewSpaces(roomId: String) {
        launchSpacesActivity(EngagementType.VIEW_SPACES)
    }

    override fun onCreateSpace(roomId: String) {
        launchSpacesActivity(EngagementType.CREATE_SPACE)
    }

    override fun onJoinSpaceToggle(isEnabled: Boolean) {
        launchSpacesActivity(EngagementType.JOIN_SPACE)
    }

    override fun onOpenSpace(
        roomId: String,
        title: String?,
        startedAt: Long?,
        isHost: Boolean,
        topics: Set<AudioSpaceTopicItem>,
        fromSpacesTab: Boolean,
        isAvailableForReplay: Boolean
    ) {
        // Only the engagement type reaches the intent; everything else about the space is dropped
        // here.
        launchSpacesActivity(EngagementType.VIEW_SPACES)
    }

    override fun isSpacesEnabled(): Boolean {
        return spacesEnabled
    }

    override fun onStartSpace() {
        launchSpacesActivity(EngagementType.CREATE_SPACE)
    }

    override fun onViewSpacesFromRoom(roomId: String) {
        launchSpacesActivity(EngagementType.VIEW_SPACES)
    }

    override fun onViewSpacesWithParticipants(
        roomId: String,
        participants: Participants,
        eventNamespace: EventNamespace?,
        isHost: Boolean,
        fromSpacesTab: Boolean
    ) {
        launchSpacesActivity(EngagementType.VIEW_SPACES)
    }

    override fun onCreateSpaceNoRoom() {
        launchSpacesActivity(EngagementType.CREATE_SPACE)
    }

    override fun onJoinSpaceWithOptions(
        roomId: String,
        isHost: Boolean,
        eventNamespace: EventNamespace?,
        fromSpacesTab: Boolean,
        isAvailableForReplay: Boolean
    ) {
        launchSpacesActivity(EngagementType.JOIN_SPACE)
    }

    override fun isSpacesTabEnabled(): Boolean {
        return spacesTabEnabled
    }

    override fun onJoinRoom(roomId: String) {
        launchSpacesActivity(EngagementType.JOIN_SPACE)
    }

    override fun getCurrentRoomId(): String? {
        return currentRoomId
    }

    override fun onShowSpaceDetails(spaceId: String?, isHost: Boolean, eventNamespace: EventNamespace?) {
        // Like onSpeakerChanged, this defers to the interface default and starts no activity.
        super.onShowSpaceDetails(spaceId, isHost, eventNamespace)
    }

    override fun onJoinSpaceUrl(url: String) {
        launchSpacesActivity(EngagementType.JOIN_SPACE)
    }

    class AudioSpaceNavigatorFactory(private val intentFactory: OcfIntentFactoryContract) : SpacesLauncher.Factory {
        /**
         * A new navigator is created on each call, so navigators do not share their flags or room
         * id.
         */
        override fun createNavigator(activity: HostActivity, releaseCompletable: CompletableAction): SpacesLauncher {
            return AudioSpaceNavigator(activity, intentFactory)
        }
    }
}
