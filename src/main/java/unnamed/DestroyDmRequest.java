/*
 * Sends a POST to /1.1/dm/destroy.json that carries the message id and a fresh random request_id.
 * On a 404 or an error response, it removes the message locally through the inherited dmWriter and
 * then flushes the notifier's pending notifications, in that order.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.UUID;

/**
 * Request to destroy a DM.
 */
public class DestroyDmRequest extends BaseDmRequest<ConstantFunction> {
  private final Context context;
  private final long dmId;

  public DestroyDmRequest(Context context, UserIdentifier owner, long dmId, DmDatabaseWriter dmDatabaseWriter) {
    super(owner, dmDatabaseWriter);
    this.context = context;
    this.dmId = dmId;
  }

  @Override
  protected GraphQlEndpointConfig<ConstantFunction, EntityList> getParser() { return AbstractResponseParser.create();
  }

  @Override
  protected void onNotFound(ApiResponse<ConstantFunction, EntityList> response) {
    // Only a 404 deletes the local copy; other statuses reaching this callback change nothing.
    if (response.statusCode == 404) {
      final UriNotifier store = getNotifier(context);
      dmWriter.deleteMessage(dmId, store);
      store.flushNotifications();
    }
  }

  @Override
  protected void onError(ApiResponse<ConstantFunction, EntityList> response) {
    final UriNotifier store = getNotifier(context);
    // Unlike onNotFound, this deletes the local copy for every error, whatever the status code.
    dmWriter.deleteMessage(dmId, store);
    store.flushNotifications();
  }

  @Override
  protected HttpEndpointBuilder buildRequest() {
    // A new UUID is drawn on each build, so every built request gets its own request_id.
    return new HttpEndpointBuilder().setMethod(HttpRequestSpec.HttpMethod.POST)
            .setPath("/1.1/dm/destroy.json")
            .addParam("dm_id", dmId)
            .addStringParam("request_id", UUID.randomUUID().toString());
  }
}
