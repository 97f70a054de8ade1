/*
 * GraphQL request for the viewer's pinned lists. The body names the operation viewer_pinned_lists,
 * and the config is built for PinnedLists with the key "viewer". Equality, hashing and the string
 * form all depend only on the owning user.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Objects;

public class PinnedListsGraphQlRequest extends UserHttpOperation<PinnedLists> {
    public PinnedListsGraphQlRequest(UserIdentifier userIdentifier) {
        super(userIdentifier);
    }

    @Override // unnamed.UserHttpOperation
    protected GraphQlEndpointConfig2 createRequestBody() {
        return new GraphQlEndpointConfigBuilder().setOperationName("viewer_pinned_lists").build();
    }

    @Override // unnamed.UserHttpOperation
    protected GraphQlEndpointConfig<PinnedLists, EntityList> createRequestConfig() {
        return GraphQlEndpoints.create(PinnedLists.class, new String[]{"viewer"});
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance is never equal to this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two requests are equal when their owners are equal, which matches hashCode hashing only
        // the owner.
        return getOwner().equals(((PinnedListsGraphQlRequest) obj).getOwner());
    }

    public int hashCode() {
        return Objects.hash(getOwner());
    }

    public String toString() {
        return "PinnedListsGraphQlRequest{owner=" + getOwner() + '}';
    }
}
