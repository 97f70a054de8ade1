package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProviderFactory9 implements Factory<AuService> {
    public static AuService create() {
        // Takes no inputs and returns the BillingErrorComponents view graph, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(BillingErrorComponents.provideBillingErrorViewGraph());
    }
}
