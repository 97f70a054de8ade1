package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory22 implements Provider3<InterceptorProvider> {
    public static InterceptorProvider provide(){
        // Returns the created provider through checkProvided. It takes no inputs.
        return Preconditions.checkNotNullFromProvides(ComponentProvider11.create());
    }
}
