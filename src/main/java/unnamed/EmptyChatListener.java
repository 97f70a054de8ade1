/*
 * No-op ChatEventListener. shouldHandle returns false for every input, and every other callback,
 * including both onEventMainThread overloads, does nothing. Subclasses can override just the
 * callbacks they need.
 */
package unnamed;

import tv.periscope.chatman.model.Ban;
import tv.periscope.model.chat.ChatEvent;
import tv.periscope.model.chat.MessageType;

public class EmptyChatListener implements ChatEventListener {
    @Override
    public boolean shouldHandle(final String s, final String s2) {
        return false;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onMessage(final String s, final String s2, final String s3) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onStatusChanged(final MessageType.Status status) {
    }

    public void onEventMainThread(final Ban ban) {
    }

    public void onEventMainThread(final ChatEvent chatEvent) {
    }
}
