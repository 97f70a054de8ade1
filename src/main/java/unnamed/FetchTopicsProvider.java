package unnamed;

import android.app.Activity;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchTopicsRequestInput;
import com.twitter.util.user.UserIdentifier;

public final class FetchTopicsProvider implements Provider3<FetchTopicsView> {
    public static FetchTopicsView provide(Activity activity, UserIdentifier userIdentifier, TaskContext taskContext, DataSource<JsonFetchTopicsRequestInput, Result8<TopicsResponse, ApiErrors>> dataSource) {
        // The request view is built from the four inputs and always passes through checkProvided.
        return ProviderUtils3.checkProvided(FetchTopicsFactory.createFetchTopicsRequest(activity, userIdentifier, taskContext, dataSource));
    }
}
