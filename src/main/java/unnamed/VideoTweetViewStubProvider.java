/*
 * Returns a view binder for the video tweet stub, built by a factory from the given delegate
 * binder and checked to be non-null.
 */
package unnamed;

import com.twitter.explore.immersive.ui.stub.VideoTweetViewStubDelegateBinder;
import dagger.internal.Preconditions;

public final class VideoTweetViewStubProvider implements Provider3<ViewBinder7<?, ?>> {

  public static ViewBinder7<?, ?> provide(VideoTweetViewStubDelegateBinder videoTweetViewStubDelegateBinder) {
    return Preconditions.checkNotNull(VideoTweetViewStubFactory.create(videoTweetViewStubDelegateBinder));
  }
}
