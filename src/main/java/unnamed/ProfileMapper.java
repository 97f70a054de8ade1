package unnamed;

public final class ProfileMapper implements Provider3<ItemHost> {

  public static ItemHost map(DataInjector dataInjector) {
    // The provider result is passed through ProviderUtils3.checkNotNull before being returned.
    return ProviderUtils3.checkNotNull(BookmarkFolderSheetDelegates.getBookmarkFolderSheetProvider(dataInjector));
  }
}
