package unnamed;

public final class PhoneUtilProvider implements Provider3<PhoneNumberUtilProvider> {
    public static PhoneNumberUtilProvider provide() {
        // Passes the retained input-text provider through ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(BusinessInputTextProviders.provideInputTextRetained());
    }
}
