/*
 * Builds LiveEventTimelineEmptyStateHandler instances. get() pulls a LiveEventState from
 * eventStateProvider and a CompletableAction from stringsProvider, then hands both to the static
 * newInstance, which passes them to the constructor in that order.
 */
package com.twitter.aeromod.liveevent.landing.timeline.empty;

import unnamed.CompletableAction;
import unnamed.LiveEventState;
import unnamed.LiveEventTimelineEmptyStateHandler;
import unnamed.Provider3;
import javax.inject.Provider;

public final class LiveEventTimelineEmptyStateHandler_Factory implements Provider3<LiveEventTimelineEmptyStateHandler> {
  private Provider<LiveEventState> eventStateProvider;

  private Provider<CompletableAction> stringsProvider;

  public static LiveEventTimelineEmptyStateHandler newInstance(LiveEventState eventState, CompletableAction strings) {
    return new LiveEventTimelineEmptyStateHandler(eventState, strings);
  }

  @Override
  public LiveEventTimelineEmptyStateHandler get() {
    return newInstance(eventStateProvider.get(), stringsProvider.get());
  }
}
