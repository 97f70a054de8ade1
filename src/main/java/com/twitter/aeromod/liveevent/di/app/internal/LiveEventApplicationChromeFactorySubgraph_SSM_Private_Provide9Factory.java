/*
 * Supplies the ViewGroup-to-AttachmentAware Mapper2 that
 * LiveEventApplicationChromeFactoryProviders.provide9 builds from a TweetTextResolver, and fails
 * with NullPointerException if provide9 returns null.
 */
package com.twitter.aeromod.liveevent.di.app.internal;

import android.view.ViewGroup;

import unnamed.AttachmentAware;
import unnamed.LiveEventApplicationChromeFactoryProviders;
import unnamed.Mapper2;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.TweetTextResolver;

public final class LiveEventApplicationChromeFactorySubgraph_SSM_Private_Provide9Factory implements Provider3<Mapper2<ViewGroup, AttachmentAware>> {
  private Provider<TweetTextResolver> tweetTextResolverProvider;

  public static Mapper2<ViewGroup, AttachmentAware> newInstance(TweetTextResolver tweetTextResolver) {
    return Preconditions.checkNotNull(LiveEventApplicationChromeFactoryProviders.provide9(tweetTextResolver));
  }

  @Override
  public Mapper2<ViewGroup, AttachmentAware> get() {
    // The resolver comes from tweetTextResolverProvider on each get(), so if that provider creates
    // a new resolver per call, each mapper gets its own.
    return newInstance(tweetTextResolverProvider.get());
  }
}
