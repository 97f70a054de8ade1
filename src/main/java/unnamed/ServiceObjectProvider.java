/*
 * Supplies the NFT detail host object built from the context and the given toolbar host, failing
 * through checkNotNull on null.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

public final class ServiceObjectProvider implements Provider3<Object> {
    public static Object provide(Context context, ToolbarHost nftDetailViewObjectGraph) {
        return Preconditions.checkNotNull(NftDetailProvider.provideNftDetailHost(context, nftDetailViewObjectGraph));
    }
}
