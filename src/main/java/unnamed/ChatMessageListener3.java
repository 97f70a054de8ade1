/*
 * Forwards chat dispatcher callbacks as events on the host's event bus.
 */
package unnamed;

import tv.periscope.model.chat.Message;

public class ChatMessageListener3 implements ChatMessageDispatcher.ChatMessageListener
{
    private final SurfaceController host;
    
    public ChatMessageListener3(final SurfaceController host) {
        this.host = host;
    }
    
    @Override
    public void onBroadcastEnded() {
        // The host must have a surface session when the broadcast ends; checkNotNull rejects a
        // null one.
        this.host.getEventBus().post(new SessionEndedEvent(Preconditions2.checkNotNull(this.host.getSurfaceSession())));
    }
    
    @Override
    public void onMessageForwarded(final Message message) {
        this.host.getEventBus().post(new ChatMessageEvent(message));
    }
}
