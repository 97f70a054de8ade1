/*
 * Sends the user_list_subscribe GraphQL operation for one list on behalf of a user, passing the
 * list's id as the list_id variable. The response reader comes from AbstractResponseParser.create
 * and is typed with ConstantFunction as its result.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class UserListSubscribeRequest extends UserHttpOperation<ConstantFunction> {
    private final TwitterList listDetails;

    public UserListSubscribeRequest(UserIdentifier userId, TwitterList listDetails) {
        super(userId);
        this.listDetails = listDetails;
    }

    @Override
    protected GraphQlEndpointConfig2 buildEndpointConfig() {
        return new GraphQlEndpointConfigBuilder()
                .setOperationName("user_list_subscribe")
                .addVariable("list_id", this.listDetails.id)
                .build();
    }

    @Override
    protected GraphQlEndpointConfig<ConstantFunction, EntityList> buildResponseReader() {
        // The answer carries no result that is read.
        return AbstractResponseParser.create();
    }
}
