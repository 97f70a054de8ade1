package unnamed;

import android.view.ViewGroup;

import com.twitter.media.av.broadcast.BroadcastControllerManager;

public final class BroadcastViewGroupProvider implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {

    /**
     * Builds the full broadcast player factory from all three arguments. The result goes through
     * ProviderUtils3.checkNotNull.
     */
    public static Mapper2<ViewGroup, AttachmentAware> provide(BroadcastControllerManager broadcastControllerManager, RetryingSource retryingSource, BroadcastViewOptions options) {
        return ProviderUtils3.checkNotNull(BroadcastViewFactories.createFullBroadcastPlayerFactory(broadcastControllerManager, retryingSource, options));
    }
}
