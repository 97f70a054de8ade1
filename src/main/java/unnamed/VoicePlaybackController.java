/*
 * Keeps a voice playback track and its notification in step with voice state and user actions. The
 * constructor subscribes to three streams: filtered voice states, playback-toggle actions and stop
 * actions. Each handler writes the new state into voiceServiceBinder.playbackState through
 * setPlaybackState, then calls handlePlaybackState with that stored state. That call plays, pauses
 * or stops currentTrack and refreshes the notification. The binder's field is the only copy of the
 * playback state, and all three subscriptions are held in disposables.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.twitter.voice.state.VoiceStateManager;

import kotlin.NoWhenBranchMatchedException;
import io.reactivex.disposables.Disposable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.disposables.Disposables;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class VoicePlaybackController {
    @NonNull
    public final Context context;
    /**
     * The track being controlled, or null when there is none. The stop path in handlePlaybackState
     * clears it, and setTrack replaces it.
     */
    @Nullable
    public Track currentTrack;
    @NonNull
    public final Disposables disposables;
    @NonNull
    public final NotificationsProvider notificationsProvider;
    @NonNull
    public final CurrentUserInfo currentUserInfo;
    @NonNull
    public final VoiceServiceBinder voiceServiceBinder;
    /**
     * Receives each track that is stopped or replaced, through release.
     */
    @NonNull
    public final AvPlaybackManager avPlaybackManager;

    public VoicePlaybackController(@NonNull Context context, @NonNull NotificationsProvider notificationsProvider, @NonNull VoiceServiceBinder voiceServiceBinder, @NonNull CurrentUserInfo currentUserInfo, @NonNull VoiceStateManager voiceStateManager, @NonNull VoiceActionDispatcher voiceActionDispatcher, @NonNull AvPlaybackManager avPlaybackManager, @NonNull ReleaseCompletable releaseCompletable) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationsProvider, "notificationsProvider");
        Intrinsics.checkNotNullParameter(voiceServiceBinder, "voiceServiceBinder");
        Intrinsics.checkNotNullParameter(currentUserInfo, "currentUserInfo");
        Intrinsics.checkNotNullParameter(voiceStateManager, "voiceStateManager");
        Intrinsics.checkNotNullParameter(voiceActionDispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(avPlaybackManager, "avPlaybackManager");
        Intrinsics.checkNotNullParameter(releaseCompletable, "releaseCompletable");
        this.context = context;
        this.notificationsProvider = notificationsProvider;
        this.voiceServiceBinder = voiceServiceBinder;
        this.currentUserInfo = currentUserInfo;
        this.avPlaybackManager = avPlaybackManager;
        this.disposables = new Disposables();
        // Holds the three subscriptions so they can be added to disposables in one call.
        Disposable[] disposableArray = new Disposable[3];

        // Lets a state through when its playback state or its track differs from the current one.
        final class StateChangedFilter extends Lambda implements Function1 {
            public StateChangedFilter() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                VoiceState voiceState = (VoiceState) object;
                Intrinsics.checkNotNullParameter(voiceState, "state");
                VoicePlaybackController controller = VoicePlaybackController.this;
                // The filter compares against the binder's stored state and currentTrack, so an
                // incoming state that matches both is dropped before it reaches
                // StateChangedHandler.
                PlaybackState playbackState = controller.voiceServiceBinder.playbackState;
                boolean changed;
                if (voiceState.playbackState == playbackState) {
                    changed = TrackUtils.isDifferent(voiceState.track, controller.currentTrack);
                } else {
                    changed = true;
                }
                return changed;
            }
        }
        StateChangedFilter stateChangedFilter = new StateChangedFilter();
        StatePredicateAdapter statePredicate = new StatePredicateAdapter(11, stateChangedFilter);
        EventStream stateStream = voiceStateManager.voiceStates.filter(statePredicate);

        final class StateChangedHandler extends Lambda implements Function1 {
            public StateChangedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                VoiceState voiceState = (VoiceState) object;
                PlaybackState playbackState = voiceState.playbackState;
                VoicePlaybackController controller = VoicePlaybackController.this;
                // Only the parts that differ are applied: the state is set first, then setTrack
                // runs if the track differs.
                if (playbackState != controller.voiceServiceBinder.playbackState) {
                    controller.setPlaybackState(playbackState);
                }
                Track currentTrack = controller.currentTrack;
                Track track = voiceState.track;
                if (TrackUtils.isDifferent(track, currentTrack)) {
                    controller.setTrack(track);
                }
                // The binder state is read again here rather than taken from voiceState, because
                // setTrack may have set it to PAUSED while releasing the previous track.
                VoicePlaybackController.handlePlaybackState(controller, controller.voiceServiceBinder.playbackState);
                return Unit.INSTANCE;
            }
        }
        StateChangedHandler stateChangedHandler = new StateChangedHandler();
        disposableArray[0] = stateStream.subscribe(new StateConsumerAdapter(28, stateChangedHandler));

        ActionPredicateAdapter toggledPredicate = new ActionPredicateAdapter(8, IsPlaybackToggled.INSTANCE);
        EventStream toggledStream = voiceActionDispatcher.subject.filter(toggledPredicate).map(new ActionMapAdapter(29, AsPlaybackToggled.INSTANCE));

        final class PlaybackToggleHandler extends Lambda implements Function1 {
            public PlaybackToggleHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                VoiceActionDispatcher.Actions.PlaybackToggled playbackToggled = (VoiceActionDispatcher.Actions.PlaybackToggled) object;
                VoicePlaybackController controller = VoicePlaybackController.this;
                PlaybackState playbackState = controller.voiceServiceBinder.playbackState;
                int ordinal = playbackState.ordinal();
                // Playing (1) becomes paused and paused (2) becomes playing; states 0 and 3 stay as they are.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            playbackState = PlaybackState.PLAYING;
                        }
                    } else {
                        playbackState = PlaybackState.PAUSED;
                    }
                }
                // Ordinals 0 and 3 pass through unchanged, and handlePlaybackState routes both to
                // its stop branch. Toggling from ordinal 0 therefore ends in STOPPED, with the
                // track paused and released and currentTrack null.
                controller.setPlaybackState(playbackState);
                VoicePlaybackController.handlePlaybackState(controller, controller.voiceServiceBinder.playbackState);
                return Unit.INSTANCE;
            }
        }
        PlaybackToggleHandler playbackToggleHandler = new PlaybackToggleHandler();
        disposableArray[1] = toggledStream.subscribe(new ToggleConsumerAdapter(28, playbackToggleHandler));

        EventStream stoppedStream = voiceActionDispatcher.stoppedActions();

        final class StopHandler extends Lambda implements Function1 {
            public StopHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                VoiceActionDispatcher.Actions.Stopped stopped = (VoiceActionDispatcher.Actions.Stopped) object;
                VoicePlaybackController controller = VoicePlaybackController.this;
                // The state is forced to STOPPED before handling, so the outcome depends only on
                // STOPPED's branch in handlePlaybackState, not on the prior state.
                controller.setPlaybackState(PlaybackState.STOPPED);
                VoicePlaybackController.handlePlaybackState(controller, controller.voiceServiceBinder.playbackState);
                return Unit.INSTANCE;
            }
        }
        StopHandler stopHandler = new StopHandler();
        disposableArray[2] = stoppedStream.subscribe(new StopConsumerAdapter(4, stopHandler));
        this.disposables.addAll(disposableArray);
        // The controller is also registered with releaseCompletable through a
        // ReleaseActionAdapter, after all three subscriptions exist.
        releaseCompletable.addReleaseAction(new ReleaseActionAdapter(7, this));
    }

    /**
     * Applies a playback state to currentTrack by ordinal. Ordinal 1 sets PLAYING, and ordinal 2
     * sets PAUSED and pauses the track. Both then refresh the notification, and both do nothing
     * when there is no track. Ordinals 0 and 3 set STOPPED, pause and release any track through
     * avPlaybackManager, and clear currentTrack without touching the notification.
     */
    public static final void handlePlaybackState(VoicePlaybackController controller, PlaybackState playbackState) {
        int ordinal = playbackState.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Track track = controller.currentTrack;
                if (track != null) {
                    controller.setPlaybackState(PlaybackState.PLAYING);
                    // Playing is applied only by this setPosition call with the track's own
                    // current position. Nothing in this class calls a separate start method.
                    track.setPosition(track.getPosition());
                    updateNotification(controller);
                }
                return;
            }
            if (ordinal == 2) {
                Track track = controller.currentTrack;
                if (track != null) {
                    controller.setPlaybackState(PlaybackState.PAUSED);
                    track.pause();
                    updateNotification(controller);
                }
                return;
            }
            if (ordinal != 3) {
                return;
            }
        }
        controller.setPlaybackState(PlaybackState.STOPPED);
        Track track = controller.currentTrack;
        if (track != null) {
            track.pause();
            controller.avPlaybackManager.release(track);
        }
        controller.currentTrack = null;
    }

    public static void updateNotification(VoicePlaybackController controller) {
        // Each missing piece (a track, its TrackInfo, a built notification or the
        // NotificationManager) ends the method silently.
        Track track = controller.currentTrack;
        if (track == null) {
            return;
        }
        TrackInfo trackInfo = TrackUtils.toTrackInfo(track);
        if (trackInfo == null) {
            return;
        }
        PlaybackState playbackState = controller.voiceServiceBinder.playbackState;
        // The notification reflects the binder's state at the moment of the call, so callers set
        // the state before calling this.
        Notification notification = controller.notificationsProvider.buildNotification(controller.currentUserInfo, trackInfo, null, playbackState);
        if (notification == null) {
            return;
        }
        Object defaults = SystemServices.DEFAULT;
        NotificationManager notificationManager = SystemServices.locator.getService(controller.context, NotificationManager.class);
        if (notificationManager == null) {
            return;
        }
        // Posting under one fixed id replaces the notification previously posted from here instead
        // of adding another.
        notificationManager.notify(84725, notification);
    }

    /**
     * Before switching, a non-null previous track that isDifferent reports as different is paused
     * and released to avPlaybackManager, and the state is set to PAUSED. A track not reported as
     * different is simply reassigned and left running.
     */
    public final void setTrack(@Nullable Track track) {
        Track previousTrack = this.currentTrack;
        if (previousTrack != null && TrackUtils.isDifferent(previousTrack, track)) {
            this.setPlaybackState(PlaybackState.PAUSED);
            previousTrack.pause();
            this.avPlaybackManager.release(previousTrack);
        }
        this.currentTrack = track;
    }

    /**
     * Writes only to voiceServiceBinder and takes no other action; the track changes only when
     * handlePlaybackState runs afterwards. A null value throws.
     */
    public final void setPlaybackState(@NonNull PlaybackState playbackState) {
        Intrinsics.checkNotNullParameter(playbackState, "value");
        VoiceServiceBinder voiceServiceBinder = this.voiceServiceBinder;
        voiceServiceBinder.playbackState = playbackState;
    }
}
