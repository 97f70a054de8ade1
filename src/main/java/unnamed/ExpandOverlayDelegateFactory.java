/*
 * Supplies the view binder that VideoTweetViewStubFactory.createBinder builds from an
 * ExpandOverlayViewDelegateBinder, rejecting null through Preconditions.checkNotNull.
 */
package unnamed;

import com.twitter.explore.immersive.ui.overlay.ExpandOverlayViewDelegateBinder;
import dagger.internal.Preconditions;

public final class ExpandOverlayDelegateFactory implements Provider3<ViewBinder7<?, ?>> {
   public static ViewBinder7<?, ?> provide(ExpandOverlayViewDelegateBinder binder) {
      return Preconditions.checkNotNull(VideoTweetViewStubFactory.createBinder(binder));
   }

}
