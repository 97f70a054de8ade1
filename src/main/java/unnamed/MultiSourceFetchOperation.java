/*
 * Request that runs a user's sources one after another and returns a single response. That
 * response is the first failure or, if none fails, the last success.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class MultiSourceFetchOperation extends TwitterRequest {

    public MultiSourceFetchOperation(UserIdentifier userIdentifier, List<Source> list) {
        super(userIdentifier);
        // Keeps the caller's list itself, so later changes to that list change which sources run.
        sources = list;
    }

    @Override
    public ApiResponse<ConstantFunction, EntityList> fetchAll() {
        int sourceCount = sourceCount();
        ApiResponse response = null;
        // Tries each source in turn and stops at the first response that did not succeed.
        for (int i = 0; i < sourceCount; i++) {
            response = this.sourceAt(i).execute();
            if (!response.success) {
                break;
            }
        }
        // With an empty source list the loop never runs, and null reaches checkNotNull.
        return Preconditions2.checkNotNull(response);
    }

    @Override
    public Object performRequest() throws InterruptedException {
        return fetchAll();
    }

    /**
     * Builds a new request on each call, bound to this operation's owner.
     */
    SourceRequest sourceAt(int i) {
        return new SourceRequest(getOwner(), sources.get(i));
    }

    int sourceCount() {
        return sources.size();
    }

    private final List<Source> sources;
}
