package unnamed;

import dagger.internal.Preconditions;

public final class ViewBindingProvider implements Provider2<ViewBinder7<?, ?>> {
  /**
   * Delegates to TweetViewBindings for the sensitive media interstitial stub binding.
   */
  public static ViewBinder7<?, ?> provideBinding(final SensitiveMediaState mediaState, final UserInfo userInfo) {
    return Preconditions.checkNotNull(
            TweetViewBindings.bindSensitiveMediaTwitterInterstitialStub(mediaState, userInfo));
  }
}
