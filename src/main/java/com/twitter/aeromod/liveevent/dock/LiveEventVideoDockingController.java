/*
 * Manages docked live event video items: it builds dock items and registers them with an owner in
 * a repository, answers whether the dock may be shown, and dismisses or removes items. Docking is
 * gated by a feature flag and by overlay permission, with the last reported grant mirrored into a
 * Preferences flag through DockingPreferencesProxy. registerListener installs the callback through
 * which permission results update that flag and then notify the current DockingStateListener.
 * Dismissals are not applied to the repository here but dispatched as DockItemEvent objects on the
 * event bus.
 */
package com.twitter.aeromod.liveevent.dock;

import com.twitter.model.liveevent.LiveEventConfiguration;

import java.util.Set;

import unnamed.AutoPlayController;
import unnamed.AutoPlayMediaItem;
import unnamed.ContentItem;
import unnamed.DestinationKey;
import unnamed.DockEventPredicate;
import unnamed.DockEventType;
import unnamed.DockItem;
import unnamed.DockItemEvent;
import unnamed.DockItemOwner;
import unnamed.DockItemRepository;
import unnamed.DockOrigin;
import unnamed.DockPermissionHelper;
import unnamed.EventDispatcher3;
import unnamed.EventMatchPredicate;
import unnamed.FeatureFlags2;
import unnamed.IterablesUtil;
import unnamed.LiveEventDockSettings;
import unnamed.LiveEventVideoDockFactory;
import unnamed.Preconditions2;
import unnamed.Preferences;
import unnamed.StringUtilsKt;
import unnamed.TopicsEntity;
import unnamed.TweetEvent;
import unnamed.VideoDockPlaybackState;
import unnamed.VideoInfo;

public class LiveEventVideoDockingController {
	private final DockItemRepository repository;
	private final EventDispatcher3 eventBus;
	private final DockPermissionHelper overlayManager;
	private final DockingPreferencesProxy preferencesProxy;
	private final LiveEventVideoDockFactory eventFactory;
	private final DestinationKey eventConfig;
	/**
	 * Starts as NO_OP so the permission callbacks have a listener to call even before
	 * setDockingStateListener runs; passing null there would remove this default.
	 */
	private DockingStateListener listener = DockingStateListener.NO_OP;

	public LiveEventVideoDockingController(DockItemRepository repository,
										   EventDispatcher3 eventBus,
										   DockPermissionHelper overlayManager,
										   DockingPreferencesProxy preferencesProxy,
										   LiveEventVideoDockFactory eventFactory,
										   DestinationKey eventConfig) {
		this.repository = repository;
		this.eventBus = eventBus;
		this.overlayManager = overlayManager;
		this.preferencesProxy = preferencesProxy;
		this.eventFactory = eventFactory;
		this.eventConfig = eventConfig;
	}

