/*
 * Scope over an InfoItemCollection. It resolves the directory from directoryProvider once, at
 * construction, and passes it to ScopeBase together with the collection provider and the release
 * completable.
 */
package unnamed;

public final class InfoItemCollectionScope extends ScopeBase<InfoItemCollection> {
    public InfoItemCollectionScope(
            @NonNullType DirectoryProvider directoryProvider,
            @NonNullType InfoItemCollectionProvider infoItemCollectionProvider,
            @NonNullType ReleaseCompletable scopeReleaseCompletable) {
        super(
                infoItemCollectionProvider,
                directoryProvider.get(),
                scopeReleaseCompletable
        );
    }
}
