/*
 * Request that mutes a conversation. It passes true as the mute flag to the base conversation mute
 * request, tags its request metrics with the mute-create event namespace and targets the
 * conversation mute create endpoint.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

// 静音对话请求
public class CreateMutedConversationRequest extends ConversationMuteRequest {

  private static final EventNamespace MUTE_CREATE_EVENT = EventNamespaces.create("app", "twitter_service", "mute_convo", "create");

  /**
   * With no database given, it uses the owner's per-user database.
   */
  public CreateMutedConversationRequest(Context context, UserIdentifier ownerId, long conversationId, long recipientId) {
    this(context, ownerId, conversationId, recipientId, DatabaseHelper2.forUser(ownerId));
  }

  public CreateMutedConversationRequest(
          Context context,
          UserIdentifier ownerId,
          long conversationId,
          long recipientId,
          DatabaseHelper2 userDatabase) {
    super(context, ownerId, conversationId, recipientId, true, userDatabase);
    getRequestMetrics().setEventNamespace(MUTE_CREATE_EVENT);
  }

  @Override
  protected String getUrlPath() {
    return "/1.1/mutes/conversations/create.json";
  }
}
