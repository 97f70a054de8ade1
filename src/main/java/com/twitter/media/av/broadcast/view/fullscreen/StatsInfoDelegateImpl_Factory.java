/*
 * Builds StatsInfoDelegateImpl from the broadcast and a ParticipantListPresenter. The constructor
 * only stores both providers, and get resolves them, the broadcast first, to make a new delegate
 * on each call.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.AutoPlayMediaItem;
import unnamed.ParticipantListPresenter;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.StatsInfoDelegateImpl;

public final class StatsInfoDelegateImpl_Factory implements Provider3<StatsInfoDelegateImpl> {
   private Provider<AutoPlayMediaItem> broadcastProvider;
   private Provider<ParticipantListPresenter> participantListProvider;

   public StatsInfoDelegateImpl_Factory(
      Provider<AutoPlayMediaItem> broadcastProvider,
      Provider<ParticipantListPresenter> participantListProvider
   ) {
      this.broadcastProvider = broadcastProvider;
      this.participantListProvider = participantListProvider;
   }

   /**
    * A static path for callers already holding both values; it forwards them unchanged in
    * constructor order.
    */
   public static StatsInfoDelegateImpl newInstance(AutoPlayMediaItem broadcast, ParticipantListPresenter participantList) {
      return new StatsInfoDelegateImpl(broadcast, participantList);
   }

   @Override
   public StatsInfoDelegateImpl get() {
      return newInstance(this.broadcastProvider.get(), this.participantListProvider.get());
   }
}
