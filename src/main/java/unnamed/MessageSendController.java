/*
 * Queues outgoing messages as a request on the executor. When that request completes with saved
 * draft ids, it tells the sender to send those drafts for the same user, passing along the silent
 * flag and the scribe-events holder.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class MessageSendController {
  private final Context context;
  private final UserIdentifier userIdentifier;
  private final MessageSender messageSender;
  private final RequestExecutor requestExecutor;

  public MessageSendController(
      Context context,
      UserIdentifier userIdentifier,
      MessageSender messageSender,
      RequestExecutor requestExecutor) {
    this.context = context;
    this.userIdentifier = userIdentifier;
    this.messageSender = messageSender;
    this.requestExecutor = requestExecutor;
  }

  public static MessageSendController getForUser(UserIdentifier userIdentifier) {
    // Looks up the controller for the user among the app's controllers and casts it.
    return (MessageSendController) AppServices.getService().getControllers().get(userIdentifier);
  }

  public void sendMessage(MessageItem message) {
    // A single message is sent non-silently with a fresh scribe-events holder.
    sendMessages(ActionList.of(message), false, new PendingScribeEventsHolder());
  }

  public void sendMessages(List<MessageItem> messageItems, boolean sendSilent,
                           PendingScribeEventsHolder pendingScribeEventsHolder) {
    requestExecutor.execute(
        new SendMessagesRequest(
            messageSender,
            context,
            userIdentifier,
            messageItems,
            sendSilent,
            pendingScribeEventsHolder
        )
    );
  }

  static class SendMessagesRequest extends BaseSendRequest {
    private final MessageSender messageSender;
    private final boolean silent;
    private final PendingScribeEventsHolder callback;

    SendMessagesRequest(
        MessageSender messageSender,
        Context context,
        UserIdentifier userIdentifier,
        List<MessageItem> messages,
        boolean sendSilent,
        PendingScribeEventsHolder pendingScribeEventsHolder) {
      super(context, userIdentifier, messages, true);

      this.messageSender = messageSender;
      silent = sendSilent;
      callback = pendingScribeEventsHolder;
    }

    @Override
    public void onComplete(RequestResult<DraftDatabase.SaveResult> result) {
      super.onComplete(result);

      DraftDatabase.SaveResult saveResult = result.getResult();
      if (saveResult != null) {
        List<Long> draftIds = saveResult.draftIds;
        // Sending is skipped when the save produced no draft ids or the thread was interrupted;
        // Thread.interrupted also clears the thread's interrupt flag.
        if (!Thread.interrupted() && !MapChecks.isNullOrEmpty(draftIds)) {
          messageSender.sendMessages(getIdentifier(), draftIds, silent, false, callback);
        }
      }
    }
  }
}
