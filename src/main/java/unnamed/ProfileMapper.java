package unnamed;

import dagger.internal.Preconditions;

public final class ProfileMapper implements Provider3<ItemHost> {

  public static ItemHost map(DataInjector dataInjector) {
    // The provider result is passed through Preconditions.checkNotNull before being returned.
    return Preconditions.checkNotNull(BookmarkFolderSheetDelegates.getBookmarkFolderSheetProvider(dataInjector));
  }
}
