/*
 * Callback that receives system in-app message events and integer data indices.
 */
package unnamed;

public interface InAppMessageEventListener {
    void onEvent(SystemInAppMessageData sysEvent);

    void onIndex(int dataIndex);
}
