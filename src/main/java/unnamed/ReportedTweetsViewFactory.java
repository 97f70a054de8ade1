package unnamed;

import com.twitter.communities.subsystem.api.args.ReportedTweetsContentViewArgs;

public final class ReportedTweetsViewFactory implements InstanceFactory<AsyncResultHandler<ReportedTweetsContentViewArgs, HandlerResult.Builder>> {
    public static AsyncResultHandler<ReportedTweetsContentViewArgs, HandlerResult.Builder> provide(Navigator<?> navigator) {
        // Builds the handler from the navigator through ReportedTweetsModule.
        // ProvisionChecks.nonNull checks the result.
        return (AsyncResultHandler) ProvisionChecks.nonNull(ReportedTweetsModule.provide(navigator));
    }
}
