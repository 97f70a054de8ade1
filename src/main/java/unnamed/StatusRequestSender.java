/*
 * Sends create and destroy muted-conversation requests for a pair of user ids as the current user,
 * and passes each result to the callback.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class StatusRequestSender extends DialogCallback {
  public StatusRequestSender(Context context) {
    super(context);
  }

  public void fetchFirstPage(long userId1, long userId2, DialogCallback.Callback callback) {
    // fetchFirstPage sends the create request and fetchSecondPage sends the destroy request, each
    // with identical arguments.
    CreateMutedConversationRequest request = new CreateMutedConversationRequest(this.context, UserIdentifier.getCurrent(), userId1, userId2);
    this.send(request, callback);
  }

  public void fetchSecondPage(long userId1, long userId2, DialogCallback.Callback callback) {
    DestroyMuteConversationRequest request = new DestroyMuteConversationRequest(this.context, UserIdentifier.getCurrent(), userId1, userId2);
    this.send(request, callback);
  }
}
