package unnamed;

public final class OverlayProvider implements Provider3<RequestInbox> {
    /**
     * Returns the module's request inbox after passing it through checkNotNull.
     */
    public static RequestInbox provide(IntentArgs2 intentArgs2) {
        return ProviderUtils3.checkNotNull(RequestInboxModule.provideRequestInbox(intentArgs2));
    }
}
