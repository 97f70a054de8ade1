package unnamed;

public final class ComponentFactory5 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> createComponent(TweetLimitedActions.Factory presenterFactory) {
        // The bindQuickPromoteStub result passes through ProviderUtils3.checkProvided before it is
        // returned.
        return ProviderUtils3.checkProvided(TweetViewBindings.bindQuickPromoteStub(presenterFactory));
    }
}
