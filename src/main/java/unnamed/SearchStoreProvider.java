/*
 * Supplies an AuthSettingsHolder from AuthSettingsModule.getBookmarkFolderSheetComponent, and
 * Dagger's checkNotNull rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Search Store Provider
 */
public final class SearchStoreProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        return Preconditions.checkNotNull(AuthSettingsModule.getBookmarkFolderSheetComponent());
    }

}
