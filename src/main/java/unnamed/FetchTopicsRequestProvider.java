/*
 * Static provider that uses FetchTopicsFactory to build, for a given user, the data source that
 * turns fetch-topics JSON input into topics request results.
 */
package unnamed;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchTopicsRequestInput;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class FetchTopicsRequestProvider implements Provider3<DataSource<JsonFetchTopicsRequestInput, Result8<TopicsRequest, EntityList>>> {

    /**
     * The factory result goes through Preconditions.checkNotNull before it is returned to callers.
     */
    public static DataSource<JsonFetchTopicsRequestInput, Result8<TopicsRequest, EntityList>> provideFetchTopicsRequest(UserIdentifier args, RequestFactoryA mediaGson) {
        return Preconditions.checkNotNull(FetchTopicsFactory.createTopicsRequestProvider(args, mediaGson));
    }
}
