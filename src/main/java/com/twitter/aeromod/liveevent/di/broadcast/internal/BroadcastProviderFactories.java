/*
 * Static builders that turn already-resolved dependencies into the objects of a broadcast-watching
 * session. Each generated BroadcastProviders_* factory calls one of them and null-checks the
 * result. The outputs chain together: the detector, message cache and user cache built here are
 * inputs of createModerator, and its Moderator is an input of createChatRoomManager. The class
 * holds no fields.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import unnamed.AuthScribeHelper;
import unnamed.AccessFilter;
import unnamed.BlockedIdSources;
import unnamed.BroadcastClock;
import unnamed.BroadcastController;
import unnamed.BroadcastEventSource;
import unnamed.BroadcastSessionStore;
import unnamed.BroadcastUserCache;
import unnamed.BroadcastUserCacheImpl;
import unnamed.ChatRoomProvider;
import unnamed.DelegatingStats;
import unnamed.EligibilityDetector;
import unnamed.ImageLoaderFactory;
import unnamed.KeyedStateStore;
import unnamed.KeyValueStore4;
import unnamed.ModeratorImpl;
import unnamed.Moderator;
import unnamed.NetworkQuality;
import unnamed.OneShotStringSet;
import unnamed.Preconditions2;
import unnamed.ParticipantManager;
import unnamed.PeriscopeChatController;
import unnamed.PeriscopeScribeHelper;
import unnamed.ScribeLoggerFactory;
import unnamed.StreamTimestamps;
import unnamed.SubgraphCache;

public abstract class BroadcastProviderFactories {
  /**
   * Both scribe helpers pass the same "periscope_watch" string, so editing only one makes them
   * differ.
   */
  static PeriscopeScribeHelper createScribeHelper(UserIdentifier identifier) {
    return ScribeLoggerFactory.create(identifier, "periscope_watch");
  }

  static AuthScribeHelper createAuthScribeHelper(UserIdentifier identifier) {
    return new AuthScribeHelper(identifier, "periscope_watch");
  }

  static EligibilityDetector createEligibilityDetector() {
    // The detector takes no argument and yields true on every call, so each eligibility check
    // passes.
    return () -> {
      return alwaysTrue();
    };
  }

  private static boolean alwaysTrue() {
    return true;
  }

  static KeyValueStore4 createMessageCache() {
      return new OneShotStringSet();
  }

  static PeriscopeChatController createChatRoomManager(
      Context context, Moderator moderator, ChatRoomProvider chatRoomProvider) {
      return new PeriscopeChatController(context, moderator, chatRoomProvider, true, false);
  }

  static Moderator createModerator(ChatRoomProvider chatRoomProvider, EligibilityDetector eligibilityDetector,
      ParticipantManager participantManager, KeyValueStore4 messageCache, BroadcastUserCache userCache) {
      // The room id is read once, when the moderator is built, and passed through
      // Preconditions2.orEmptyString; a room id the participant manager gets later does not reach
      // this moderator.
      return new ModeratorImpl(chatRoomProvider, eligibilityDetector, Preconditions2.orEmptyString(participantManager.getRoomId()), messageCache, userCache);
  }

  static BroadcastController createBroadcastController(BroadcastSessionStore sessionStore,
      BroadcastEventSource eventSource, BroadcastClock clock, ImageLoaderFactory imageLoaderFactory,
      NetworkQuality networkQuality, KeyedStateStore keyedStateStore, DelegatingStats delegatingStats) {
    return new BroadcastController(sessionStore, eventSource, clock, imageLoaderFactory, networkQuality, keyedStateStore, delegatingStats);
  }

  static StreamTimestamps createPlaytimeProvider() {
    // Each call returns a new DelegatingStats, separate from the one createBroadcastController
    // receives as a parameter.
    return new DelegatingStats();
  }

static BroadcastUserCache createBroadcastUserCache() {
    return new BroadcastUserCacheImpl();
  }

  static SubgraphCache<String, AccessFilter> createBlockedIdProviders() {
    return BlockedIdSources.create();
  }

}
