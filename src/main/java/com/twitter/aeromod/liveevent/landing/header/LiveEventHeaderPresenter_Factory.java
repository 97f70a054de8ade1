/*
 * Builds LiveEventHeaderPresenter from four providers: get fetches the mapper, the two schedulers
 * and the completable action, then create calls the constructor with them in that order.
 */
package com.twitter.aeromod.liveevent.landing.header;

import unnamed.CarouselItemMapper;
import unnamed.CompletableAction;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.Scheduler;

/**
 * A {@link InstanceFactory}
 * for {@link LiveEventHeaderPresenter}.
 *
 */
public final class LiveEventHeaderPresenter_Factory implements InstanceFactory<LiveEventHeaderPresenter> {

  private InstanceProvider<CarouselItemMapper> carouselItemMapperProvider;

  private InstanceProvider<Scheduler> scrollEventsProvider;

  private InstanceProvider<Scheduler> heroEventsProvider;

  private InstanceProvider<CompletableAction> completableProvider;

  public static LiveEventHeaderPresenter create(CarouselItemMapper carouselItemMapper,
      Scheduler scrollEvents, Scheduler heroEvents, CompletableAction completable) {
    // Both Scheduler arguments share a type, so swapping scrollEvents and heroEvents here would
    // compile but pass each one to the wrong constructor parameter.
    return new LiveEventHeaderPresenter(carouselItemMapper, scrollEvents, heroEvents, completable);
  }

  @Override
  public LiveEventHeaderPresenter get() {
    return create(carouselItemMapperProvider.get(), scrollEventsProvider.get(), heroEventsProvider.get(), completableProvider.get());
  }
}
