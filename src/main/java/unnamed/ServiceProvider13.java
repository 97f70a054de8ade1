package unnamed;

public final class ServiceProvider13 implements Provider3<NamedValue5> {

    /**
     * Wraps the DM view model from DMConversationViewDependencies with ProviderUtils3.wrap.
     */
    public static NamedValue5 create() {
        return ProviderUtils3.wrap(DMConversationViewDependencies.provideDmViewModel());
    }
}
