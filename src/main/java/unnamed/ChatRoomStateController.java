/*
 * Decides what a broadcast chat room view shows, using three independent hide flags plus a
 * ChatVisibilityGate. Each setter stores its flag and reapplies the view state only when the value
 * actually changes.
 */
package unnamed;

import tv.periscope.android.ui.broadcast.ChatRoomView;

public class ChatRoomStateController {

    private final ChatRoomView chatRoomView;
    private final ChatVisibilityGate gate;

    private boolean hidden;
    private boolean overlayHidden;
    private boolean keyboardHidden;

    public ChatRoomStateController(ChatRoomView chatRoomView, ChatVisibilityGate gate) {
        this.chatRoomView = chatRoomView;
        this.gate = gate;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Any hide flag wins and hides both chat and hearts. Otherwise an enabled gate hides chat but
     * keeps hearts, and chat is shown only when all flags are false and the gate is off. For
     * example, keyboardHidden true with the gate enabled still hides both.
     */
    public void updateState() {
        if(hidden || overlayHidden || keyboardHidden) {
            chatRoomView.hideChatAndHearts();
        } else if (gate.isEnabled()) {
            chatRoomView.hideChatKeepHearts();
        } else {
            chatRoomView.showChat();
        }
    }

    public void setHidden (boolean hidden) {
        if(this.hidden == hidden) {
            return;
        }
        this.hidden = hidden;
        updateState();
    }

    public void setOverlayHidden(boolean isHidden) {
        if(this.overlayHidden == isHidden) {
            return;
        }
        this.overlayHidden = isHidden;
        updateState();
    }

    public void setKeyboardHidden(boolean isHidden) {
        if(this.keyboardHidden == isHidden) {
            return;
        }
        this.keyboardHidden = isHidden;
        updateState();
    }
}
