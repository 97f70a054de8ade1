/*
 * Declares the read-only pre-broadcast state: offset, expanded flag, keyboard visibility and
 * close-icon side.
 */
package tv.periscope.android.ui.broadcaster.prebroadcast;

public interface PreBroadcastState {
    int getOffset();

    boolean isExpanded();

    boolean isKeyboardVisible();

    enum CloseIconSide {
        Right,
        Left
    }
}
