/*
 * Adapter for info list items, built from the items provider, a directory fetched once from
 * directoryProvider at construction and a release completable.
 */
package unnamed

class InfoItemCollectionProvider(
    directoryProvider: InfoItemDirectoryProvider,
    infoItemCollectionProvider: InfoItemsProvider,
    scopeReleaseCompletable: ReleaseCompletable
) :
    CollectionItemAdapter<ListItem>(infoItemCollectionProvider, directoryProvider.get(), scopeReleaseCompletable)
