/*
 * Callbacks for a room's start, stop and dismiss actions.
 */
package unnamed;

public interface RoomActionListener {

    void onStart();

    void onStop();

    void onDismiss();
}
