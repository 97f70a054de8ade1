/*
 * Chat view contract presenting a ChatComponent: it clears, adds and scrolls messages, shows user
 * actions, binds an adapter, dismisses, and exposes its visibility and events as Observables.
 */
package unnamed;

import tv.periscope.android.ui.chat.ChatComponent;
import tv.periscope.model.chat.Message;

public interface ChatView2 extends Presenter<ChatComponent>, ChatMessageSink, ChatViewLifecycle {

    void clearMessages();

    void bindListener(ChatAdapter listener);

    void dismiss();

    io.reactivex.Observable<Boolean> observeVisibility();

    void showUserAction(BlockedIdProvider userAction);

    void scrollToBottom();

    void addMessage(Message message);

    io.reactivex.Observable<ConstantFunction> observeEvents();
}
