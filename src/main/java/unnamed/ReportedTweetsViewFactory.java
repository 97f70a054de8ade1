package unnamed;

import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs;
import dagger.internal.Preconditions;

public final class ReportedTweetsViewFactory implements InstanceFactory<AsyncResultHandler<ReportedTweetsContentViewArgs, HandlerResult.Builder>> {
    public static AsyncResultHandler<ReportedTweetsContentViewArgs, HandlerResult.Builder> provide(Navigator<?> navigator) {
        // Builds the handler from the navigator through ReportedTweetsModule.
        // Preconditions.checkNotNull checks the result.
        return (AsyncResultHandler) Preconditions.checkNotNull(ReportedTweetsModule.provide(navigator));
    }
}
