/*
 * Receives chat messages, runs moderation reporting on each one, appends it to the chat view and
 * counts it for analytics, and turns mute requests into events on the attached chat room. The chat
 * room is set and cleared through the room listener callbacks. The interactor and settings come
 * through plain setters and must be set before the first message arrives.
 */
package unnamed;

import tv.periscope.android.api.ApiManager;
import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

/**
 * Handles incoming chat messages and forwards mute requests to the attached chat room.
 */
public class ChatMessageHandler extends BaseChatMessageHandler implements ChatModeration.MuteUserDelegate, ChatRoomListener {

    private final BlockedIdProvider apiHelper;
    private final BroadcastSummary analyticsLogger;
    /**
     * Null until setChatRoom runs and reset to null by onDetach; muteUser checks it, so a mute
     * requested while detached is dropped without posting anything.
     */
    private SurfaceController chatRoom;
    private ChatView2 chatInteractor;
    private ChatMessageView chatSettings;

    public ChatMessageHandler(ApiManager apiManager, BlockedIdProvider apiHelper, StringSetStore preExpireUserIdSet, BroadcastSummary analyticsLogger) {
        super(apiManager, preExpireUserIdSet);
        this.apiHelper = apiHelper;
        this.analyticsLogger = analyticsLogger;
    }

    @Override
    public void muteUser(String userId, String username, String avatarUrl) {
        if (chatRoom != null) {
            chatRoom.getEventBus().post(new UserMessageMuteEvent2(userId, username, avatarUrl));
        }
    }

    // Chat messages
    @Override
    public void onMessage(Message message, MessageType.ReportType reportType, String broadcastId) {
        // Base handling runs first; reporting then gets this handler as its mute delegate, so a
        // mute it triggers comes back through muteUser.
        super.onMessage(message, reportType, broadcastId);
        // Both views are checked here because they come from setters that may not have run yet.
        Preconditions2.checkNotNull(chatSettings);
        Preconditions2.checkNotNull(chatInteractor);
        ChatModeration.MuteUserDelegate.reportMessage(message, reportType, broadcastId, chatSettings, chatInteractor, apiHelper, this);
        // The message reaches the view and the analytics count only after reporting returns.
        chatInteractor.addMessage(message);
        analyticsLogger.recordMessage();
    }

    @Override
    public void setChatRoom(SurfaceController chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setChatInteractor(ChatView2 chatInteractor) {
        this.chatInteractor = chatInteractor;
    }

    public void setChatSettings(ChatMessageView chatSettings) {
        this.chatSettings = chatSettings;
    }

    @Override
    public void onDetach(SurfaceController controllerView) {
        this.chatRoom = null;
    }
}
