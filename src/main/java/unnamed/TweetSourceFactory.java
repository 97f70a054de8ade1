/*
 * Static create that passes the given picker delegate factory to
 * NftPickerViewModule.provideViewBinder and returns the binder after checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class TweetSourceFactory implements Provider3<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> create(NftPickerViewDelegate.Factory  provider) {
    return Preconditions.checkNotNullFromProvides(NftPickerViewModule.provideViewBinder(provider));
  }
}
