/*
 * Receives two event kinds through separate callbacks: volume payloads and status changes.
 */
package unnamed;

public interface EventListener3 {
    void onPayload(KeyVolumeEvent volumeEvent);
    void onStatus(StatusEvent statusEvent);
}
