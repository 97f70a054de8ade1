package unnamed;

import com.twitter.explore.immersive.ui.overlay.ExpandOverlayViewStubDelegateBinder;

public final class OverlayDelegateBinderMapper implements Provider3<ItemBinder<?, ?>> {
    public static ItemBinder<?, ?> createDelegate(
            ExpandOverlayViewStubDelegateBinder delegateBinder) {
        // Wraps the stub built from the given delegate binder.
        return ProviderUtils3.wrap(VideoTweetViewStubFactory.create(delegateBinder));
    }
}
