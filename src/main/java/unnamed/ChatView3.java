/*
 * View contract for a chat screen: add, update and remove messages, scroll, show unread counts,
 * hide the keyboard, and switch between loading, error, retry and status displays.
 */
package unnamed;

import tv.periscope.model.chat.Message;

public interface ChatView3 extends MuteDelegate {
   void addMessage(Message message);

   void hideKeyboard();

   boolean isLoading();

   void onRefresh();

   void removeMessage(long messageid);

   void scrollToBottom();

   void setUnreadCount(long unreadcount);

   void showError(String status);

   void showLoading();

   void showRetry();

   void showStatus(String status, boolean showarrow);

   void updateMessage(Message message, int messageposition);
}
