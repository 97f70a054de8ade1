/*
 * Supplies the PhoneNumberUtilProvider from BusinessInputTextProviders, throwing on a null result
 * rather than returning it.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PhoneUtilProvider implements Provider3<PhoneNumberUtilProvider> {
    public static PhoneNumberUtilProvider provide() {
        // Passes the retained input-text provider through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(BusinessInputTextProviders.provideInputTextRetained());
    }
}
