/*
 * Wraps an expand-overlay view stub binder into an item binder through VideoTweetViewStubFactory,
 * throwing if the factory returns null.
 */
package unnamed;

import com.twitter.explore.immersive.ui.overlay.ExpandOverlayViewStubDelegateBinder;
import dagger.internal.Preconditions;

public final class OverlayDelegateBinderMapper implements Provider3<ItemBinder<?, ?>> {
    public static ItemBinder<?, ?> createDelegate(
            ExpandOverlayViewStubDelegateBinder delegateBinder) {
        return Preconditions.checkNotNull(VideoTweetViewStubFactory.create(delegateBinder));
    }
}
