/*
 * Supplies the string from DefaultStrings.get(), and rejects a null result through Dagger's
 * provides check.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringProviderFactory implements Provider<String> {

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(DefaultStrings.get());
    }
}
