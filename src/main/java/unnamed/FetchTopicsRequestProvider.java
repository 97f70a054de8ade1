package unnamed;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchTopicsRequestInput;
import com.twitter.util.user.UserIdentifier;

public final class FetchTopicsRequestProvider implements Provider3<DataSource<JsonFetchTopicsRequestInput, Result8<TopicsRequest, EntityList>>> {

    /**
     * The factory result goes through ProviderUtils.checkNotNull before it is returned to callers.
     */
    public static DataSource<JsonFetchTopicsRequestInput, Result8<TopicsRequest, EntityList>> provideFetchTopicsRequest(UserIdentifier args, RequestFactoryA mediaGson) {
        return ProviderUtils.checkNotNull(FetchTopicsFactory.createTopicsRequestProvider(args, mediaGson));
    }
}
