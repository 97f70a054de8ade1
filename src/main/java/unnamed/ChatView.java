/*
 * Contract for a chat screen's view: a reactive stream of Message objects, plus commands for the
 * keyboard, scrolling, title, message list, input and send controls, and visibility.
 */
package unnamed;

import tv.periscope.model.chat.Message;

public interface ChatView extends BaseView, BackNavigationHandler.BackNavigationCallback {
    io.reactivex.Observable<Message> getMessageStream();

    void hideKeyboard();

    void scrollToLatest();

    void setTitle(String title);

    void clearMessages();

    void setInputEnabled(boolean enabled);

    void setSendEnabled(boolean enabled);

    void dismiss();

    void showPendingState();

    void show();
}
