package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the {@link BaseFragment} created by {@link ChannelFactories}.
 */
public final class ResultProvider implements Factory<BaseFragment> {

    public static BaseFragment create(ChannelSource source) {
        // Creates a new channel from the source on every call.
        return Preconditions.checkNotNullFromProvides(ChannelFactories.createChannel(source));
    }
}
