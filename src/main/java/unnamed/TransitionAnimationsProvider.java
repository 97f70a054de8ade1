package unnamed;

import dagger.internal.Preconditions;

public final class TransitionAnimationsProvider implements Provider3<TransitionAnimations> {
    public static TransitionAnimations provideTransitionAnimations() {
        // Static factory whose result passes through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ProviderAccessor.create());
    }
}
