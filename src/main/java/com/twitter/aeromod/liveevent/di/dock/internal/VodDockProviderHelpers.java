/*
 * Static builder for the VodDock full-screen video starter: it takes the "VodDock" handler from
 * the map of config handlers and asks it for a starter for the given configuration, location and
 * content source.
 */
package com.twitter.aeromod.liveevent.di.dock.internal;

import com.twitter.model.liveevent.LiveEventConfiguration;

import java.util.Map;

import unnamed.ContentSource;
import unnamed.EventLocation;
import unnamed.EventLocationAttachment;
import unnamed.LiveEventConfigHandler;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.VideoFullScreenStarter;

public abstract class VodDockProviderHelpers {
      static VideoFullScreenStarter createVideoFullScreenStarter(
      Map<String, LiveEventConfigHandler> map, LiveEventConfiguration configuration, EventLocationAttachment location,
      ContentSource contentSource) {
      // The value returned for location is cast to EventLocation, which throws ClassCastException
      // unless it is one.
      return Preconditions2.checkNotNull(map.get("VodDock"))
        .createStarter(configuration, (EventLocation) ObjectUtils.requireNonNull(location), contentSource);
  }
}
