/*
 * Defines a closeable chat connection that sends WireMessage objects, reports a session id and can
 * be cancelled, plus a Listener that receives open, incoming message, sent, status and failure
 * callbacks.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import tv.periscope.chatman.api.WireMessage;

public interface ChatConnection extends Closeable {
    interface Listener {
        void onOpen(ChatConnection connection);

        void onMessage(WireMessage message, String payload) throws Exception;

        void onMessageSent(WireMessage message);

        void onStatus(int status);

        void onFailure(ChatConnection connection, String reason);
    }

    void cancel();

    void send(WireMessage message) throws IOException;

    String getSessionId();
}
