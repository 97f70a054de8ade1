package unnamed;

public final class TransitionAnimationsProvider implements Provider3<TransitionAnimations> {
    public static TransitionAnimations provideTransitionAnimations() {
        // Static factory whose result passes through ProviderUtils3.requireNonNull.
        return ProviderUtils3.requireNonNull(ProviderAccessor.create());
    }
}
