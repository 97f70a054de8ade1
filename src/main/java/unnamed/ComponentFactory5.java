package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactory5 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> createComponent(TweetLimitedActions.Factory presenterFactory) {
        // The bindQuickPromoteStub result passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindQuickPromoteStub(presenterFactory));
    }
}
