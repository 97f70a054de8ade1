/*
 * Abstract user HTTP operation bound to an owning UserIdentifier, whose endpoint spec by default
 * comes from GraphQlEndpointConfig.create().
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public abstract class BaseUserFetcher extends UserHttpOperation<Object> {
    protected BaseUserFetcher(UserIdentifier owner) {
        super(owner);
    }

    @Override
    protected GraphQlEndpointConfig<Object, EntityList> getEndpointSpec() {
        return GraphQlEndpointConfig.create();
    }
}
