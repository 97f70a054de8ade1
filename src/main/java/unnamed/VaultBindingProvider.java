package unnamed;

import dagger.internal.Preconditions;

public final class VaultBindingProvider implements Provider3<ShareSheet.Item> {

    /**
     * The item comes from ShareSheetFactory.create and is routed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ShareSheet.Item provide(IntentArgs2 intentArgs2) {
        return Preconditions.checkNotNullFromProvides(ShareSheetFactory.create(intentArgs2));
    }
}
