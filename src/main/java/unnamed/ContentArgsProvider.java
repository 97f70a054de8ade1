/*
 * Reads ContentArgs from the input and fails through dagger's checkNotNull if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ContentArgsProvider implements Provider3<ContentArgs> {
    public static ContentArgs provide(ContentArgsInput args) {
        return Preconditions.checkNotNull(ContentArgsReader.read(args));
    }
}
