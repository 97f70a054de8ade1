/*
 * Drag presenter for the chat root layout. It creates one chat message menu when constructed and
 * returns that menu as its message filter.
 */
package unnamed;

import tv.periscope.android.view.ActionSheet;
import tv.periscope.android.view.RootDragLayout;

public class RootDragController extends BaseChatDragPresenter {
    private final MessageFilter filter;

    public RootDragController(RootDragLayout root, ActionSheet topSheet, TextFormatter textFormatter, ModerationPolicy moderationPolicy, ParticipantManager participantManager, KeyValueStore keyValueStore, ImageUrlLoader imageUrlLoader, PlaybackControls session, ReporterRegistry reportOptions, FeatureSwitches switches, ChatMessageListener listener, boolean disableMessageHiding) {
        super(root, topSheet, disableMessageHiding);
        // The controller passes itself in two of the menu's argument slots and forwards the other
        // dependencies unchanged.
        this.filter = new ChatMessageMenu(this, textFormatter, moderationPolicy, this, participantManager, keyValueStore, imageUrlLoader, session, reportOptions, switches, listener);
    }

    @Override
    MessageFilter getFilter() {
        return this.filter;
    }
}
