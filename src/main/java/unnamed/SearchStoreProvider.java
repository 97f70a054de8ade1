package unnamed;

/**
 * Search Store Provider
 */
public final class SearchStoreProvider implements Provider3<AuthSettingsHolder> {

    public static AuthSettingsHolder provide() {
        return ProviderUtils3.wrap(AuthSettingsModule.getBookmarkFolderSheetComponent());
    }

}
