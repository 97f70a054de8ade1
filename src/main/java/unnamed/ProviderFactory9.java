package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory9 implements qag<AuService> {
    public static AuService create() {
        // Takes no inputs and returns the BillingErrorComponents view graph, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(BillingErrorComponents.provideBillingErrorViewGraph());
    }
}
