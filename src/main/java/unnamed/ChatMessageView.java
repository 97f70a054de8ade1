/*
 * View contract for one chat message: binds a message with its report type and switches between
 * cleared, sending, detail-hidden and updated states.
 */
package unnamed;

import tv.periscope.model.chat.Message;
import tv.periscope.model.chat.MessageType;

public interface ChatMessageView extends Presenter<ChatMessageState>, StringPairListener, MessageActionListener, MessageRowListener, ChatMessageObserver {
    void bindMessage(Message message, MessageType.ReportType reportType);

    void clearState();

    void hideDetails();

    void showSendingState();

    void updateState();
}
