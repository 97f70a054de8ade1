/*
 * Declares the chat and broadcast operations a controller offers: connecting, sending messages,
 * presence and state updates, and showing settings, errors, guest invites and viewer lists.
 * connectHydra may throw HydraException, and the companion exposes a NoOpChatListener as the
 * default.
 */
package unnamed

import tv.periscope.android.hydra.exceptions.HydraException
import tv.periscope.model.chat.Message

interface HydraChatController : Resettable {
    fun clearChat()

    @Throws(HydraException::class)
    fun connectHydra()

    fun handlePresence(presence: Presence)

    fun isChatEnabled(): Boolean

    fun isConnected(): Boolean

    fun leaveChat()

    fun openSettings()

    fun pauseChat()

    fun sendMessage(message: Message)

    fun showError(broadcast: Broadcast)

    fun showGuestInvite(broadcastSummary: BroadcastSummary)

    fun showViewerList(viewerList: ViewerList)

    fun startBroadcast()

    fun stopBroadcast()

    fun updateState(callerSession: CallerSession)

    companion object {
        val defaultInstance = NoOpChatListener()
    }
}
