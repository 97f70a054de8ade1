package unnamed;

import android.view.ViewGroup;

import com.twitter.media.av.broadcast.BroadcastControllerManager;
import dagger.internal.Preconditions;

public final class BroadcastViewGroupProvider implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {

    /**
     * Builds the full broadcast player factory from all three arguments. The result goes through
     * Preconditions.checkNotNull.
     */
    public static Mapper2<ViewGroup, AttachmentAware> provide(BroadcastControllerManager broadcastControllerManager, RetryingSource retryingSource, BroadcastViewOptions options) {
        return Preconditions.checkNotNull(BroadcastViewFactories.createFullBroadcastPlayerFactory(broadcastControllerManager, retryingSource, options));
    }
}
