package unnamed;

public final class VaultBindingProvider implements Provider3<ShareSheet.Item> {

    /**
     * The item comes from ShareSheetFactory.create and is routed through
     * ProviderUtils3.provideNonNull.
     */
    public static ShareSheet.Item provide(IntentArgs2 intentArgs2) {
        return ProviderUtils3.provideNonNull(ShareSheetFactory.create(intentArgs2));
    }
}
