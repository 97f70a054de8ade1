/*
 * Static provider that returns the anniversary graph from AnniversaryViewProvider, checked
 * non-null, as an AuthSettingsHolder.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultProviderFactory implements Provider3<AuthSettingsHolder> {
    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNull(AnniversaryViewProvider.provideAnniversaryGraph());
    }

}
