/*
 * Posts a request that adds a welcome message to a conversation. The JSON body is serialized once,
 * at construction. If serialization failed, execute returns an error without sending. A successful
 * body is parsed into an AgentResponse and an error body into an EntityList. Only a response whose
 * index is 6 is passed to the result handler, together with a UriNotifier whose notifications are
 * flushed afterwards.
 */
package unnamed;

import android.content.Context;

import com.twitter.model.json.dms.JsonWelcomeMessageRequestData;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import com.fasterxml.jackson.core.JsonParser;

public class WelcomeMessageRequest extends OwnedRequest {
    private final String requestId;
    private final StringEntity requestEntity;
    private final ItemActionListener2 resultHandler;
    private final String welcomeMessageId;

    static class WelcomeMessageResponseParser extends AbstractResponseParser<AgentResponse, EntityList> {
        @Override
        protected AgentResponse parseSuccess(JsonParser jsonReader) throws IOException {
            AgentResponseJsonParser parser = new AgentResponseJsonParser();
            return parser.parse(jsonReader);
        }

        @Override
        protected EntityList parseError(JsonParser jsonReader, int i) {
            return JsonMapper2.parseObject(jsonReader, EntityList.class);
        }
    }

    /**
     * buildRequestEntity reads conversationId from the superclass and welcomeMessageId, so it must
     * run after super() and after welcomeMessageId is assigned.
     */
    public WelcomeMessageRequest(Context context, UserIdentifier userIdentifier, String str, String str2, String str3, ItemActionListener2 itemActionListener2, DmDatabaseWriter dmDatabaseWriter) {
        super(context, userIdentifier, str, dmDatabaseWriter);
        this.requestId = str2;
        this.welcomeMessageId = str3;
        this.requestEntity = buildRequestEntity();
        this.resultHandler = itemActionListener2;
    }

    public WelcomeMessageRequest(Context context, UserIdentifier userIdentifier, String str, String str2, ItemActionListener2 itemActionListener2, DmDatabaseWriter dmDatabaseWriter) {
        // The shorter form passes null for requestId and treats its fourth string as the welcome
        // message id.
        this(context, userIdentifier, str, null, str2, itemActionListener2, dmDatabaseWriter);
    }

    /**
     * Returns null instead of throwing when serialization fails, and execute checks for that null.
     */
    private StringEntity buildRequestEntity() {
        try {
            JsonWelcomeMessageRequestData jsonWelcomeMessageRequestData = new JsonWelcomeMessageRequestData();
            jsonWelcomeMessageRequestData.conversationId = this.conversationId;
            jsonWelcomeMessageRequestData.welcomeMessageId = this.welcomeMessageId;
            return new StringEntity(JsonSerialization.toJson(jsonWelcomeMessageRequestData), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected GraphQlEndpointConfig<AgentResponse, EntityList> createResponseParser() {
        return new WelcomeMessageResponseParser();
    }

    @Override
    protected void handleResponse(ApiResponse<AgentResponse, EntityList> response) {
        ComposedItem composedItem = (AgentResponse) response.result;
        // A null result or any index other than 6 is ignored, and no handler call is made.
        if (composedItem == null || composedItem.getIndex() != 6) {
            return;
        }
        UriNotifier uriNotifier = createUriNotifier(getNotifierSource());
        this.resultHandler.onAction(composedItem, uriNotifier, true, true);
        // Flushing after onAction sends the notifications queued while the handler ran.
        uriNotifier.flushNotifications();
    }

    @Override
    protected HttpEndpointBuilder createRequestBuilder() {
        HttpEndpointBuilder builder = new HttpEndpointBuilder().setMethod(HttpOperation.Method.POST).setPath("/1.1/dm/welcome_messages/add_to_conversation.json").applyDefaults().setEntity(this.requestEntity);
        return builder;
    }

    @Override
    public ApiResponse<AgentResponse, EntityList> execute() {
        if (this.requestEntity == null) {
            // A failed serialization becomes an error response with code 0, so no HTTP request is
            // made.
            return ApiResponse.error(0, "IOException thrown while serializing JsonWelcomeMessageRequestData");
        }
        return super.execute();
    }
}
