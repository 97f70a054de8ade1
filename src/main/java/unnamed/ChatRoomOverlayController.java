/*
 * Keeps four flags (live, hidden, muted and locked) and maps their combination onto whether the
 * chat room view is expanded and how opaque the stats view is. Each setter returns early when the
 * value equals the stored one. Otherwise it stores the value and recomputes the whole view state,
 * so animations start only on real changes.
 */
package unnamed;

import android.view.View;

import tv.periscope.android.ui.broadcast.ChatRoomView;

public class ChatRoomOverlayController {
    private final ChatRoomView chatRoomView;
    private boolean live;
    private boolean hidden;
    private boolean muted;
    private boolean locked;
    private final View view;

    public ChatRoomOverlayController(ChatRoomView chatView, View statsView) {
        this.chatRoomView = chatView;
        this.view = statsView;
    }

    /**
     * The chat expands only when all four flags are clear. Live alone collapses it but keeps the
     * stats view at full opacity. Any of hidden, muted or locked collapses it and fades the stats
     * view to alpha 0.
     */
    private void updateViewState() {
        if (!this.live && !this.hidden && !this.muted && !this.locked) {
            this.chatRoomView.expand();
            this.view.animate().alpha(1.0f).start();
        } else if (this.live && !this.hidden && !this.muted && !this.locked) {
            this.chatRoomView.collapse();
            this.view.animate().alpha(1.0f).start();
        } else {
            this.chatRoomView.collapse();
            this.view.animate().alpha(0.0f).start();
        }
    }

    public void setHidden(boolean hidden) {
        if (hidden == this.hidden) {
            return;
        }
        this.hidden = hidden;
        updateViewState();
    }

    public void setLive(boolean live) {
        if (live == this.live) {
            return;
        }
        this.live = live;
        updateViewState();
    }

    public void setLocked(boolean locked) {
        if (locked == this.locked) {
            return;
        }
        this.locked = locked;
        updateViewState();
    }

    public void setMuted(boolean muted) {
        if (muted == this.muted) {
            return;
        }
        this.muted = muted;
        updateViewState();
    }
}
