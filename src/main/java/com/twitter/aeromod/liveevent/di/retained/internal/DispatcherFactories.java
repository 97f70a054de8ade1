/*
 * Holds two package-private static builders, each constructing a new dispatcher with its
 * no-argument constructor; the provide factories in this package call them.
 */
package com.twitter.aeromod.liveevent.di.retained.internal;

import unnamed.CarouselItemDispatcher;
import unnamed.VideoContentDispatcher;

public abstract class DispatcherFactories {

    static CarouselItemDispatcher createCarouselItemDispatcher() {
        return new CarouselItemDispatcher();
    }

    static VideoContentDispatcher createVideoContentDispatcher() {
        return new VideoContentDispatcher();
    }
}
