/*
 * Static provider that returns ArgumentResults.create() and throws through
 * Preconditions.checkNotNull if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ArgumentResultFactory implements Provider3<ArgumentResult> {

    public static ArgumentResult provide() {
        return Preconditions.checkNotNull(ArgumentResults.create());
    }
}
