/*
 * GET request for one user's search safety settings. The user id becomes a path segment at
 * construction, the response is parsed as SearchSettings2, and onSuccess stores the parsed body
 * for getResult.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class SearchSafetyRequest extends UserHttpOperation<SearchSettings2> {

    private final String userIdString;
    private SearchSettings2 result;

    public SearchSafetyRequest(UserIdentifier userId) {
        super(userId);
        // Converted once here, so createRequest builds the path from this string alone.
        this.userIdString = String.valueOf(userId.getId());
    }

    @Override
    protected GraphQlEndpointConfig2 createRequest() {
        return new HttpEndpointBuilder()
                .setMethod(HttpMethod.CallBuilder.GET)
                .setPath("/1.1/strato/column/User/" + userIdString + "/search/searchSafetyReadonly")
                .build();
    }

    @Override
    protected void onSuccess(ApiResponse<SearchSettings2, EntityList> response) {
        result = response.body;
    }

    @Override
    protected AbstractResponseParser<SearchSettings2, EntityList> createResponseParser() {
        return ResponseParserFactory.forClass(SearchSettings2.class);
    }

    /**
     * Returns null until onSuccess has run.
     */
    public SearchSettings2 getResult() {
        return result;
    }
}
