/*
 * Static provider that obtains the swipeable media layout manager from SwipeableMediaModule for an
 * activity and full-bleed params, throwing through Preconditions.checkNotNull on null.
 */
package unnamed;

import android.app.Activity;

import com.twitter.card.unified.viewdelegate.swipeablemedia.SwipeableMediaCustomLayoutManager;
import dagger.internal.Preconditions;

public final class SwipeableLayoutManagerProvider implements Provider3<SwipeableMediaCustomLayoutManager> {
   public static SwipeableMediaCustomLayoutManager provideLayoutManager(Activity activity, FullBleedParams fullbleedparams) {
      return Preconditions.checkNotNull(SwipeableMediaModule.provideLayoutManager(activity, fullbleedparams));
   }
}
