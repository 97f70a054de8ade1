package unnamed;

public final class VerificationChannelProvider implements Provider3<VerificationChannel> {
    public static VerificationChannel provide() {
        // Channel from VerificationModule, checked by ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(VerificationModule.provideChannel());
    }
}
