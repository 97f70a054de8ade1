package unnamed;

public final class FilterStateArgsProvider implements Provider3<FilterStateArgs> {

    public static FilterStateArgs create(IntentArgs2 intent) {

        // A null result from the inbox graph provider fails the provision check.
        return ProvisionChecks.checkNotNullFromProvides(DmInboxGraphProvider.provideInboxGraph(intent));
    }
}
