/*
 * Static factory returning the string from DefaultStringModule, throwing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultStringProvider implements Provider3<String> {
    public static String provideString() {
        return Preconditions.checkNotNullFromProvides(DefaultStringModule.provideString());
    }
}
