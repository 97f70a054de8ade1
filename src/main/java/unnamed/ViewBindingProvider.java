package unnamed;

public final class ViewBindingProvider implements Provider2<ComponentBinding<?, ?>> {
  /**
   * Delegates to TweetViewBindings for the sensitive media interstitial stub binding.
   */
  public static ComponentBinding<?, ?> provideBinding(final SensitiveMediaState mediaState, final UserInfo userInfo) {
    return ProviderUtils.checkNotNull(
            TweetViewBindings.bindSensitiveMediaTwitterInterstitialStub(mediaState, userInfo));
  }
}
