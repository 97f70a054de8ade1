/*
 * Static builders for the broadcast dock. One picks the "BroadcastDock" handler from a map of
 * config handlers and asks it for a full-screen video starter; the other returns
 * ClosedCaptionsExperimentCache.create().
 */
package com.twitter.aeromod.liveevent.di.dock.internal;

import com.twitter.model.liveevent.LiveEventConfiguration;

import java.util.Map;

import unnamed.ClosedCaptionsExperimentCache;
import unnamed.ContentSource;
import unnamed.EventLocation;
import unnamed.EventLocationAttachment;
import unnamed.LiveEventConfigHandler;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.VideoFullScreenStarter;

public abstract class BroadcastDockProviderHelpers {
    static VideoFullScreenStarter createVideoFullScreenStarter(
      Map<String, LiveEventConfigHandler> map, LiveEventConfiguration configuration, EventLocationAttachment location,
      ContentSource contentSource) {
      // The handler is looked up under the fixed "BroadcastDock" key. The value returned for
      // location is cast to EventLocation, which throws ClassCastException unless it is one.
      return Preconditions2.checkNotNull(map.get("BroadcastDock"))
        .createStarter(configuration, (EventLocation) ObjectUtils.requireNonNull(location), contentSource);
  }
  
  static ClosedCaptionsExperimentCache createClosedCaptionsExperimentCache() {
        return ClosedCaptionsExperimentCache.create();
  }
}
