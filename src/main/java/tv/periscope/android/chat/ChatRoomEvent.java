/*
 * Names the chat room events, from joining and parting to access failures.
 */
package tv.periscope.android.chat;

public enum ChatRoomEvent {
    JOINED,
    PARTED,
    REJOINED,
    ERROR,
    CONNECTED,
    UNAUTHORIZED,
    FORBIDDEN
}
