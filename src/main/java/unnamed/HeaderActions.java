package unnamed;

import com.twitter.aeromod.liveevent.landing.header.LiveEventHeaderPresenter;

public final class HeaderActions {
    // Loads the scroll state type together with this class.
    static {
        // The local is never read. The statement only forces ScrollState to initialise.
        LiveEventHeaderPresenter.ScrollState state = LiveEventHeaderPresenter.ScrollState.DEFAULT;
    }

    /**
     * bindHeader only calls unbindHeader, which is empty, so neither has an effect.
     */
    public static void bindHeader(MetadataSnapshot header) {
        unbindHeader(header);
    }

    public static void unbindHeader(MetadataSnapshot header) {}
}
