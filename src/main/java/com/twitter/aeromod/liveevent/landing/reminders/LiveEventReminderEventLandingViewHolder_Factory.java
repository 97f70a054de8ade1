/*
 * Builds a LiveEventReminderEventLandingViewHolder around a View, either directly through create
 * or by pulling the View from a provider in get.
 */
package com.twitter.aeromod.liveevent.landing.reminders;

import android.view.View;

import dagger.internal.Factory;
import unnamed.LiveEventReminderEventLandingViewHolder;
import javax.inject.Provider;

public final class LiveEventReminderEventLandingViewHolder_Factory implements Factory<LiveEventReminderEventLandingViewHolder> {
  private Provider<View> viewProvider;

  public static LiveEventReminderEventLandingViewHolder create(View view) {
    return new LiveEventReminderEventLandingViewHolder(view);
  }

  @Override
  public LiveEventReminderEventLandingViewHolder get() {
    // Each call reads the provider again and builds a new holder; nothing is cached.
    return create(viewProvider.get());
  }
}
