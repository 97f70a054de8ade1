package unnamed;

public final class ProviderFactory9 implements qag<AuService> {
    public static AuService create() {
        // Takes no inputs and returns the BillingErrorComponents view graph, passed through zss.d.
        return zss.d(BillingErrorComponents.provideBillingErrorViewGraph());
    }
}
