/*
 * Declares lifecycle controls plus showing a notification, toggling active state and setting a
 * delay.
 */
package unnamed;

public interface NotificationController2 {

    void start();

    void stop();
    void pause();
    void clear();
    void showNotification(ChannelInfo channelInfo, String msg, String img, String className);
    void setActive(boolean active);
    void setDelay(long delay);
    void refresh();
}
