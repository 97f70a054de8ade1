/*
 * Chat controller that does nothing. Every method has an empty body and both status queries return
 * false, so it can stand in wherever a controller is needed, and because the class is open,
 * subclasses can override only the calls they care about.
 */
package unnamed

import tv.periscope.model.chat.Message

open class NoOpChatListener() : HydraChatController {
    public override fun updateState(chatAccess: ChatAccess) {
    }
    
    public override fun handlePresence(newPlayMode: PlayMode) {
    }
    
    public override fun isConnected(): Boolean {
        return false
    }
    
    public override fun showError(updatedBroadcast: Broadcast) {
    }
    
    public override fun showGuestInvite(summary: BroadcastSummary) {
    }
    
    public override fun showViewerList(newChatPresenter: ChatPresenter) {
    }
    
    public override fun startBroadcast() {
    }
    
    public override fun stopBroadcast() {
    }
    
    /**
     * Chat always reports as disabled, in line with the connection check above, which also always
     * returns false.
     */
    public override fun isChatEnabled(): Boolean {
        return false
    }
    
    public override fun leaveChat() {
    }
    
    public override fun sendMessage(message: Message) {
    }
    
    public override fun pauseChat() {
    }
    
    public override fun resumeChat() {
    }
    
    public override fun connectHydra() {
    }
    
    public override fun clearChat() {
    }
    
    public override fun openSettings() {
    }
}
