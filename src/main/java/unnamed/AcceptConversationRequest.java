/*
 * Sends a POST to the accept path of one conversation for the owner, with request execution and
 * database handling inherited from OwnedRequest. The conversationId held by the superclass is
 * placed into the URL path.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class AcceptConversationRequest extends OwnedRequest<ConstantFunction> {

    public AcceptConversationRequest(
            final Context context,
            final UserIdentifier owner,
            final String conversationId,
            final DmDatabaseWriter databaseController) {
        super(context, owner, conversationId, databaseController);
    }

    @Override
    protected HttpEndpointBuilder createEndpoint() {
        return new HttpEndpointBuilder()
                .setMethod(HttpMethod.CallBuilder.POST)
                .setPath("/1.1/dm/conversation/" + conversationId + "/accept.json");
    }

    @Override
    protected AbstractResponseParser<ConstantFunction, EntityList> createResponseParser() {
        // The empty parser turns no response body into entities, so only the HTTP outcome matters.
        return AbstractResponseParser.empty();
    }
}
