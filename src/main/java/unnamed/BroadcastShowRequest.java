/*
 * Requests broadcasts by id on behalf of a user and keeps the parsed reply for later reads. A
 * feature switch chooses between a GraphQL operation and a REST GET. Both buildRequest and
 * createParser check that switch, so the request format and its parser match. The base operation
 * hands results to onSuccess, which stores any non-null response for getShow. On the REST path,
 * BroadcastShowParser streams the JSON into two maps, broadcasts by id and one event per key, and
 * wraps them in a BroadcastShowResponse.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;

public class BroadcastShowRequest extends UserHttpOperation<BroadcastShowResponse> {
    private final boolean forceRefresh;
    private final Collection<String> ids;
    private BroadcastShowResponse show;

    public BroadcastShowRequest(UserIdentifier userIdentifier, Collection<String> collection, boolean forceRefresh) {
        super(userIdentifier);
        // Copies the ids so later changes to the caller's collection don't change the request; the
        // copy keeps order and duplicates, and a null collection throws here.
        this.ids = new ArrayList<>(collection);
        this.forceRefresh = forceRefresh;
    }

    private static boolean isGraphqlEnabled() {
        // The switch is read fresh on every call, not cached, so buildRequest and createParser
        // each see its current value.
        return FeatureSwitches.getCurrent().isEnabled("android_graphql_broadcast_show_request_enabled");
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        // The GraphQL path sends the ids as the rest_ids variable; the REST path below sends them
        // as a list parameter along with the owner's string id.
        if (isGraphqlEnabled()) {
            return new GraphQlEndpointConfigBuilder().setOperationName("broadcast_show").addVariable("rest_ids", this.ids).build();
        }
        return ((HttpEndpointBuilder) new HttpEndpointBuilder().setMethod(HttpMethod.CallBuilder.GET).setPath("/1.1/broadcasts/show.json")).addListParam("ids", this.ids).addParam("requesting_user_id", getOwner().getStringId()).build();
    }

    @Override
    protected GraphQlEndpointConfig<BroadcastShowResponse, EntityList> createParser() {
        return isGraphqlEnabled() ? GraphQlEndpoints.createParser(BroadcastShowResponse.class) : new BroadcastShowParser();
    }

    @Override
    protected void onSuccess(ApiResponse<BroadcastShowResponse, EntityList> apiResponse) {
        BroadcastShowResponse result = apiResponse.result;
        // A null result leaves any earlier response in place, so getShow returns null only until
        // the first non-null success.
        if (result != null) {
            this.show = result;
        }
    }

    public boolean isForceRefresh() {
        return this.forceRefresh;
    }

    public BroadcastShowResponse getShow() {
        return this.show;
    }

    static class BroadcastShowParser extends AbstractResponseParser<BroadcastShowResponse, EntityList> {
        BroadcastShowParser() {
        }

        @Override
        protected BroadcastShowResponse parse(JsonParser parser) throws IOException {
            Map hashMap = new HashMap();
            Map hashMap2 = new HashMap();
            // Reads tokens until the enclosing END_OBJECT or the end of input. Only object values
            // named broadcasts or events are read; everything else is passed over with
            // skipChildren, which does nothing on scalar tokens.
            for (JsonToken token = parser.nextToken(); token != null && token != JsonToken.END_OBJECT; token = parser.nextToken()) {
                if (token == JsonToken.START_OBJECT) {
                    String name = parser.getCurrentName();
                    if ("broadcasts".equals(name)) {
                        for (JsonToken broadcastToken = parser.nextToken(); broadcastToken != null && broadcastToken != JsonToken.END_OBJECT; broadcastToken = parser.nextToken()) {
                            // Inside broadcasts, each field name is taken as a broadcast id and
                            // its value is parsed as one Broadcast.
                            String broadcastId = parser.getCurrentName();
                            // The broadcasts object's context is saved before stepping into the
                            // value, so the recovery below knows where to stop.
                            JsonStreamContext broadcastsContext = parser.getParsingContext();
                            parser.nextToken();
                            // A broadcast that fails to parse is stored as an empty entry instead of failing the response
                            try {
                                hashMap.put(broadcastId, NullableOptional.ofNullable((Broadcast) JsonParser2.parseObject(parser, Broadcast.class)));
                            } catch (Exception e) {
                                hashMap.put(broadcastId, NullableOptional.empty());
                                // After a failure, tokens are consumed until the parser is back in
                                // the broadcasts object, so the next loop step lands on the next
                                // id; e.g. with {"a":{bad},"b":{ok}}, a maps to empty and b still
                                // parses.
                                while (parser.getParsingContext() != broadcastsContext && parser.nextToken() != null) {
                                }
                            }
                        }
                    } else if ("events".equals(name)) {
                        for (JsonToken eventToken = parser.nextToken(); eventToken != null && eventToken != JsonToken.END_OBJECT; eventToken = parser.nextToken()) {
                            // Only array values are read. Each array's field name becomes the map
                            // key and its elements are parsed as TweetEvent, so an empty array
                            // adds no entry.
                            if (eventToken == JsonToken.START_ARRAY) {
                                String eventKey = parser.getCurrentName();
                                List events = JsonParser2.parseList(parser, TweetEvent.class);
                                // Only the first event of each list is kept
                                if (!events.isEmpty()) {
                                    hashMap2.put(eventKey, (TweetEvent) events.get(0));
                                }
                            }
                        }
                    } else {
                        parser.skipChildren();
                    }
                } else {
                    parser.skipChildren();
                }
            }
            // Either map is empty when the body lacks that section.
            return new BroadcastShowResponse(hashMap, hashMap2);
        }

        @Override
        protected EntityList parseError(JsonParser parser, int i) {
            return JsonParser2.parseObject(parser, EntityList.class);
        }
    }
}
