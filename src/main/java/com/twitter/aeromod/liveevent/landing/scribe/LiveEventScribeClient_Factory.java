package com.twitter.aeromod.liveevent.landing.scribe;

import com.twitter.model.liveevent.LiveEventConfiguration;
import com.twitter.util.user.UserIdentifier;

import unnamed.AudioSpaceContentState;
import unnamed.ReleaseCompletable;
import dagger.internal.DoubleCheck;
import dagger.Lazy;
import unnamed.HashtagEventSubject;
import dagger.internal.Factory;
import unnamed.FeatureSwitches;
import unnamed.ScribeManager;
import javax.inject.Provider;

public final class LiveEventScribeClient_Factory implements Factory<LiveEventScribeClient> {
  private Provider<LiveEventConfiguration> configurationProvider;

  private Provider<ScribeManager> scribeManagerProvider;

  private Provider<AudioSpaceContentState> audioSpaceContentStateProvider;

  private Provider<HashtagEventSubject> subjectProvider;

  private Provider<UserIdentifier> identifierProvider;

  private Provider<LiveEventScribeClient.ComposerScribeUtilsProxy>
      composerScribeUtilsProxyProvider;

  private Provider<FeatureSwitches> featureSwitchesProvider;

  private Provider<ReleaseCompletable> releaseCompletableProvider;

  /**
   * The composer proxy parameter is a Lazy wrapper, not a proxy instance. All arguments pass
   * straight to the constructor in this order.
   */
  public static LiveEventScribeClient create(LiveEventConfiguration configuration,
      ScribeManager scribeManager,
      AudioSpaceContentState audioXSpaceContentState, HashtagEventSubject subject,
      UserIdentifier identifier,
      Lazy<LiveEventScribeClient.ComposerScribeUtilsProxy> composerScribeUtilsProxy,
      FeatureSwitches featureSwitches, ReleaseCompletable releaseCompletable) {
    return new LiveEventScribeClient(configuration, scribeManager, audioXSpaceContentState, subject,
        identifier, composerScribeUtilsProxy, featureSwitches, releaseCompletable);
  }

  @Override
  public LiveEventScribeClient get() {
    // Seven providers are read here on every call. The composer proxy provider is instead handed
    // to DoubleCheck.lazy unresolved, and the result goes through as the Lazy argument.
    return create(
        configurationProvider.get(), scribeManagerProvider.get(), audioSpaceContentStateProvider.get(),
        subjectProvider.get(), identifierProvider.get(), DoubleCheck.lazy(composerScribeUtilsProxyProvider),
        featureSwitchesProvider.get(), releaseCompletableProvider.get());
  }
}
