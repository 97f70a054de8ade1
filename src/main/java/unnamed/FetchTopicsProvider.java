/*
 * Static provider that builds the fetch-topics view through FetchTopicsFactory. It uses the
 * activity, user, task context and a data source that turns a JsonFetchTopicsRequestInput into a
 * result. Dagger's checkNotNullFromProvides throws if the factory returns null.
 */
package unnamed;

import android.app.Activity;

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchTopicsRequestInput;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class FetchTopicsProvider implements Provider3<FetchTopicsView> {
    public static FetchTopicsView provide(Activity activity, UserIdentifier userIdentifier, TaskContext taskContext, DataSource<JsonFetchTopicsRequestInput, Result8<TopicsResponse, ApiErrors>> dataSource) {
        return Preconditions.checkNotNullFromProvides(FetchTopicsFactory.createFetchTopicsRequest(activity, userIdentifier, taskContext, dataSource));
    }
}
