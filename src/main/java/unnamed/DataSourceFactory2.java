/*
 * Supplies the NFT detail delegate binder built from the given module builder, and rejects a null
 * result through checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DataSourceFactory2 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> create(NftDetailModule.Builder builder) {
        return Preconditions.checkNotNull(NftDetailProvider.provideDelegateBinder(builder));
    }
}
