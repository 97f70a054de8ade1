/*
 * Fetches one user through the GraphQL operation user_result_by_id_query, sending the identifier's
 * string id as rest_id and reading the result at path user_result. userResult stays null until
 * onSuccess runs, and is then set from castOrNull of the response result.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class UserByIdQuery extends UserHttpOperation<TwitterRequest> {

    public TwitterUser userResult;

    private final UserIdentifier identifier;

    public UserByIdQuery(UserIdentifier identifier) {
        super(identifier);
        this.identifier = identifier;
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        return new GraphQlEndpointConfigBuilder().setOperationName("user_result_by_id_query").addVariable("rest_id", identifier.getStringId()).build();
    }

    @Override
    protected GraphQlEndpointConfig<TwitterRequest, EntityList>
    buildFieldSpec() {

        String[] fields = {"user_result"};
        return GraphQlEndpoints.forResultPath(TwitterRequest.class, fields);
    }

    @Override
    protected void onSuccess(ApiResponse<TwitterRequest, EntityList> response) {
        userResult = ObjectUtils.castOrNull(response.result, TwitterUser.class);
    }
}