	public void setDockingStateListener(DockingStateListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces whatever listener the permission helper held. Each outcome stores the grant in
	 * preferences first and then notifies the state listener, which is read from the field at
	 * callback time, so a listener set after registration still receives later results.
	 */
	public void registerListener() {
		overlayManager.setListener(new DockPermissionHelper.PermissionListener() {
			@Override
			public void onPermissionDenied() {
				preferencesProxy.setOverlayPermissionGranted(false);
				listener.onUndocked();
			}

			@Override
			public void onPermissionGranted() {
				preferencesProxy.setOverlayPermissionGranted(true);
				listener.onDocked();
			}
		});
	}

	/**
	 * True only when the feature flag is on, the helper reports no permission, and the stored flag
	 * is unset. Example: flag on, hasPermission false, stored flag true gives false, so a grant
	 * recorded earlier suppresses the request even when the helper now reports no permission.
	 */
	public boolean needsOverlayPermission() {
		return isFeatureEnabled() && !canShowDock() && !preferencesProxy.isOverlayPermissionGranted();
	}

	/**
	 * Duration comes from the content item's player only when that player is an AutoPlayMediaItem;
	 * a null content item or any other player leaves it at 0.
	 */
	public AutoPlayController createDockItem(final VideoInfo videoInfo, final LiveEventConfiguration LiveEventConfiguration, final DockOrigin origin, DockItemOwner owner, ContentItem contentItem) {
		TopicsEntity player = null;
		if (contentItem != null) {
			player = contentItem.getPlayer();
		}
		long duration = 0;
		if (player instanceof AutoPlayMediaItem) {
			duration = (((AutoPlayMediaItem) player).getDuration());
		}
		VideoDockPlaybackState videoDockPlaybackState = toLiveEventInfo(contentItem);
		// toLiveEventInfo returns null only for a null content item; this step swaps in the
		// companion's default playback state for that case.
		videoDockPlaybackState = Preconditions2.defaultIfNull(videoDockPlaybackState, VideoDockPlaybackState.Companion.getDefault());

		// The settings carry the playback state, the activity class from the injected
		// DestinationKey and the event configuration; isEventMatch later reads the configuration's
		// eventId back out of these settings.
		LiveEventDockSettings settings = new LiveEventDockSettings(videoDockPlaybackState, eventConfig.activityClass, LiveEventConfiguration);
		AutoPlayController dockItem = eventFactory.create(videoInfo, LiveEventConfiguration, origin, settings, duration);

		// Registering the item here is what getEventById, removeEvents and hasMatchingEvent rely
		// on, since they all query the repository.
		repository.add(dockItem, owner);

		return dockItem;
	}

	/**
	 * Dispatches one DISMISSED event per stored item that DockEventPredicate selects for the given
	 * ids, keyed by the item's key; the repository itself is not changed by this method.
	 */
	public void removeEvents(Set<String> activeEventIds) {
		Iterable<String> itemsToRemove =
				IterablesUtil.asFluent(repository.getAll())
						.filter(new DockEventPredicate(activeEventIds))
						.map(AutoPlayController::getItemKey);
		for (String uniqueId : itemsToRemove) {
			eventBus.dispatch(new DockItemEvent(uniqueId, DockEventType.DISMISSED));
		}
	}

	/**
	 * Compares the item's media id, not its item key, against the set; an empty set matches
	 * nothing.
	 */
	public static boolean matchesActiveIds(Set<String> activeEventIds, AutoPlayController input) {
		return setContains(activeEventIds, input);
	}

	private static boolean setContains(Set<String> activeEventIds, AutoPlayController input) {
		return activeEventIds.contains(input.getMediaId());
	}

	/**
	 * Unlike isEventActive, this returns the stored item without checking its dismissed flag.
	 */
	public AutoPlayController getEventById(String eventId) {
		return repository.get(eventId);
	}

	/**
	 * Needs both the feature flag and the helper's live permission check; the stored preference
	 * flag plays no part here.
	 */
	public boolean canShowDock() {
		return isFeatureEnabled() && overlayManager.hasPermission();
	}

	/**
	 * Null or empty ids return false before the repository is queried; otherwise an item counts as
	 * active only if it exists and is not dismissed.
	 */
	public boolean isEventActive(String eventId) {
		if (StringUtilsKt.isNullOrEmpty(eventId)) {
			return false;
		}
		DockItem liveEventDockItem = getEventById(eventId);
		return liveEventDockItem != null && !liveEventDockItem.isDismissed();
	}

	public static boolean matchesEvent(TweetEvent tweet, AutoPlayController input) {
		return isEventMatch(tweet, input);
	}

	/**
	 * Only items whose settings are LiveEventDockSettings can match; their configuration's eventId
	 * is compared with the tweet's through StringUtilsKt.equal, and any other settings type gives
	 * false.
	 */
	private static boolean isEventMatch(TweetEvent tweet, AutoPlayController input) {
		DestinationKey settings = input.getSettings();
		if (settings instanceof LiveEventDockSettings) {
			return StringUtilsKt.equal(((LiveEventDockSettings) settings).configuration.eventId, tweet.eventId);
		}
		return false;
	}

	/**
	 * True once any stored item satisfies EventMatchPredicate for this tweet; with no stored items
	 * the result is false.
	 */
	public boolean hasMatchingEvent(TweetEvent tweet) {
		return IterablesUtil.asFluent(repository.getAll())
				.any(new EventMatchPredicate(tweet));
	}

	/**
	 * Passes a null owner, so this also calls repository.remove for the id with no caller.
	 */
	public VideoDockPlaybackState getEventData(String eventId) {
		return fetchEventData(eventId, null);
	}

	/**
	 * Takes a state snapshot and then removes: an active item yields its createState(), while a
	 * missing, dismissed or null-id item yields the default state. The snapshot is read before
	 * repository.remove because the lookups query the repository, and remove is called in every
	 * case. Example: a dismissed item returns the default state yet is still passed to remove.
	 */
	public VideoDockPlaybackState fetchEventData(String eventId, DockItemOwner caller) {
		final AutoPlayController LiveEventDockItem = isEventActive(eventId) ? getEventById(eventId) : null;
		final VideoDockPlaybackState liveEventData =
				LiveEventDockItem == null
						? VideoDockPlaybackState.Companion.getDefault()
						: LiveEventDockItem.createState();
		repository.remove(eventId, caller);
		return liveEventData;
	}

	/**
	 * Copies only the playing and buffering flags; null input gives null, which createDockItem
	 * replaces with the default.
	 */
	private static VideoDockPlaybackState toLiveEventInfo(ContentItem mediaState) {
		if (mediaState == null) {
			return null;
		}
		return new VideoDockPlaybackState(mediaState.isPlaying(), mediaState.isBuffering());
	}

	/**
	 * Called afresh by each check; the controller caches no flag value.
	 */
	private static boolean isFeatureEnabled() {
		return FeatureFlags2.isEnabled();
	}

	/**
	 * Receives dock state changes from the permission callbacks: onDocked after a grant and
	 * onUndocked after a denial. NO_OP ignores both and is the controller's default.
	 */
	public interface DockingStateListener {
		DockingStateListener NO_OP = new DockingStateListener() {
			@Override
			public void onUndocked() {
			}

			@Override
			public void onDocked() {
			}
		};

		void onUndocked();

		void onDocked();
	}

	/**
	 * Reads and writes one boolean under the "overlay_permission_granted" key; the constructor is
	 * package-private, and the factory in this package calls it.
	 */
	public static class DockingPreferencesProxy {
		private final Preferences preferences;

		DockingPreferencesProxy(Preferences preferences) {
			this.preferences = preferences;
		}

		public void setOverlayPermissionGranted(boolean didGrant) {
			preferences.edit().putBoolean("overlay_permission_granted", didGrant).apply();
		}

		public boolean isOverlayPermissionGranted() {
			return preferences.getBoolean("overlay_permission_granted");
		}
	}
}
