/*
 * Keeps one process-wide dispatcher with at most one listener. dispatchMessage forwards a string
 * to that listener or silently drops it when none is set; setListener replaces any earlier
 * listener and clearListener detaches it.
 */
package unnamed;

import android.annotation.SuppressLint;

public class MessageDispatcher {
    @SuppressLint("StaticFieldLeak")
    private static MessageDispatcher instance;
    private MessageListener messageListener;

    /**
     * Creates the instance lazily on the first call and registers the class with SingletonRegistry
     * only at that moment.
     */
    public static MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
            SingletonRegistry.register(MessageDispatcher.class);
        }
        return instance;
    }

    public void dispatchMessage(String message) {
        if (messageListener != null) {
            messageListener.onMessage(message);
        }
    }

    public void clearListener() {
        messageListener = null;
    }

    public void setListener(MessageListener listener) {
        messageListener = listener;
    }

    public interface MessageListener {
        void onMessage(String payload);
    }
}
