/*
 * Builds an ArgsComponent from IntentArgs2 through AtomicProvider, and throws if that yields null.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArgsComponentFactory implements Provider<ArgsComponent> {

    public static ArgsComponent provide(IntentArgs2 input) {
        return Preconditions.checkNotNullFromProvides(AtomicProvider.forArgs(input));
    }
}
