/*
 * Returns the sensitive-media interstitial binding built from the media state and user info;
 * Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewBindingProvider implements Provider<ViewBinder7<?, ?>> {
  public static ViewBinder7<?, ?> provideBinding(final SensitiveMediaState mediaState, final UserInfo userInfo) {
    return Preconditions.checkNotNull(
            TweetViewBindings.bindSensitiveMediaTwitterInterstitialStub(mediaState, userInfo));
  }
}
